/*
 * Shows one daily dua at a time, with an image, its translation and a "day N" label, starting at
 * the "Position" extra. The next and previous arrows move through positions 0 to 29 with slide
 * animations, and the share menu sends the current translation as text.
 */
package com.quadevel.prayertimes.allah;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.quadevel.prayertimes.allah.admob.AppAdmob;
import com.quadevel.prayertimes.allah.databinding.ActivityDetailsBinding;
import com.quadevel.prayertimes.allah.prefs.MySharedPreferences;
import com.quadevel.prayertimes.allah.utils.Utils;
import com.squareup.picasso.Picasso;

public class ActivityDetails extends AppCompatActivity {

  /**
   * Zero-based index into both utils.imgsduas and the duas_array string array. The day label shows
   * it plus one, so it reads 1 to 30.
   */
  int position;

  LinearLayout lyt_content;
  ImageView img_slider_next, img_slider_previous;
  Utils utils;
  ActivityDetailsBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_details);

    Toolbar toolbar = findViewById(R.id.toolbar);
    toolbar.setTitle(getString(R.string.txt_dailyduas));

    setSupportActionBar(toolbar);
    // Enabling the home-as-up arrow makes android.R.id.home reach onOptionsItemSelected, which
    // closes the screen.
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    position = getIntent().getIntExtra("Position", 0);

    utils = new Utils(this);

    AppCompatActivity activity = this;
    boolean isRemove = MySharedPreferences.Companion.getInstance(this).getBoolean("Ad_Remove_Count");
    LinearLayout llBannerAd = activity.findViewById(R.id.llBannerAd);
    LinearLayout adContainerView = activity.findViewById(R.id.adContainerView);
    if (!isRemove) {
      AppAdmob.Companion.loadBannerAds(this, adContainerView);
    } else {
      llBannerAd.setVisibility(View.GONE);
    }


    // Picasso decodes the image scaled to 350 by 350 pixels. A missing resource id comes back as
    // -1.
    Picasso.with(this).load(utils.imgsduas.getResourceId(position, -1)).resize(350, 350)
        .into(binding.imgDuas);
    binding.txtTranslation.setText(getResources().getStringArray(R.array.duas_array)[position]);

    binding.txtDay.setText(getString(R.string.txt_day) + " " + String.valueOf(position + 1));

    img_slider_next = findViewById(R.id.img_slider_next);
    img_slider_previous = findViewById(R.id.img_slider_previous);

    lyt_content = findViewById(R.id.lyt_content);

    // Called once here to set the arrows' visibility for the starting position before any tap.
    changeSliderView();

    img_slider_next.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Starts the slide-out animation first. The content is swapped 150 ms later, so the old
        // dua animates away before the new one slides in.
        Animation slide_down =
                AnimationUtils.loadAnimation(ActivityDetails.this, R.anim.push_left_out);
        lyt_content.startAnimation(slide_down);

        Runnable myRunnable = new Runnable() {
          @Override
          public void run() {
            position++;
            // Clamps the position at the last entry, 29, so a tap that lands after the arrow hides
            // cannot go past the array's end.
            if (position >= 29) {
              position = 29;
            }

            Picasso.with(ActivityDetails.this).load(utils.imgsduas.getResourceId(position, -1)).resize(350, 350)
                    .into(binding.imgDuas);
            binding.txtTranslation.setText(getResources().getStringArray(R.array.duas_array)[position]);
            binding.txtDay.setText(getString(R.string.txt_day) + " " + String.valueOf(position + 1));

            Animation slide_down = AnimationUtils.loadAnimation(ActivityDetails.this, R.anim.push_left_in);
            lyt_content.startAnimation(slide_down);
            changeSliderView();
          }
        };

        Handler myHandler = new Handler();
        myHandler.postDelayed(myRunnable, 150);
      }
    });

    img_slider_previous.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Animation slide_down =
                AnimationUtils.loadAnimation(ActivityDetails.this, R.anim.push_right_out);
        lyt_content.startAnimation(slide_down);

        Runnable myRunnable = new Runnable() {
          @Override
          public void run() {
            position--;
            // Clamps the position at 0 so the index stays within the arrays.
            if (position <= 0) {
              position = 0;
            }

            Picasso.with(ActivityDetails.this).load(utils.imgsduas.getResourceId(position, -1)).resize(350, 350)
                    .into(binding.imgDuas);
            binding.txtTranslation.setText(getResources().getStringArray(R.array.duas_array)[position]);
            binding.txtDay.setText(getString(R.string.txt_day) + " " + String.valueOf(position + 1));


            Animation slide_down = AnimationUtils.loadAnimation(ActivityDetails.this, R.anim.push_right_in);
            lyt_content.startAnimation(slide_down);

            changeSliderView();
          }
        };

        Handler myHandler = new Handler();
        myHandler.postDelayed(myRunnable, 150);
      }
    });
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {

    // Inflates the share action into the toolbar; returning true makes the menu visible.
    getMenuInflater().inflate(R.menu.menu_share, menu);

    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // There is no return after finish(), so the event still falls through to the share check and
    // then to super.
    if (item.getItemId() == android.R.id.home) {
      this.finish();
    }

    if (item.getItemId() == R.id.menu_share) {
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setType("text/html");
      // The text is sent as plain string data: the current translation, a newline, and the share
      // link text.
      intent.putExtra(Intent.EXTRA_TEXT, getResources().getStringArray(R.array.duas_array)[position] + " \n" + getString(R.string.txt_sharelink));
      startActivity(Intent.createChooser(intent, getString(R.string.txt_shareusing)));
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * Hides the previous arrow at the first position and the next arrow at the last. INVISIBLE keeps
   * each arrow's space in the layout, so the content does not shift.
   */
  public void changeSliderView() {
    if (position <= 0) {
      img_slider_previous.setVisibility(View.INVISIBLE);
    } else {
      img_slider_previous.setVisibility(View.VISIBLE);
    }

    if (position >= 29) {
      img_slider_next.setVisibility(View.INVISIBLE);
    } else {
      img_slider_next.setVisibility(View.VISIBLE);
    }

  }

}
