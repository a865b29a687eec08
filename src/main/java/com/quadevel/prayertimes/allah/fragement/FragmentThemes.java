/*
 * Settings screen with two non-scrolling lists, one for background themes and one for compass
 * skins. Each tap stores the row position as "user_theme" or "user_compass". The other screens
 * turn that number into drawable names such as "theme3" or "compass3", with 0 meaning the
 * defaults, so the list order must follow those drawable numbers. A theme choice restarts the home
 * activity so every screen rereads it. A compass choice just returns RESULT_OK, because the
 * compass screen rereads "user_compass" in onResume.
 */
package com.quadevel.prayertimes.allah.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quadevel.prayertimes.allah.ActivityHome;
import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.allah.adapter.AdapterCompass;
import com.quadevel.prayertimes.allah.adapter.AdapterThemes;
import com.quadevel.prayertimes.allah.admob.AppAdmob;
import com.quadevel.prayertimes.allah.firebase.FBAnalytics;
import com.quadevel.prayertimes.allah.prefs.MySharedPreferences;
import com.quadevel.prayertimes.allah.support.NonScrollListView;
import com.quadevel.prayertimes.allah.utils.LogUtils;
import com.quadevel.prayertimes.allah.utils.Utils;

public class FragmentThemes extends AppCompatActivity {
    AdapterThemes adapter;
    NonScrollListView list,compasslist;
    AdapterCompass compassadapter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_themes);
        Toolbar toolbar =  findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        long position_prefrance = Utils.getInstance(this).loadLong("user_theme");

        LinearLayout layout_allah = (LinearLayout) findViewById(R.id.layout_allah);

        LogUtils.i("position_prefrence"+position_prefrance);
        // Preview of the current choice: 0 uses the default background, otherwise the drawable
        // named by the stored number.
        if (position_prefrance==0){
            layout_allah.setBackgroundResource(R.drawable.bg_main);
        }else {
            String theme="theme"+position_prefrance;
            int packagename= getResources().getIdentifier(getPackageName()+":drawable/" + theme, null, null);
            layout_allah.setBackgroundResource(packagename);
        }
        FBAnalytics.onFirebaseEventLog(this,"qibla_compass_theme_page_visit");
        list = (NonScrollListView) findViewById(R.id.themeslistview);

        compasslist = (NonScrollListView) findViewById(R.id.compasslistview);

        LinearLayout llBannerAd = ((LinearLayout) findViewById(R.id.llBannerAd));
        boolean mIsKeywordVisible = MySharedPreferences.Companion.getInstance(this).getBoolean("Ad_Remove_Count");
        LinearLayout adContainerView = ((LinearLayout) findViewById(R.id.adContainerView));

        // The banner is shown unless "Ad_Remove_Count" is true, in which case the whole banner row
        // is hidden.
        if (!mIsKeywordVisible) {
            AppAdmob.Companion.loadBannerAds(this, adContainerView);
        } else {
            llBannerAd.setVisibility(View.GONE);
        }

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               LogUtils.i("postition"+position);
                // The raw list position is stored; position 0 therefore selects the default
                // background rather than a "theme0" drawable.
                Utils.getInstance(FragmentThemes.this).saveLong("user_theme",position);
                Toast.makeText(FragmentThemes.this,"Theme Changed",Toast.LENGTH_SHORT).show();
                // Home is started again and this screen is closed so the new background is applied
                // from scratch. Screens like the compass one otherwise keep the theme number they
                // read when they were created.
                Intent i = new Intent(FragmentThemes.this,ActivityHome.class);
                startActivity(i);
                finish();
            };
        });

        compasslist.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.i("Compass Position"+position);
                // The position is stored the same way; for example, row 2 makes the compass screen
                // load "compass2" and "needle2".
                Utils.getInstance(FragmentThemes.this).saveLong("user_compass",position);
                Toast.makeText(FragmentThemes.this,"Compass Changed",Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                // Only a result is returned here, with no restart; the compass screen applies the
                // new skin when it resumes after this screen finishes.
                setResult(RESULT_OK,intent);
                finish();//finishing activity
            };
        });

        adapter = new AdapterThemes(this);
        compassadapter = new AdapterCompass(this);


        list.setAdapter(adapter);
        compasslist.setAdapter(compassadapter);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int i = item.getItemId();
        LogUtils.i("menu " + i + " " + R.id.menu_ok);
        // The toolbar back arrow closes the screen without changing either preference.
        if (i == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }





    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
