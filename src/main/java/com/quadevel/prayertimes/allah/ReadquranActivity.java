/*
 * Shows the list of Quran chapters and makes sure the nine language databases are in the cache
 * directory before a chapter opens. Chapter rows come from string array resources and are styled
 * from the font preferences read in onResume. When a row is tapped and the databases are not
 * recorded as present, storage permission is requested. On grant, onPermissionGranted starts the
 * getUrl task, which downloads each missing database. saveString then records the cached names and
 * a downloaded flag in the default SharedPreferences, and IndividualChapter opens with the tapped
 * chapter's number and title.
 */
package com.quadevel.prayertimes.allah;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.quadevel.prayertimes.allah.admob.AppAdmob;
import com.quadevel.prayertimes.allah.firebase.FBAnalytics;
import com.quadevel.prayertimes.allah.permissions.PermissionManager;
import com.quadevel.prayertimes.allah.prefs.MySharedPreferences;
import com.quadevel.prayertimes.allah.utils.AppConstants;
import com.quadevel.prayertimes.allah.utils.LogUtils;
import com.quadevel.prayertimes.allah.utils.Utils;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.http.util.ByteArrayBuffer;

/**
 * Acts as its own permission listener, so storage-permission results come back to
 * onPermissionGranted and onPermissionReject below.
 */
public class ReadquranActivity extends AppCompatActivity implements PermissionManager.OnPermissionManagerListener {


    ListView lv_quran_chapters;
    public String[] SURA_NAMES ,SURA_DESC, SURA_NAMES_AR, SURA_AYAHS;
    MyBaseAdapter adapter;
    protected Typeface tf,tf_arabic;
    /**
     * Number of database files believed present; a value below 9 means downloads may be needed. It
     * is set from the saved set in onCreate and recounted from the matching files that saveString
     * finds.
     */
    int mSize=0;
    /**
     * Assigned in onResume, which always runs before any row can be tapped or any download
     * finishes, so the click handler and saveString can use it.
     */
    SharedPreferences pref;

    /**
     * The saved database names as returned by Utils, with mSet_values holding the same names as a
     * list.
     */
    Set<String> mSet= new HashSet<String>();


    ArrayList<String> mSet_values=new ArrayList<>();
    /**
     * Remembers the tapped row so that onPermissionGranted, which gets no position, can hand it to
     * get_url.
     */
    int click_position=0;

