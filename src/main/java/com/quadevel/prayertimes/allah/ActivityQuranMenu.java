/*
 * The Quran hub (drawer entry 7 of ActivityHome) on activity_menu: Read opens the chapter list
 * (ReadquranActivity), Recitation the reciter picker (MainRecitationActivity) and Translation the
 * audio-translation picker (MainTranslationActivity).
 */
package com.quadevel.prayertimes.allah;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.quadevel.prayertimes.allah.admob.AppAdmob;
import com.quadevel.prayertimes.allah.databinding.ActivityMenuBinding;
import com.quadevel.prayertimes.allah.prefs.MySharedPreferences;

/**
 * Binds activity_menu's three buttons to the chapter list, reciter picker and translation picker,
 * and shows or hides the banner based on one stored flag.
 */
public class ActivityQuranMenu extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMenuBinding binding = ActivityMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.txt_quran);

        // Each button starts its screen over this one; this menu stays in the back stack.
        binding.btnReadQuran.setOnClickListener(v -> startActivity(new Intent(this, ReadquranActivity.class)));
        binding.btnRecitation.setOnClickListener(v -> startActivity(new Intent(this, MainRecitationActivity.class)));
        binding.btnTranslation.setOnClickListener(v -> startActivity(new Intent(this, MainTranslationActivity.class)));

        // When "Ad_Remove_Count" is true, the whole banner include is hidden and no ad request is
        // made. Otherwise the banner loads into its container.
        if (MySharedPreferences.Companion.getInstance(this).getBoolean("Ad_Remove_Count")) {
            binding.llBannerAd.getRoot().setVisibility(View.GONE);
        } else {
            AppAdmob.Companion.loadBannerAds(this, binding.llBannerAd.adContainerView);
        }
    }
}
