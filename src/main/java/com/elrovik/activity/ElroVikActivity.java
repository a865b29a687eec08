/*
 * Shows one greeting card and lets the user save it or share it. onCreate clears the share folder
 * and shows the bitmap bytes passed in by the gallery. It then loads the same URL with Picasso
 * into the same view. The save and share menu items set the m_Share flags and ask
 * PermissionManager for storage access. The grant arrives in onPermissionGranted or
 * onRequestPermissionsResult, and both call share(). share() renders the view into a JPEG in the
 * share folder and leaves the file in path1. Only the share branches then send that file to a
 * chooser.
 */
package com.elrovik.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.allah.admob.AppAdmob;
import com.quadevel.prayertimes.allah.databinding.ActivityElroVikBinding;
import com.quadevel.prayertimes.allah.permissions.PermissionManager;
import com.quadevel.prayertimes.allah.prefs.MySharedPreferences;
import com.quadevel.prayertimes.allah.utils.AppConstants;
import com.quadevel.prayertimes.allah.utils.LogUtils;
import com.quadevel.prayertimes.allah.utils.Utils;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@SuppressWarnings("ALL")
public class ElroVikActivity extends AppCompatActivity implements PermissionManager.OnPermissionManagerListener {

    private static final int REQUEST_CODE = 0;
    private static final int SHARE_IMAGE = 5;
    private static final int PICK_APP = 1;
    private static final int PICK_OPTION = 2;
    private static final int PLUS_ONE_REQUEST_CODE = 0;
    ActivityElroVikBinding binding;
    Bundle extra;
    /**
     * File most recently targeted by share(); callers read it right after share() returns to build
     * the share URI or toast text.
     */
    File path1;
    Bitmap bmp;
    int mShare = -1;
    boolean m_Share = false;
    String path = "";
    String image_url = "";
    String file_name = "";
    /**
     * Raised after a save (after a 2 second delay) and when the share chooser returns.
     */
    int count = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ramadan_greetings);
        setSupportActionBar(binding.lyToolbar.toolbar);

        setTitle(getString(R.string.menu_ramadan_greetings));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        final Drawable upArrow = ContextCompat.getDrawable(ElroVikActivity.this, R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        upArrow.setColorFilter(ContextCompat.getColor(ElroVikActivity.this, R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        // Load AdMob banner
        boolean str_ads = MySharedPreferences.Companion.getInstance(ElroVikActivity.this).getBoolean("Ad_Remove_Count");
        LinearLayout llBannerAd = (LinearLayout) findViewById(R.id.llBannerAd);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.adContainerView);
        if (!str_ads) {
            AppAdmob.Companion.loadBannerAds(ElroVikActivity.this, adContainer);
        } else {
            llBannerAd.setVisibility(View.GONE);
        }


        AppConstants.permissionManager = PermissionManager.from(this);
        // The request value 3 is the one onPermissionGranted filters on; the
        // OPTION_ONLY_PERMISSION option matches neither of its branches, so a grant here triggers
        // no save or share.
        AppConstants.permissionManager.checkPermissionStorage(AppConstants.OPTION_ONLY_PERMISSION, 3, AppConstants.permissionManager, ElroVikActivity.this, this);

        // Clear previously shared images
        File folder = AppConstants.Companion.createFolderShare(ElroVikActivity.this);

        if (folder.exists() && folder.isDirectory()) {
            String fileNames[] = folder.list();

            if (fileNames != null && fileNames.length > 0) {

                for (int i = 0; i < fileNames.length; i++) {
                    File myFile = new File(folder, fileNames[i]);
                    myFile.delete();
                }


            }
        }

        extra = getIntent().getExtras();
        if (extra != null) {
            LogUtils.i(extra.getString(Utils.EXTRA_POS) + " EXTRA_PATH " + extra.getString(Utils.EXTRA_PATH));

            path = extra.getString(Utils.EXTRA_PATH);

            image_url = extra.getString(Utils.EXTRA_IMAGE_URL);
            // The decoded bitmap shows at once; Picasso then loads image_url into the same view
            // and replaces it when the download finishes.
            binding.greetLayout.setImageBitmap(setbitmap());
            LogUtils.i("ElroVikActivity onCreate image_url " + extra.getString(Utils.EXTRA_PATH));

            Picasso.with(this).load(image_url).fit().into(binding.greetLayout);

            // The substring keeps the leading slash, for example "/card1.jpg" from
            // ".../img/card1.jpg"; share() adds a separator before it, and java.io.File folds the
            // doubled slash into one.
            file_name = image_url.substring(image_url.lastIndexOf("/"));
            LogUtils.i("ElroVikActivity onCreate file_name " + file_name);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Save and share are shown and settings is hidden for this screen, using the shared main
        // menu.
        menu.findItem(R.id.action_save).setVisible(true);
        menu.findItem(R.id.action_share).setVisible(true);
        menu.findItem(R.id.action_settings).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        super.onOptionsItemSelected(item);

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_save:
                // The flags record which action was chosen, so the permission callback that
                // receives no option value can still pick between save and share.
                mShare = 0;
                m_Share = false;
                AppConstants.permissionManager.checkPermissionStorage(AppConstants.OPTION_WITH_SAVE, 3, AppConstants.permissionManager, ElroVikActivity.this, this);
                break;
            case R.id.action_share:
                mShare = 1;
                m_Share = true;
                AppConstants.permissionManager.checkPermissionStorage(AppConstants.OPTION_WITH_SHARE, 3, AppConstants.permissionManager, ElroVikActivity.this, this);
                break;
        }
        return true;
    }

    // RealTime Generate Image
    public Bitmap setbitmap() {

        // URLs starting with https read the bitmap bytes the gallery put in the intent; any other
        // path is decoded as a local file.
        if (path.startsWith("https")) {
            byte[] byteArray = getIntent().getByteArrayExtra(Utils.EXTRA_BITMAP);
            bmp = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);

        } else {
            bmp = BitmapFactory.decodeFile(path);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(bmp);
        }

        return bmp;
    }

    // Save Image Into Gallery
    public String share(File dir) {

        try {
            path1 = new File(dir.getAbsolutePath() + File.separator + file_name);
            // If a file with this name already exists, it is kept, a save error toast is shown and
            // null is returned.
            if (!path1.exists()) {
                View v1 = binding.greetLayout;
                // The view draws itself into its drawing cache at its current size, and the copy
                // is taken before the cache is turned off, so the JPEG matches what is on screen.
                v1.setDrawingCacheEnabled(true);

                int edit = binding.greetLayout.getHeight();
                v1.layout(0, 0, binding.greetLayout.getWidth(), edit);
                v1.buildDrawingCache(true);
                Bitmap bmpWithBorder = Bitmap.createBitmap(v1.getDrawingCache());
                v1.setDrawingCacheEnabled(false); // clear drawing cache

                int quality = 100;
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // The whole JPEG is compressed into memory first and then written to the file in a
                // single write.
                bmpWithBorder.compress(format, quality, bytes);
                String mImgname = new SimpleDateFormat("yyyy-MM-dd_HHmmss", Locale.ENGLISH).format(new Date());
                path1 = new File(dir.getAbsolutePath() + File.separator + file_name);

                LogUtils.i(" path " + path1.getAbsolutePath());
                path1.createNewFile();
                FileOutputStream fo = new FileOutputStream(path1);
                try {
                    fo.write(bytes.toByteArray());
                } finally {
                    fo.close();
                }
            } else {
                Utils.Toast(ElroVikActivity.this, getString(R.string.lbl_save_err));
                return null;
            }

        } catch (Exception e) {
            // Any failure is printed and null is returned, so callers know no file was written.
            e.printStackTrace();
            return null;
        }

        return path1.getAbsolutePath();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int result;
        if (grantResults.length > 0) {
            result = grantResults[0];
            // Both the first and second permissions must be granted; if either is refused, only
            // the no-permission toast is shown.
            if (result == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                File folder;
                LogUtils.i(m_Share + " mshare " + mShare);
                if (mShare < 0) {
                    return;
                }

                // m_Share, set from the menu choice, picks saving (toast showing the saved path)
                // or sharing through a chooser.
                if (!m_Share) {
                    folder = AppConstants.Companion.createFolderShare(ElroVikActivity.this);

                    if (!folder.exists()) {
                        folder.mkdir();
                    }
                    String saved = share(folder);
                    if (saved != null) {
                        Utils.Toast(ElroVikActivity.this, getString(R.string.lbl_save_success, saved));
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LogUtils.i(" Runnable ");
                            count++;
                        }
                    }, 2000);


                } else if (m_Share) {
                    folder = AppConstants.Companion.createFolderShare(ElroVikActivity.this);

                    if (!folder.exists()) {
                        folder.mkdir();
                    }
                    if (share(folder) == null && !path1.exists()) {
                        return;
                    }
                    LogUtils.i(" Runnable " + path1.getAbsolutePath());

                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(com.sahaab.hijrical.R.string.app_name));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ElroVikActivity.this, "com.quadevel.prayertimes.allah.provider", path1));
                    intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.short_url));
                    startActivityForResult(Intent.createChooser(intent, getString(R.string.action_share)), SHARE_IMAGE);
                }
            } else {
                Utils.Toast(ElroVikActivity.this, getString(R.string.no_storage_permission));
            }
        }
    }

    @Override
    public void onPermissionError() {

    }

    @Override
    public void onPermissionGranted(int option, int requestCode) {
        // Only callbacks for request value 3 act; option is the one passed to
        // checkPermissionStorage.
        if (requestCode == 3) {
            File folder = AppConstants.Companion.createFolderShare(ElroVikActivity.this);
            if (option == AppConstants.OPTION_WITH_SAVE) {
                String saved = share(folder);
                if (saved != null) {
                    Utils.Toast(ElroVikActivity.this, getString(R.string.lbl_save_success, saved));
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i(" Runnable ");
                        count++;
                    }
                }, 2000);
            } else if (option == AppConstants.OPTION_WITH_SHARE) {
                if (share(folder) == null && !path1.exists()) {
                    return;
                }

                // A content URI from the app's FileProvider authority, with
                // FLAG_GRANT_READ_URI_PERMISSION below, lets the receiving app read the JPEG
                // without storage access of its own.
                Uri bmpUri = FileProvider.getUriForFile(ElroVikActivity.this, "com.quadevel.prayertimes.allah.provider", path1);

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(com.sahaab.hijrical.R.string.app_name));
                intent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.short_url));
                // The chooser is started for a result so onActivityResult can raise count when it
                // returns under SHARE_IMAGE.
                startActivityForResult(Intent.createChooser(intent, getString(R.string.action_share)), SHARE_IMAGE);

            }
        }
    }

    @Override
    public void onPermissionReject(int option, int requestCode) {

    }

    @Override
    public void onBackPressed() {

        finish();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i(" photo_path: " + requestCode);
        // Only the share chooser uses SHARE_IMAGE (5), so count is raised just once each time the
        // share chooser returns.
        if (requestCode == SHARE_IMAGE) {
            count++;

        }
    }
}
