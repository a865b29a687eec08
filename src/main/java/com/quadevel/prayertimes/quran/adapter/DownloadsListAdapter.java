/*
 * Shows one row per Download from a fixed array. Each row shows the file's short name, a 0 to 100
 * progress bar, the speed per second, and either a byte summary or a status text. getView reads
 * the Download's fields each time the list redraws, so the rows show only the state held at that
 * moment. getItemAtPosition returns the same array element that getView uses.
 */
package com.quadevel.prayertimes.quran.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.quran.service.Download;
import com.quadevel.prayertimes.quran.service.Utils1;

import java.util.ArrayList;

public class DownloadsListAdapter extends ArrayAdapter<Download>
{
	public Download[] objects;
	Download SelectedItem;
    ListView list;
	public DownloadsListAdapter(Context context, int textViewResourceId,Download[] objects,ListView list) {
		super(context, textViewResourceId, objects);
		this.objects = objects;
		this.list=list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = ((Activity) getContext()).getLayoutInflater();

		final Download d = objects[position];
		
			// A row is inflated on every call, so recycled views are never reused and each row
			// starts from the layout defaults.
			convertView = inflater.inflate(R.layout.custom_notification_layout, parent, false);
		
		// The row's view id is its position in the array.
		convertView.setId(position);
		convertView.findViewById(R.id.imageView1).setVisibility(View.GONE);
		TextView v = (TextView) convertView .findViewById(R.id.txtName);
		TextView prog = (TextView) convertView .findViewById(R.id.txtProgress);
		TextView speed = (TextView) convertView .findViewById(R.id.txtSpeed);
		ProgressBar pgbar=(ProgressBar)convertView.findViewById(R.id.pgDownload);
		if(pgbar.getMax()<100)
			pgbar.setMax(100);

		// Rows handle clicks themselves, so no child view takes clicks or focus
		for (View view : getAllChildren(convertView))
		{
			view.setClickable(false);
			view.setFocusable(false);
		}

		// Keeps only the text after the last slash, so "a/b/c.mp3" shows "c.mp3". With no slash,
		// lastIndexOf gives -1 and the whole name is kept.
		v.setText(d.FileName.substring(d.FileName.lastIndexOf("/")+1,d.FileName.length()));
		
		// Percent() is the bar value, which the maximum of at least 100 set above keeps within
		// range.
		if (pgbar.getProgress() != d.Percent())
			pgbar.setProgress(d.Percent());
		speed.setText(Utils1.ConvertByte(d.Speed)+"/s");
		if ("".equals(d.TStatus))
			prog.setText(d.Percent() + "% (" + Utils1.ConvertByte(d.Downloaded)	+ " / " + Utils1.ConvertByte(d.TotalBytes) + ")");
		else
			prog.setText(d.TStatus);

		if (d.Status == Download.COMPLETE){
			speed.setVisibility(View.GONE);
		}
		pgbar.setProgress(d.Percent());
		
		return convertView;
	}

	/**
	 * A leaf returns a list holding only itself. A group adds itself once ahead of each child's
	 * subtree, so a group with three children appears three times and an empty group not at all.
	 */
	private ArrayList<View> getAllChildren(View v) {

	    if (!(v instanceof ViewGroup)) {
	        ArrayList<View> viewArrayList = new ArrayList<View>();
	        viewArrayList.add(v);
	        return viewArrayList;
	    }

	    ArrayList<View> result = new ArrayList<View>();

	    ViewGroup vg = (ViewGroup) v;
	    for (int i = 0; i < vg.getChildCount(); i++) {

	        View child = vg.getChildAt(i);

	        ArrayList<View> viewArrayList = new ArrayList<View>();
	        viewArrayList.add(v);
	        viewArrayList.addAll(getAllChildren(child));

	        result.addAll(viewArrayList);
	    }
	    return result;
	}
	
	public Download getItemAtPosition(int position)
	{
		return objects[position];	
	}
}
