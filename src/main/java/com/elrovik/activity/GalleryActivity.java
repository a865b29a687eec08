/*
 * Shows Ramadan greeting card images from a URL array in a list, nine at a time. The first batch
 * loads on open, and each later batch loads when the user scrolls to the last item. A background
 * task fetches each batch into a shared bitmap list that the list adapter also holds. fromlimt,
 * mTotalItemCount and loadingMore keep the task and the scroll listener in step. Tapping an item
 * sends its bitmap bytes and URL to ElroVikActivity.
 */
package com.elrovik.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.elrovik.adapter.GalleryAdapter;
import com.elrovik.interfaces.FontInterface;
import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.allah.admob.AppAdmob;
import com.quadevel.prayertimes.allah.databinding.ActivityGalleryBinding;
import com.quadevel.prayertimes.allah.firebase.FBAnalytics;
import com.quadevel.prayertimes.allah.prefs.MySharedPreferences;
import com.quadevel.prayertimes.allah.utils.LogUtils;
import com.quadevel.prayertimes.allah.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

@SuppressWarnings("ALL")
public class GalleryActivity extends AppCompatActivity implements FontInterface {

    Bundle extra;
    ActivityGalleryBinding binding;
    /**
     * Bitmaps fetched so far, added batch by batch in gallery_img order; the adapter keeps this
     * same list, so later batches show up after notifyDataSetChanged without a new adapter.
     */
    ArrayList<Bitmap> arr_bitmap = new ArrayList<>();
    String gallery_img[];
    GalleryAdapter adapter;
    /**
     * Index of the first gallery_img entry the next task fetches; it grows by 9 after each task
     * finishes, so batches cover 0–8, then 9–17, and so on.
     */
    int fromlimt = 0;
    boolean loadMore = false;
    /**
     * Item count at which reaching the bottom requests the next batch; it starts at the first
     * batch size and grows by 9 each time a batch is requested.
     */
    int mTotalItemCount = 9;
    /**
     * Starts true so the scroll listener cannot start a second fetch before the first task has
     * completed and cleared it.
     */
    Boolean loadingMore = true;
    Boolean stopLoadingData = false;
    String mText = "";
    String mPos = "0";
    int m = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gallery);

        //Set Toolbar
        FBAnalytics.onFirebaseEventLog(this, "greeting_card_page_visit");

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#ffffff\">" + getString(R.string.menu_ramadan_greetings) + "</font>"));

        gallery_img = getResources().getStringArray(R.array.gallery_img);


        // Load AdMob banner
        boolean str_ads = MySharedPreferences.Companion.getInstance(GalleryActivity.this).getBoolean("Ad_Remove_Count");
        LinearLayout llBannerAd = (LinearLayout) findViewById(R.id.llBannerAd);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.adContainerView);
        if (!str_ads) {
            AppAdmob.Companion.loadBannerAds(GalleryActivity.this, adContainer);
        } else {
            llBannerAd.setVisibility(View.GONE);
        }

        // Extras are optional; without them mText and mPos keep their defaults of an empty string
        // and "0".
        extra = getIntent().getExtras();
        if (extra != null) {
            mText = extra.getString(Utils.EXTRA_TEXT);
            mPos = extra.getString(Utils.EXTRA_POS);
        }
        // Fetching starts only when online; offline the list stays empty and a toast is shown, and
        // because loadingMore stays true, scrolling never starts a fetch either.
        if (Utils.getInstance(GalleryActivity.this).isOnline()) {
            new getBitmap().execute();
        } else {
            Utils.Toast(GalleryActivity.this, getString(R.string.lbl_no_connection));
        }

        // gall List On Scroll Load More Data
        binding.gallList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Example: with 9 items loaded and 4 visible starting at row 5, 5 + 4 == 9
                // triggers a fetch; the target moves to 18 so this position cannot trigger again,
                // and loadingMore blocks repeats until onPostExecute clears it.
                if (firstVisibleItem + visibleItemCount == mTotalItemCount && !loadingMore && !stopLoadingData) {
                    binding.loadingBar.setVisibility(View.VISIBLE);
                    mTotalItemCount = mTotalItemCount + 9;
                    loadingMore = true;
                    loadMore = true;
                    new getBitmap().execute();

                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //Onclick Recycle Item
    @Override
    public void onClick(int position, int id) {
        // position indexes both arr_bitmap and gallery_img, so the two must line up entry for
        // entry.
        Bitmap bitmap = arr_bitmap.get(position);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The bitmap goes to the next screen as PNG bytes in the intent; PNG is lossless, so the
        // quality value of 100 changes nothing.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        LogUtils.i("GalleryActivity onClick image_url " + gallery_img[position]);
        Intent openDetailsActivity = new Intent(GalleryActivity.this, ElroVikActivity.class);
        openDetailsActivity.putExtra(Utils.EXTRA_BITMAP, byteArray);
        // The URL is sent as both the path and the image URL extra; the next screen decodes these
        // bytes because the path starts with https.
        openDetailsActivity.putExtra(Utils.EXTRA_PATH, gallery_img[position]);
        openDetailsActivity.putExtra(Utils.EXTRA_IMAGE_URL, gallery_img[position]);
        startActivity(openDetailsActivity);
    }

    //Toolbar Back Button
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        // Every item returns true, so any selection counts as handled, but only Up closes the
        // screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

        }
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    // Get All Galery Image By Limit Size
    public class getBitmap extends AsyncTask<Void, Void, Void> {
        ProgressDialog mdialog;
        ArrayList<Bitmap> batch = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mdialog = new ProgressDialog(GalleryActivity.this);
            mdialog.setTitle(getString(com.sahaab.hijrical.R.string.app_name));
            mdialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mdialog.setMessage(getString(R.string.progress_dialog_loading));
            mdialog.setCancelable(false);

            // The blocking dialog appears only for the first batch; later batches rely on the
            // loading bar that the scroll listener shows.
            if (fromlimt == 0) {
                mdialog.show();
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // The loop stops at the array end, so the last batch can be shorter; with 20 URLs and
            // fromlimt 18, only indices 18 and 19 load.
            for (int i = fromlimt; i < fromlimt + 9 && i < gallery_img.length; i++) {
                try {
                    // get() blocks this background thread until Glide delivers a 275x275 bitmap;
                    // an interrupted or failed load is printed, and a blank bitmap keeps that
                    // index in step with gallery_img.
                    Bitmap app_icon = Glide.with(GalleryActivity.this)
                            .load(gallery_img[i])
                            .asBitmap()
                            .placeholder(com.sahaab.hijrical.R.drawable.ic_launcher)
                            .error(com.sahaab.hijrical.R.drawable.ic_launcher)
                            .into(275, 275)
                            .get();

                    batch.add(app_icon);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                    batch.add(Bitmap.createBitmap(275, 275, Bitmap.Config.ARGB_8888));
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    batch.add(Bitmap.createBitmap(275, 275, Bitmap.Config.ARGB_8888));
                }

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            // fromlimt is not advanced until below, so it is still 0 here only for the first
            // batch, matching the run that showed the dialog.
            if (fromlimt == 0) {
                mdialog.dismiss();
            }
            arr_bitmap.addAll(batch);
            // The adapter is created once, on the first run that produced any bitmap; later runs
            // only notify it, because it already holds arr_bitmap.
            if (arr_bitmap.size() > 0 && adapter == null) {

                adapter = new GalleryAdapter(GalleryActivity.this, gallery_img, arr_bitmap);
                binding.gallList.setAdapter(adapter);
            } else if (adapter != null) {
                adapter.notifyDataSetChanged();

            }

            // Moving the start index forward and clearing loadingMore together let the scroll
            // listener ask for the next nine.
            fromlimt = fromlimt + 9;
            binding.loadingBar.setVisibility(View.GONE);
            loadingMore = false;
            super.onPostExecute(aVoid);


        }
    }


}
