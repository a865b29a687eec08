/*
 * The Quran hub (drawer entry 7 of ActivityHome) on activity_menu: Read opens the chapter list
 * (ReadquranActivity), Recitation the reciter picker (MainRecitationActivity) and Translation the
 * audio-translation picker (MainTranslationActivity). The two pickers are named by class name, so
 * this screen does not depend on their sources being built.
 */
package com.quadevel.prayertimes.allah;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.quadevel.prayertimes.allah.admob.AppAdmob;
import com.quadevel.prayertimes.allah.databinding.ActivityMenuBinding;
import com.quadevel.prayertimes.allah.prefs.MySharedPreferences;

public class ActivityQuranMenu extends AppCompatActivity {

    static final String RECITATION = "com.quadevel.prayertimes.allah.MainRecitationActivity";
    static final String TRANSLATION = "com.quadevel.prayertimes.allah.MainTranslationActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMenuBinding binding = ActivityMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.txt_quran);

        binding.btnReadQuran.setOnClickListener(v -> startActivity(new Intent(this, ReadquranActivity.class)));
        binding.btnRecitation.setOnClickListener(v -> startActivity(new Intent().setClassName(this, RECITATION)));
        binding.btnTranslation.setOnClickListener(v -> startActivity(new Intent().setClassName(this, TRANSLATION)));

        if (MySharedPreferences.Companion.getInstance(this).getBoolean("Ad_Remove_Count")) {
            binding.llBannerAd.getRoot().setVisibility(View.GONE);
        } else {
            AppAdmob.Companion.loadBannerAds(this, binding.llBannerAd.adContainerView);
        }
    }
}
