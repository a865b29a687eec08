/*
 * Activity that lists saved downloads and lets the user open, share, delete, stop, resume or
 * re-fetch one. It reads rows from Database1, shows them through DownloadsListAdapter, and
 * refreshes the list every two seconds with a Timer whose task posts UpdateUI onto the main thread
 * through the Handler. Rows and files are changed here directly, while deletes, stops, resumes and
 * re-downloads are also sent to DownloadService as an Action extra with the entry's NotifyID. A
 * tap stores the entry in SelectedItem, which the context menu methods then read.
 */
package com.quadevel.prayertimes.quran.service;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.quran.adapter.DownloadsListAdapter;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class DownloadManager extends Activity
{
	ListView list;
	TextView txtLoad;
	Database1 database;
	Handler handler;
	DownloadsListAdapter AList;
	/**
	 * Entry last tapped; set before the context menu opens and read by both context menu
	 * callbacks.
	 */
	Download SelectedItem;
	Timer t;

	@Override
	public void setContentView(int layoutResID)
	{
		super.setContentView(layoutResID);
	}

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.download_manager);
		database = new Database1(getBaseContext());
		handler = new Handler();
		Intent iNotify = getIntent();
		// When the activity is opened with a NotifyID extra, that id is passed on to
		// DownloadService with action "RN" before the list is built.
		if (iNotify.hasExtra("NotifyID"))
		{
			Log.i("OGMod", "Recive NotifyID");
			int id = iNotify.getExtras().getInt("NotifyID");
			Intent intent = new Intent(getBaseContext(),
					DownloadService.class);
			intent.putExtra("Action", "RN");
			intent.putExtra("NotifyID", id);
			getBaseContext().startService(intent);
		}
		list = (ListView) findViewById(R.id.lstDownloads);
		txtLoad = (TextView) findViewById(R.id.txtLoad);
		// The loading text stays visible and the list hidden until rows are known to exist.
		txtLoad.setVisibility(View.VISIBLE);
		list.setVisibility(View.GONE);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				SelectedItem = AList.getItemAtPosition(position);
				// Registering, opening and unregistering in a row shows a context menu on a plain
				// tap; SelectedItem must be set first because onCreateContextMenu reads it.
				registerForContextMenu(view);
				openContextMenu(view);
				unregisterForContextMenu(view);
			}

		});
		Download[] items = database.GetDownloads();
		AList = new DownloadsListAdapter(this,R.layout.custom_notification_layout, items, list);
		list.setAdapter(AList);
		if (items.length > 0)
		{
			txtLoad.setText(getString(R.string.loading));
			txtLoad.setVisibility(View.GONE);
			list.setVisibility(View.VISIBLE);
		} else
		{
			txtLoad.setText(getString(R.string.NoDownload));
		}
		
		Updater upd = new Updater();
		t = new Timer();
		// The first refresh comes after 1 ms, then every 2000 ms on the timer's own thread.
		t.schedule(upd, 1, 2000);

	}

	@Override
	protected void onDestroy()
	{
		// Cancelling the timer and dropping queued callbacks keeps UpdateUI from running after the
		// activity is destroyed.
		if (t != null)
			t.cancel();
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	class Updater extends TimerTask
	{
		public void run()
		{
			// The timer thread cannot touch views, so the refresh is posted to the Handler created
			// in onCreate, which runs it on the main thread.
			handler.post(new Runnable()
			{
				public void run()
				{
					UpdateUI();
				}
			});
		}

	}

	/**
	 * When the row count is unchanged, the adapter is kept and given the new array; a changed
	 * count builds a new adapter. Any exception is swallowed, so a failed refresh waits for the
	 * next tick.
	 */
	public void UpdateUI()
	{
		try
		{
			Download[] items = database.GetDownloads();
			if (items.length == AList.objects.length)
			{
				AList.objects = items;
				AList.notifyDataSetChanged();
			} else
			{
				AList = new DownloadsListAdapter(this,
						R.layout.custom_notification_layout, items, list);
				list.setAdapter(AList);
			}
		} catch (Exception e)
		{
		}

	}

	
	/**
	 * Adds no items, so the options menu stays empty.
	 */
	public boolean onCreateOptionsMenu(Menu menu)
	{
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item)
	{
		item.getItemId();
		return false;
	}

	/**
	 * Builds the choices from the entry's status and whether its file exists. Open and Share need
	 * a completed download whose file is present, and Delete is always offered. Stop and Resume
	 * share id 6 and are chosen by status, while Redownload appears only when the entry is not
	 * downloading and the file is missing.
	 */
	public void onCreateContextMenu(ContextMenu menu, View v,ContextMenu.ContextMenuInfo menuInfo) {
        File f = new File(SelectedItem.FileName);
        if(SelectedItem.Status == Download.COMPLETE && f.exists())
        {
            menu.add(0, 2, 0, getString(R.string.Open));
            menu.add(0, 3, 0, getString(R.string.Share));
        }
        menu.add(0, 4, 0, getString(R.string.Delete));
        if(SelectedItem.Status == Download.COMPLETE)
            menu.add(0, 5, 0, getString(R.string.DeleteFL));
        if(SelectedItem.Status == Download.DOWNLOADING)
            menu.add(0, 6, 0, getString(R.string.Stop));
        if(SelectedItem.Status == Download.ERROR ||
                SelectedItem.Status == Download.STOPPED ||
                SelectedItem.Status == Download.NOTSTARTED)
            menu.add(0, 6, 0, getString(R.string.Resume));
        if (SelectedItem.Status != Download.DOWNLOADING && !f.exists())
            menu.add(0, 7, 0, getString(R.string.Redownload));
    }

    @Override
    public boolean onContextItemSelected(MenuItem oItem) {
        int id = oItem.getItemId();

        switch (id)
        {
            case 2:
                try
                {
                    File f = new File(SelectedItem.FileName);
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                    // The file is exposed through the FileProvider authority packageName +
                    // ".provider", with read permission granted to the app that receives it.
                    intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".provider", f), "audio/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(intent,
                            getString(R.string.Open)));
                    return true;
                } catch (Exception e)
                {
                    // Any failure shows the NoPlayers toast and falls through to the final return
                    // true.
                    Toast.makeText(getBaseContext(),
                            getString(R.string.NoPlayers), Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            case 3:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("audio/mp3");
                File f = new File(SelectedItem.FileName);
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".provider", f)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent,
                        getString(R.string.Share)));
                return true;
            // Tells the service to drop the job, removes the row and the file, then rebuilds the
            // adapter from the database.
            case 4:
                txtLoad.setVisibility(View.VISIBLE);
                list.setVisibility(View.GONE);
                Intent intent2 = new Intent(getBaseContext(), DownloadService.class);
                intent2.putExtra("Action", "Delete");
                intent2.putExtra("NotifyID", SelectedItem.NotifyID);
                getBaseContext().startService(intent2);
                database.DeleteDownload(SelectedItem.NotifyID);
                File f1 = new File(SelectedItem.FileName);
                f1.delete();
                Toast.makeText(getBaseContext(), getString(R.string.FileDeleted),
                        Toast.LENGTH_SHORT).show();
                Download[] items = database.GetDownloads();
                AList = new DownloadsListAdapter(this,
                        R.layout.custom_notification_layout, items, list);
                list.setAdapter(AList);
                if (items.length > 0)
                {
                    txtLoad.setText(getString(R.string.loading));
                    txtLoad.setVisibility(View.GONE);
                    list.setVisibility(View.VISIBLE);
                } else
                {
                    txtLoad.setText(R.string.NoDownload);
                }
                return true;
            // Removes only the database row and keeps the file on disk.
            case 5:
                txtLoad.setVisibility(View.VISIBLE);
                list.setVisibility(View.GONE);
                database.DeleteDownload(SelectedItem.NotifyID);
                Download[] items1 = database.GetDownloads();
                AList = new DownloadsListAdapter(this,
                        R.layout.custom_notification_layout, items1, list);
                list.setAdapter(AList);
                if (items1.length > 0)
                {
                    txtLoad.setText(getString(R.string.loading));
                    txtLoad.setVisibility(View.GONE);
                    list.setVisibility(View.VISIBLE);
                } else
                {
                    txtLoad.setText(getString(R.string.NoDownload));
                }
                return true;
            // Stop and Resume both arrive here and send the same "SR" action with the NotifyID.
            case 6:
                Intent intent1 = new Intent(getBaseContext(), DownloadService.class);
                intent1.putExtra("Action", "SR");
                intent1.putExtra("NotifyID", SelectedItem.NotifyID);
                getBaseContext().startService(intent1);
                return true;
            // Deletes any partial file first, then asks the service to fetch the entry again with
            // action "Redl".
            case 7:
                File f3 = new File(SelectedItem.FileName);
                f3.delete();
                Intent intent3 = new Intent(getBaseContext(), DownloadService.class);
                intent3.putExtra("Action", "Redl");
                intent3.putExtra("NotifyID", SelectedItem.NotifyID);
                getBaseContext().startService(intent3);
                return true;
        }
        return true;
    }





}
