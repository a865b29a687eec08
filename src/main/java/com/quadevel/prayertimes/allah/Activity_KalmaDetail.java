/*
 * Displays one of six kalmas, indexed 0 to 5, with its image, title and audio recitation, and lets
 * the user step between them with animated next and previous arrows. The starting index comes from
 * the Position extra. SetUI maps the index to a title and to an asset name in fileplay, which
 * playTone later opens. One MediaPlayer is shared by playTone, changeSliderView and the lifecycle
 * methods: they stop it on slide changes and in onStop, and release it in onDestroy. A banner ad
 * loads unless the Ad_Remove_Count preference is true.
 */
package com.quadevel.prayertimes.allah;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.quadevel.prayertimes.allah.admob.AppAdmob;
import com.quadevel.prayertimes.allah.databinding.KalmaDetailBinding;
import com.quadevel.prayertimes.allah.prefs.MySharedPreferences;
import com.quadevel.prayertimes.allah.utils.Utils;
import com.squareup.picasso.Picasso;

import java.io.IOException;

public class Activity_KalmaDetail extends AppCompatActivity {
      /**
       * Created once in onCreate and reused for every clip; it is reset before each new data
       * source is set.
       */
      MediaPlayer player;
      Utils utils;
      KalmaDetailBinding binding;
    /**
     * Current kalma index, held between 0 and 5 by the clamps in the slider handlers.
     */
    int position;
    /**
     * Asset base name chosen by SetUI; playTone opens audio/ plus this name plus .mp3.
     */
    String fileplay;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.kalma_detail);

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.txt_sixkalmas));
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Check whether User has Purchased No AD OR do not Show Ads.
        boolean no_ads = MySharedPreferences.Companion.getInstance(this).getBoolean("Ad_Remove_Count");

        // Get Banner Layout to Load Banner Ad
        LinearLayout banner_layout = findViewById(R.id.llBannerAd);
        // Ads load into this inner container, while the outer llBannerAd layout is the one hidden
        // when ads are removed.
        LinearLayout adContainerView = findViewById(R.id.adContainerView);

        // Load Banner AD if No Ad has Not Purchased by User.
        if (!no_ads) {
            AppAdmob.Companion.loadBannerAds(this, adContainerView);

        } else {
            // No Ads. Hide Banner Layout
            banner_layout.setVisibility(LinearLayout.GONE);
        }


        player = new MediaPlayer();
        // A missing extra defaults to the first kalma, index 0.
        position  = getIntent().getIntExtra("Position", 0);
        utils=new Utils(Activity_KalmaDetail.this);
        // Loads the image resource at the same index in utils.imgkalmas, scaled to 350 by 300
        // pixels; -1 is the fallback id when that entry has none.
        Picasso.with(Activity_KalmaDetail.this).load(utils.imgkalmas.getResourceId(position,-1)).resize(350,300).into(binding.imgKalma);
        SetUI(position);

        binding.imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playTone();
            }
        });
        // Sets the arrow visibility for the starting index; for example, index 0 hides the
        // previous arrow.
        changeSliderView();
        binding.imgSliderNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The out animation starts now and the content swap is posted 150 ms later, so the
                // old kalma slides out before the new one slides in.
                final Animation animation = AnimationUtils.loadAnimation(Activity_KalmaDetail.this, R.anim.push_left_out);
                binding.lytContent.startAnimation(animation);
                Runnable r = new Runnable() {
                    public void run() {
                        position = position + 1;
                        // The clamp keeps the index at the last entry, where changeSliderView has
                        // already hidden the next arrow.
                        if (position >= 5) {
                            position=5;
                        }

                        Picasso.with(Activity_KalmaDetail.this).load(utils.imgkalmas.getResourceId(position,-1)).resize(350,300).into(binding.imgKalma);
                        SetUI(position);

                        final Animation animation = AnimationUtils.loadAnimation(Activity_KalmaDetail.this, R.anim.push_left_in);
                        binding.lytContent.startAnimation(animation);
                        // Refreshes the arrows and stops any clip of the previous kalma, so its
                        // audio does not carry over to the new slide.
                        changeSliderView();
                    }
                };
                Handler h = new Handler();
                h.postDelayed(r, 150);

            }
        });

        binding.imgSliderPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Animation animation = AnimationUtils.loadAnimation(Activity_KalmaDetail.this, R.anim.push_right_out);
                binding.lytContent.startAnimation(animation);
                Runnable r = new Runnable() {
                    public void run() {
                        // Mirrors the next handler, clamping at 0 and using the right-side
                        // animations.
                        position = position - 1;
                        if (position <= 0) {
                            position = 0;
                        }

                        Picasso.with(Activity_KalmaDetail.this).load(utils.imgkalmas.getResourceId(position,-1)).resize(350,300).into(binding.imgKalma);
                        SetUI(position);

                        final Animation animation = AnimationUtils.loadAnimation(Activity_KalmaDetail.this, R.anim.push_right_in);
                        binding.lytContent.startAnimation(animation);
                        changeSliderView();
                    }
                };
                Handler h = new Handler();
                h.postDelayed(r, 150);
            }
        });
    }


    /**
     * Toggles playback. A click while audio plays stops it and shows the play icon; otherwise it
     * loads the clip for the current kalma and starts it. For example, at position 2 SetUI set
     * fileplay to kthree, so audio/kthree.mp3 is opened.
     */
    public void playTone() {
        try {
            // The asset is opened on every click, even when the click only stops playback; that
            // branch closes it straight away.
            final AssetFileDescriptor afd = getAssets().openFd("audio/" + fileplay + ".mp3");
            if (player.isPlaying()) {
                afd.close();
                player.stop();
                binding.imgPlay.setImageResource(R.drawable.play);
            } else {
                player.stop();
                // reset returns the player to the idle state so a new data source can be set after
                // an earlier clip.
                player.reset();
                // Assets are stored inside the APK, so the descriptor spans the package file and
                // the clip is selected by its start offset and length.
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                // prepare runs synchronously, so the clip is ready before start is called.
                player.prepare();
                player.start();
                binding.imgPlay.setImageResource(R.drawable.stop);
            }

            // When a clip ends on its own, the icon goes back to play to match the stopped state.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    binding.imgPlay.setImageResource(R.drawable.play);
                }
            });
        } catch (IOException e) {
            // An asset that cannot be opened, or a player failure reported as IOException, is only
            // logged; the icon stays as it was.
            e.printStackTrace();
        }
    }
    @Override
    protected void onStop() {
        // Playback stops when the screen leaves view, but the player is kept for when the user
        // returns.
        if (player != null && player.isPlaying()) {
            player.stop();
        }
        super.onStop();
    }
    @Override
    protected void onDestroy() {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
        if (player != null) {
            // Release frees the native player; nothing uses it after onDestroy.
            player.release();
        }
        super.onDestroy();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes this screen.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Maps each index from 0 to 5 to a title string and an audio name; any other index leaves both
     * unchanged.
     */
    void SetUI(int position){
        if (position == 0) {
            fileplay = "kone";
            binding.txtKalmatitle.setText(getString(R.string.txt_kalmaone));
        } else if (position == 1) {
            fileplay = "ktwo";
            binding.txtKalmatitle.setText(getString(R.string.txt_kalmatwo));
        } else if (position == 2) {
            fileplay = "kthree";
            binding.txtKalmatitle.setText(getString(R.string.txt_kalmathree));
        } else if (position == 3) {
            fileplay = "kfour";
            binding.txtKalmatitle.setText(getString(R.string.txt_kalmafour));
        } else if (position == 4) {
            fileplay = "kfive";
            binding.txtKalmatitle.setText(getString(R.string.txt_kalmafive));
        } else if (position == 5) {
            fileplay = "ksix";
            binding.txtKalmatitle.setText(getString(R.string.txt_kalmasix));
        }
    }

    /**
     * Hides the previous arrow at index 0 or below and the next arrow at 5 or above, then stops
     * any audio left from the old slide.
     */
    public void changeSliderView() {
        if (position <= 0) {
            binding.imgSliderPrevious.setVisibility(View.INVISIBLE);
        }else {
            binding.imgSliderPrevious.setVisibility(View.VISIBLE);
        }

        if (position >= 5) {
            binding.imgSliderNext.setVisibility(View.INVISIBLE);
        }else {
            binding.imgSliderNext.setVisibility(View.VISIBLE);
        }
        if (player.isPlaying()){
            player.stop();
            binding.imgPlay.setImageResource(R.drawable.play);
        }


    }
}
