/*
 * The home hub. A toolbar, a drawer of the app's screens (the titles of R.array.home_menu beside the
 * icons of AdapterMenu) and a content frame. Picking an entry closes the drawer and opens its
 * screen: fragments replace the content frame, activities are started over this one. Back with
 * the drawer closed asks ExitActivity, and a "finish" answer of true closes the app.
 */
package com.quadevel.prayertimes.allah;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.elrovik.activity.GalleryActivity;
import com.lorvenia.appsourcehub.lorvenia.LorveNiaActivity;
import com.quadevel.prayertimes.allah.adapter.AdapterMenu;
import com.quadevel.prayertimes.allah.admob.AppAdmob;
import com.quadevel.prayertimes.allah.firebase.FBAnalytics;
import com.quadevel.prayertimes.allah.fragement.FragmentAllCalendar;
import com.quadevel.prayertimes.allah.fragement.FragmentCalender;
import com.quadevel.prayertimes.allah.fragement.FragmentDailyDuas;
import com.quadevel.prayertimes.allah.fragement.FragmentDua;
import com.quadevel.prayertimes.allah.fragement.FragmentHome;
import com.quadevel.prayertimes.allah.fragement.FragmentKalma;
import com.quadevel.prayertimes.allah.fragement.FragmentNames;
import com.quadevel.prayertimes.allah.fragement.FragmentQibla;
import com.quadevel.prayertimes.allah.fragement.FragmentThemes;
import com.quadevel.prayertimes.allah.fragement.TabFragment;
import com.quadevel.prayertimes.allah.level.Level;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Builds the toolbar, the drawer toggle and the menu list in onCreate, then routes every menu tap
 * through openEntry. openEntry either swaps a fragment into content_frame with showFragment, which
 * also marks the entry and sets the title, or starts another screen with showActivity. The drawer
 * views are held in static fields that hosted screens read, so they point to the latest created
 * activity. Back goes through ExitActivity, and its result comes back in onActivityResult.
 */
public class ActivityHome extends AppCompatActivity {

    /** Read by the screens hosted here (FragmentQibla closes its sensors while the drawer is open). */
    public static DrawerLayout Drawer;
    /**
     * Static so hosted fragments can pass it to Drawer calls; it is the drawer's gravity view.
     */
    public static ListView category_list;

    /**
     * Tags the ExitActivity request so onActivityResult reacts only to that answer.
     */
    static final int REQUEST_EXIT = 1;

    /**
     * Index i matches drawer position i, so showFragment can title the toolbar with
     * arr_title.get(position).
     */
    ArrayList<String> arr_title;
    AdapterMenu adapterMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_main);
        FBAnalytics.onFirebaseEventLog(this, "home_page_visit");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Drawer = findViewById(R.id.Drawer);
        category_list = findViewById(R.id.category_list);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, Drawer, toolbar,
                R.string.drawer_open, R.string.drawer_close);
        Drawer.addDrawerListener(toggle);
        // syncState after adding the listener makes the toolbar icon match the drawer's current
        // open or closed state.
        toggle.syncState();

        arr_title = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.home_menu)));
        adapterMenu = new AdapterMenu(this, arr_title);
        category_list.setAdapter(adapterMenu);
        category_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The drawer closes before the screen opens, including for entries that open
                // nothing.
                Drawer.closeDrawer(category_list);
                openEntry(position);
            }
        });

        LinearLayout adContainerView = findViewById(R.id.adContainerView);
        AppAdmob.Companion.loadBannerAds(this, adContainerView);

        // Only on a first start: after recreation the fragment manager restores the shown
        // fragment, and opening entry 0 again would replace it with Home.
        if (savedInstanceState == null) {
            openEntry(0);
        }
    }

    /** Opens the screen of drawer entry position; entries without a screen only close the drawer. */
    void openEntry(int position) {
        // Positions are indexes of R.array.home_menu. Positions 14, 15 and anything above 16 fall
        // to default and open nothing.
        switch (position) {
            case 0:
                showFragment(position, new FragmentHome());
                break;
            case 1:
                showActivity(LorveNiaActivity.class);
                break;
            case 2:
                showActivity(GalleryActivity.class);
                break;
            case 3:
                showFragment(position, new FragmentQibla());
                break;
            case 4:
                showFragment(position, new TabFragment());
                break;
            case 5:
                showActivity(FragmentAllCalendar.class);
                break;
            case 6:
                showFragment(position, new FragmentCalender());
                break;
            case 7:
                showActivity(ActivityQuranMenu.class);
                break;
            case 8:
                showActivity(Level.class);
                break;
            case 9:
                showFragment(position, new FragmentDua());
                break;
            case 10:
                showFragment(position, new FragmentNames());
                break;
            case 11:
                // Opens the system live-wallpaper preview with GIFWallpaperService preselected,
                // instead of a screen of this app; the title and selection stay unchanged.
                startActivity(new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).putExtra(
                        WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        new ComponentName(this, GIFWallpaperService.class)));
                break;
            case 12:
                showFragment(position, new FragmentDailyDuas());
                break;
            case 13:
                showFragment(position, new FragmentKalma());
                break;
            case 16:
                showActivity(FragmentThemes.class);
                break;
            default:
                break;
        }
    }

    void showFragment(int position, Fragment fragment) {
        // position must be a valid index of arr_title, or get throws. The commit is asynchronous,
        // so the fragment appears after this returns.
        adapterMenu.setSelection(position);
        getSupportActionBar().setTitle(arr_title.get(position));
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
    }

    void showActivity(Class<?> screen) {
        // The started screen covers this one, and the current fragment, title and selection stay
        // as they were.
        startActivity(new Intent(this, screen));
    }

    @Override
    public void onBackPressed() {
        if (Drawer.isDrawerOpen(category_list)) {
            Drawer.closeDrawer(category_list);
        } else {
            // The app closes only through the result, never directly here.
            startActivityForResult(new Intent(this, ExitActivity.class), REQUEST_EXIT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when ExitActivity ends without a result intent, for example through its own
        // back press, and then Home stays open.
        if (requestCode == REQUEST_EXIT && data != null && data.getBooleanExtra("finish", false)) {
            finish();
        }
    }
}