    /**
     * Both style arrays are indexed by efont, so efont must stay in 0..2; index 0 is small, 1
     * medium and 2 large.
     */
    protected int[] styleheader = {R.style.FontStyle_title_small, R.style.FontStyle_title_medium,
            R.style.FontStyle_title_large};
    /**
     * Indexes derived from the "arabicfont" and "englishfont" preferences in onResume; they start
     * at 1, the medium style.
     */
    protected int afont = 1;
    protected int efont = 1;
    protected int[] style = {R.style.FontStyle_Small, R.style.FontStyle_Medium, R.style.FontStyle_Large};
    protected String ar_font = "1";
    protected String en_font = "1";
    protected String pref_time = "0";
    protected String notify = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_readquran);

        FBAnalytics.onFirebaseEventLog(this,"quran_read_page_visit");

        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.txt_quran));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        tf=Typeface.createFromAsset(getAssets(), "fonts/XBZar.ttf");
        tf_arabic=Typeface.createFromAsset(getAssets(), "fonts/Aceh-Darusalam.ttf");
        lv_quran_chapters=(ListView)findViewById(R.id.lv_quran_chapters);

        adapter=new MyBaseAdapter();
        lv_quran_chapters.setAdapter(adapter);
        // A null set leaves mSize at 0, so the first tap goes through the permission and download
        // path.
        mSet=Utils.getInstance(ReadquranActivity.this).getSavedStringSets();
        if(mSet!=null) {
            for (String value:mSet) {
                mSet_values.add(value);
            }

            mSize=mSet.size();
         LogUtils.i(" mSet count "+mSet.size());
        }




        // The manager is kept in a static field of AppConstants so the row click handler can reuse
        // it. This startup request passes OPTION_ONLY_PERMISSION, which onPermissionGranted
        // ignores, so it never starts a download by itself.
        AppConstants.permissionManager=PermissionManager.from(ReadquranActivity.this);
        AppConstants.permissionManager.checkPermissionStorage(AppConstants.OPTION_ONLY_PERMISSION,3,AppConstants.permissionManager,ReadquranActivity.this,ReadquranActivity.this);


        // When the stored "Ad_Remove_Count" flag is true, the whole banner area is hidden;
        // otherwise a banner is loaded into the inner container.
        Boolean admobremove =  MySharedPreferences.Companion.getInstance(this).getBoolean("Ad_Remove_Count");
        LinearLayout llBannerAd = (LinearLayout)findViewById(R.id.llBannerAd);
        LinearLayout adContainer = (LinearLayout)findViewById(R.id.adContainerView);

        if (admobremove){
            llBannerAd.setVisibility(View.GONE);
        } else {
            AppAdmob.Companion.loadBannerAds(this,adContainer);

        }
    }

    /**
     * Starts the download task only when Utils reports a connection; offline, a toast is shown and
     * nothing opens.
     */
    public  void get_url(int pos){

        if(Utils.getInstance(ReadquranActivity.this).isOnline()) {
            new getUrl().execute(pos);
        }

        else
        {
            Utils.getInstance(ReadquranActivity.this).Toast(ReadquranActivity.this,getString(R.string.lbl_no_connection));
        }

    }

    /**
     * Runs on a new thread. It first refreshes the saved names. If fewer than 9 databases are
     * counted, it downloads all nine unconditionally; otherwise it opens the chapter at pos.
     */
    public void getData(int pos){

        saveString();
        final int po=pos;
        new Thread(new Runnable() {
            @Override
            public void run() {

                try
                {
                    File[] mfile=new File(getCacheDir().getAbsolutePath()).listFiles();
                    if(mSize<9) // not all language databases are present yet, so download them
                    {


                        String mTitle[]= {"quran.english.db","quran.french.db","quran.german.db","quran.indonesian.db","quran.malay.db","quran.script.db","quran.spanish.db","quran.trukish.db","quran.urdu.db"};

                        String mTitle_no[]= {"1","2","3","4","5","6","7","8","9"};

                        showProgress();

                        for(int i=0;i<mTitle.length;i++) {
                            // Each name pairs with the number at the same index, for example
                            // "quran.french.db" with "2", and that number becomes part of the
                            // cached file name.
                            download(mTitle[i],mTitle_no[i]);
                        }

                        saveString();

                    }
                    else {

                        Intent iv = new Intent(ReadquranActivity.this, IndividualChapter.class);
                        iv.putExtra("count", String.valueOf(po + 1));
                        iv.putExtra("title", Sura_Names(po));
                        startActivity(iv);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();


    }



    /**
     * Builds a new non-cancelable dialog on each call, replacing the reference that
     * dismissProgress closes.
     */
    public void showProgress()
    {
        showProgressDialog=new ProgressDialog(ReadquranActivity.this);
        showProgressDialog.setTitle(R.string.progress_languages);
        showProgressDialog.setCancelable(false);
        showProgressDialog.setMessage(getString(R.string.please_wait));
        showProgressDialog.show();
    }

    ProgressDialog showProgressDialog;
    /**
     * The null check matters because saveString calls this even when showProgress never ran, as
     * happens after the getUrl task.
     */
    public  void dismissProgress(){
        LogUtils.i(" on log","  dismiss");
        if(showProgressDialog!=null)
            showProgressDialog.dismiss();

    }
    /**
     * Rescans the cache directory and saves the names of the database files found. It also closes
     * any progress dialog and marks the databases as downloaded. The local set shadows the mSet
     * field, which is left unchanged.
     */
    public  void saveString(){

         File[] mfile=new File(getCacheDir().getAbsolutePath()).listFiles(); // get all the files from a directory
         LogUtils.d("Files Size: "+mfile.length);
        Set<String> mSet=new HashSet<String>();
        mSize=0;
          for(int i=0;i<mfile.length;i++) {
              // Only names starting with "quran" count, and names ending in "-journal" are skipped
              // so that only the database files themselves are recorded.
              if ((mfile[i].getName()).startsWith("quran") && !(mfile[i].getName().endsWith("-journal"))) {

                  LogUtils.d("FileName:" + mfile[i].getName()); //get the name
                  mSet.add(mfile[i].getName());
                  mSize+=1;
              }
          }


            dismissProgress();
        LogUtils.i("ReadquranActivity saveString mSet "+mSet);


        // The flag is written as true only when all 9 files were found; commit
        // writes synchronously before the method returns.
        SharedPreferences.Editor editor = pref.edit();
        editor.putStringSet("pref_string_set_key_db",mSet);
        editor.putBoolean("is_db_downloaded",mSize>=9);
        editor.commit();


        LogUtils.i("ReadquranActivity saveString PREF_STRING_SET_KEY "+pref.getStringSet("pref_string_set_key_db",null));
        LogUtils.i("ReadquranActivity saveString is_db_downloaded "+pref.getBoolean("is_db_downloaded",false));


    }


    /**
     * Returns true as soon as any non-journal file name starts with s. For example, s "quran.urdu"
     * matches a cached "quran.urdu-9…db" file, so that language is skipped.
     */
    public boolean setData(File[] mfile,String s){

        for(int i=0;i<mfile.length;i++) {
            if ((mfile[i].getName()).startsWith(s) && !(mfile[i].getName().endsWith("-journal")) ) {
                return true;
            }


        }
        return false;
    }

    /**
     * Downloads one database from the URL formed by the dwnload_url string resource followed by
     * fileName, then writes it to a new file in the cache directory. Any exception is only logged,
     * so a failed language leaves no file and the caller goes on to the next one.
     */
    public void download(String fileName,String no) {

        InputStream is = null;
        BufferedInputStream bis = null;
        OutputStream fos = null;
        try {
            URL  url = new URL(getString(R.string.dwnload_url)+fileName);
            // Wrapping the connection with Firebase Performance lets the request be recorded by
            // that library; reading still goes through the returned connection.
            URLConnection ucon = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            is = ucon.getInputStream();
            bis = new BufferedInputStream(is);

            ByteArrayBuffer baf = new ByteArrayBuffer(1024);
            int current = 0;
            // The whole body is read one byte at a time into a buffer that starts at 1024 bytes
            // and grows. The file is created only after the read ends, so a broken read never
            // creates a file.
            while ((current = bis.read()) != -1) {
                baf.append((byte) current);
            }



            // The ".db" extension is removed before the name is passed as a prefix, because
            // create_file adds ".db" back as the suffix.
            fos = new FileOutputStream(( create_file(fileName.replace(".db",""), no)).getAbsolutePath());
            fos.write(baf.toByteArray());

            fos.flush();
            fos.close();
            bis.close();
            is.close();

        } catch (Exception e)
        {
            LogUtils.e("downloadDatabase Error: " + e);
        }
        finally {
            closeQuietly(fos);
            closeQuietly(bis);
            closeQuietly(is);
        }
    }

    private void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }


    /**
     * Creates a uniquely named empty file in the cache directory and returns it, or returns null
     * if creation fails. A null result makes the write in download throw, and that error is logged
     * there.
     */
    public File create_file(String filePrefix,String no) {

        File cacheDir = getCacheDir();
        if (!cacheDir.exists())
            cacheDir.mkdirs();

        SimpleDateFormat timeStamp = new SimpleDateFormat(
                "yyyy_MM_dd_HH_mm_ss");

        Date date = new Date();
        File newFile = null;
        try {
            // createTempFile puts generated characters between prefix and suffix. For example,
            // "quran.english" and "1" give a name like "quran.english-1" + digits + ".db", which
            // still starts with "quran" for saveString and with "quran.english" for setData.
            newFile = File.createTempFile(filePrefix
                    + "-" +no , ".db", cacheDir);
            LogUtils.i(" newFile "+newFile.getAbsolutePath());
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        return newFile;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The toolbar's up arrow closes this screen; the settings item opens the settings screen,
        // and onResume reapplies the font choices on return.
        if(id ==android.R.id.home){
            finish();
        }
        else if (id == R.id.action_settings) {
            startActivity(new Intent(ReadquranActivity.this,ActivitySettings.class));
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume()
    {
        // Preferences are reread on every resume so that changes made in settings take effect at
        // once.
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        ar_font = pref.getString("arabicfont", "1");
        en_font= pref.getString("englishfont", "1");
        notify=pref. getString("notification", "0");
        // Only "0", "1" and "2" are mapped; any other stored value keeps the previous index, so
        // the style arrays are never indexed out of range.
        if (en_font.equals("0")) {
            efont = 0;
        } else if (en_font.equals("1")) {
            efont = 1;
        } else if (en_font.equals("2")) {
            efont = 2;
        }
        if (ar_font.equals("0")) {
            afont = 0;
        } else if (ar_font.equals("1")) {
            afont = 1;
        } else if (ar_font.equals("2")) {
            afont = 2;
        }
        pref_time = pref.getString("timeformat", "0");
        LogUtils.i("notification "+pref_time);



        // Redraws the visible rows with the possibly changed efont.
        if (adapter != null)
            adapter.notifyDataSetChanged();
        Log.i("", "efont " + efont);

        super.onResume();
    }


    /**
     * Reloads the resource array on each call; its length sets the number of rows in the list.
     */
    public int Sura_Names_length(){

        SURA_NAMES = getResources().getStringArray(R.array.array_SURA_NAMES);

        return SURA_NAMES.length;
    }
    /**
     * Indexes the freshly loaded array directly, so j must be below its length. The description,
     * ayah count and Arabic name arrays below must have at least as many entries as this one.
     */
    public String Sura_Names(int j){
        SURA_NAMES = getResources().getStringArray(R.array.array_SURA_NAMES);
        return SURA_NAMES[j];

    }
    public String Sura_Desc(int j){
        SURA_DESC = getResources().getStringArray(R.array.array_SURA_DESC);
        return SURA_DESC[j];

    }

    public String Sura_Num_Ayahs(int j){
        SURA_AYAHS = getResources().getStringArray(R.array.array_SURA_NUM_AYAHS);
        return SURA_AYAHS[j];

    }
    public String Sura_Names_Ar(int j){
        SURA_NAMES_AR = getResources().getStringArray(R.array.array_SURA_NAMES_AR);
        return SURA_NAMES_AR[j];

    }
    /**
     * Adapter over the chapter resource arrays. It has no backing list; getItem returns null and
     * getItemId returns 0 for every row.
     */
    public class MyBaseAdapter extends BaseAdapter
    {
        String formatted_excerpt;
        @Override
        public int getCount() {

            return Sura_Names_length();

        }

        @Override
        public Object getItem(int position) {

            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            LayoutInflater inflater=(LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);

            View rowView;

            // A new row is inflated for every call and convertView is not reused, so each row gets
            // fresh views and a fresh click listener.
            rowView=inflater.inflate(R.layout.quranchapterlistitem1,null);

            TextView tv_chapter_count=(TextView)rowView.findViewById(R.id.tv_chapter_count);
            TextView tv_chapter_title=(TextView)rowView.findViewById(R.id.tv_chapter_title);
            TextView tv_chapter_desc=(TextView)rowView.findViewById(R.id.tv_chapter_desc);
            TextView tv_chapter_arabic_title=(TextView)rowView.findViewById(R.id.tv_chapter_title_arabic);
            LinearLayout layout=(LinearLayout)rowView.findViewById(R.id.quranchapterlist);


            // All four texts follow efont: the number uses the header style, and the other three
            // use the body style at the same size index.
            tv_chapter_count.setTextAppearance(ReadquranActivity.this, styleheader[efont]);
            tv_chapter_title.setTextAppearance(ReadquranActivity.this, style[efont]);
            tv_chapter_desc.setTextAppearance(ReadquranActivity.this, style[efont]);

            tv_chapter_arabic_title.setTextAppearance(ReadquranActivity.this, style[efont]);



            // For position 0, the number shows "1.", and the description shows the first
            // description followed by its ayah count in parentheses.
            tv_chapter_count.setText((position+1)+".");
            tv_chapter_title.setText(Sura_Names(position));
            tv_chapter_desc.setText(Sura_Desc(position)+" ("+Sura_Num_Ayahs(position)+") ");
            tv_chapter_arabic_title.setTypeface(tf_arabic);
            tv_chapter_arabic_title.setText(Sura_Names_Ar(position));
            tv_chapter_count.setTypeface(tf);
            tv_chapter_title.setTypeface(tf);
            tv_chapter_desc.setTypeface(tf);
            tv_chapter_arabic_title.setTypeface(tf_arabic);



            layout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Saved before the permission request because the grant arrives later through
                    // the listener callback.
                    click_position=position;
                    boolean is_db_down=pref.getBoolean("is_db_downloaded",false);
                    LogUtils.i("ReadquranActivity onitem click is_db_downloaded "+is_db_down+" mSize "+mSize);
                    if(mSize<9 && !is_db_down) // databases missing: ask for storage permission before downloading
                    {
                        // Downloads are needed only when fewer than 9 databases are counted and
                        // the saved flag is still false. The OPTION_WITH_READ_QURAN option with
                        // code 3 is the pair that onPermissionGranted answers.
                        AppConstants.permissionManager.checkPermissionStorage(AppConstants.OPTION_WITH_READ_QURAN,3,AppConstants.permissionManager,ReadquranActivity.this,ReadquranActivity.this);
                    }
                    else {
                        // With the databases present, the chapter opens directly, passing the
                        // 1-based chapter number as a string and its name.
                        Intent iv = new Intent(ReadquranActivity.this, IndividualChapter.class);
                        iv.putExtra("count", String.valueOf(position + 1));
                        iv.putExtra("title", Sura_Names(position));
                        startActivity(iv);
                    }


                }
            });



            return rowView;
        }

    }



    /**
     * Background download of the missing language databases, with a horizontal progress dialog.
     * When finished, it records the cached files and opens the chapter given as the first
     * parameter.
     */
    public class getUrl extends AsyncTask<Integer,Integer,Void>{

        ProgressDialog mDialog;
        String mTitle[]= {"quran.english.db","quran.french.db","quran.german.db","quran.indonesian.db","quran.malay.db","quran.script.db","quran.spanish.db","quran.trukish.db","quran.urdu.db"};

         String mTitle_no[]= {"1","2","3","4","5","6","7","8","9"};
        int pos=0;
        int m=0;
        @Override
        protected void onPreExecute() {
            mDialog=new ProgressDialog(ReadquranActivity.this);
            mDialog.setMessage(getString(R.string.please_wait));
            mDialog.setTitle(R.string.progress_languages);
            mDialog.setCancelable(false);

            // One step per database. The bar shows how many were already handled, from 0 through
            // 8, before it is dismissed.
            mDialog.setMax(9);
            mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mDialog.show();
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            mDialog.setProgress(progress[0]);
            LogUtils.i("progress[0] "+progress[0]);
            super.onProgressUpdate(progress);
        }

        @Override
        protected Void doInBackground(Integer... params) {

            // Kept in a field so onPostExecute, which runs on the UI thread, can open the right
            // chapter.
            pos=params[0];
            File[] mfile=new File(getCacheDir().getAbsolutePath()).listFiles(); // get all the files from a directory
            for(int j=0;j<mTitle.length;j++){
                // The cache listing is taken once before the loop, so files written during this
                // run are not rechecked.
                publishProgress(j);
                // only download databases that are not already cached
                if(!setData(mfile,mTitle[j].replace(".db","")))
                {
                    download(mTitle[j],mTitle_no[j]);
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs after all nine checks, including any that failed. It closes the dialog, saves
            // the cache file names and the downloaded flag, and then opens the chapter.
            mDialog.dismiss();
            saveString();
            Intent iv=new Intent(ReadquranActivity.this,IndividualChapter.class);
            iv.putExtra("count",String.valueOf(pos+1));
            iv.putExtra("title",Sura_Names(pos));
            startActivity(iv);
            super.onPostExecute(aVoid);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only the read-Quran request with code 3 starts the download, using the row remembered in
     * click_position.
     */
    @Override
    public void onPermissionGranted( int option ,int requestCode) {
        if(requestCode==3 && option==AppConstants.OPTION_WITH_READ_QURAN)
        get_url(click_position);
    }

    @Override
    public void onPermissionError() {

    }

    /**
     * A refusal does nothing, so the list stays open and no download starts.
     */
    @Override
    public void onPermissionReject( int option ,int requestCode) {

    }
}
