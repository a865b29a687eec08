/*
 * The Ramadan rewards screen: toolbar, the month calendar of FragmentCalendar in content_home and
 * the banner. Reached from the home drawer; RewardList comes back here when the checklist is done.
 */
package com.lorvenia.appsourcehub.lorvenia;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.lorvenia.appsourcehub.lorvenia.fragment.FragmentCalendar;
import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.allah.admob.AppAdmob;
import com.quadevel.prayertimes.allah.databinding.ActivityRewardsBinding;
import com.quadevel.prayertimes.allah.prefs.MySharedPreferences;

public class LorveNiaActivity extends AppCompatActivity implements FragmentCalendar.OnFragmentInteractionListener {

    ActivityRewardsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil inflates activity_rewards, sets it as the content view and returns the
        // binding, through which the included toolbar layout is reached as lyToolbar.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rewards);
        setSupportActionBar(binding.lyToolbar.toolbar);
        // getSupportActionBar is only non-null after setSupportActionBar has run, so these calls
        // must stay below it.
        getSupportActionBar().setTitle(getString(R.string.title_ramadan_rewards));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The stock back arrow is tinted white with SRC_ATOP, keeping its shape and replacing its
        // colour.
        final Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        upArrow.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        LinearLayout llBannerAd = findViewById(R.id.llBannerAd);
        LinearLayout adContainerView = findViewById(R.id.adContainerView);
        // A banner is requested only while the "Ad_Remove_Count" preference is false; otherwise
        // the whole banner row is hidden so it takes no space.
        if (!MySharedPreferences.Companion.getInstance(this).getBoolean("Ad_Remove_Count")) {
            AppAdmob.Companion.loadBannerAds(this, adContainerView);
        } else {
            llBannerAd.setVisibility(View.GONE);
        }

        // After recreation the fragment manager restores the existing calendar itself, so adding
        // one only on first creation keeps that restored fragment instead of replacing it with a
        // fresh one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_home, FragmentCalendar.newInstance(null, null))
                    .commit();
        }
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is delivered as android.R.id.home; finishing the activity goes
        // back to the previous screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
