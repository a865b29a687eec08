/*
 * Screen that lists every chapter from the static arrays in QuranInfo and opens IndividualChapter
 * for the one tapped. onCreate sets up a toolbar with a back arrow, the banner ad or its removal,
 * and the stored theme background, then attaches MyBaseAdapter. The adapter indexes the QuranInfo
 * arrays by list position, so they must all have the same length as SURA_NAMES. A row tap passes a
 * zero-padded chapter number and the chapter name as intent extras.
 */
package com.quadevel.prayertimes.allah.fragement;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.allah.admob.AppAdmob;
import com.quadevel.prayertimes.allah.IndividualChapter;
import com.quadevel.prayertimes.allah.firebase.FBAnalytics;
import com.quadevel.prayertimes.allah.prefs.MySharedPreferences;
import com.quadevel.prayertimes.allah.utils.LogUtils;
import com.quadevel.prayertimes.allah.utils.QuranInfo;
import com.quadevel.prayertimes.allah.utils.Utils;

public class FragmentQuran extends AppCompatActivity {

    ListView lv_quran_chapters;
    QuranInfo quranInfo;
    MyBaseAdapter adapter;
    Utils util;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_quran);

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title is wrapped in an HTML font tag so it renders white regardless of the toolbar
        // theme.
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"" + "#ffffff" + "\">" + getString(R.string.menu_quran) + "</font>"));

        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        util = new Utils(this);
        boolean mIsKeywordVisible = MySharedPreferences.Companion.getInstance(this).getBoolean("Ad_Remove_Count");

        LinearLayout llBannerAd = ((LinearLayout) findViewById(R.id.llBannerAd));
        LinearLayout adContainerView = ((LinearLayout) findViewById(R.id.adContainerView));

        // A true "Ad_Remove_Count" hides the banner row; otherwise a banner is loaded into
        // adContainerView.
        if (!mIsKeywordVisible) {
            AppAdmob.Companion.loadBannerAds(this, adContainerView);
        } else {
            llBannerAd.setVisibility(View.GONE);
        }
        lv_quran_chapters = (ListView) findViewById(R.id.lv_quran_chapters);
        adapter = new MyBaseAdapter();
        lv_quran_chapters.setAdapter(adapter);
        FBAnalytics.onFirebaseEventLog(this, "quran_menu_page_visit");

        RelativeLayout layout_allah = (RelativeLayout) findViewById(R.id.layout_allah);

        long position_prefrance = Utils.getInstance(this).loadLong("user_theme");
        LogUtils.i("position_prefrence" + position_prefrance);
        // Same theme rule as the other screens: 0 uses the default background, and any other n
        // uses the drawable named "theme" followed by n.
        if (position_prefrance == 0) {
            layout_allah.setBackgroundResource(R.drawable.bg_main);
        } else {
            String theme = "theme" + position_prefrance;
            int packagename = getResources().getIdentifier(getPackageName() + ":drawable/" + theme, null, null);
            layout_allah.setBackgroundResource(packagename);
        }


    }


    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_settings, menu);

        MenuItem ok = menu.findItem(R.id.menu_ok);

        // The shared settings menu is reused, but its confirm item is hidden because this screen
        // has nothing to confirm.
        ok.setVisible(false);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar back arrow just closes this screen.
        if (item.getItemId() == android.R.id.home) {

           finish();

        }
        return super.onOptionsItemSelected(item);
    }

    public class MyBaseAdapter extends BaseAdapter {

        String formatted_excerpt;

        @Override
        public int getCount() {
            // Row count comes from SURA_NAMES, so SURA_DESC, SURA_NUM_AYAHS and SURA_NAMES_AR must
            // have at least that many entries.
            return QuranInfo.SURA_NAMES.length;
        }

        @Override
        public Object getItem(int position) {
            // Rows are identified only by their position, so item and id lookups are never used.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new row is inflated on every call, and the recycled convertView passed in is
            // replaced.
            convertView = inflater.inflate(R.layout.quranchapterlistitem, null);


            TextView tv_chapter_count = (TextView) convertView.findViewById(R.id.tv_chapter_count);
            TextView tv_chapter_title = (TextView) convertView.findViewById(R.id.tv_chapter_title);
            TextView tv_chapter_desc = (TextView) convertView.findViewById(R.id.tv_chapter_desc);
            TextView tv_chapter_title_arabic = (TextView) convertView.findViewById(R.id.tv_chapter_title_arabic);
            LinearLayout quranchapterlist = (LinearLayout) convertView.findViewById(R.id.quranchapterlist);

            // Positions start at 0, but numbering is shown from 1, so position 0 displays "1.".
            tv_chapter_count.setText(String.valueOf(position + 1) + ".");
            tv_chapter_title.setText(QuranInfo.SURA_NAMES[position]);
            // The description is followed by the verse count in brackets, for example "... (7) ".
            tv_chapter_desc.setText(QuranInfo.SURA_DESC[position] + " (" + String.valueOf(QuranInfo.SURA_NUM_AYAHS[position]) + ") ");
            tv_chapter_title_arabic.setText(QuranInfo.SURA_NAMES_AR[position]);



            quranchapterlist.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    int sura = position+1;



                    Intent intent = new Intent(FragmentQuran.this, IndividualChapter.class);
                    LogUtils.i("title"+QuranInfo.SURA_NAMES[position]);
                    LogUtils.i("count"+ String.format("%03d", sura));
                    // The chapter number is padded to three digits, so position 0 sends "001" and
                    // position 113 sends "114".
                    intent.putExtra("count", String.format("%03d", sura));
                    intent.putExtra("title", QuranInfo.SURA_NAMES[position]);
                    startActivity(intent);


                }

            });

            return convertView;
        }


    }

}
