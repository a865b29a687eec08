/*
 * Builds the three-tab prayer screen. onCreateView inflates tab_layout, sets the stored
 * "is_tab_page" flag, gives the pager a PagesAdapter and links the tab strip to the pager;
 * onDestroyView clears the flag again. PagesAdapter creates each page by position when the pager
 * asks for it and supplies the tab titles.
 */
package com.quadevel.prayertimes.allah.fragement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.allah.utils.Utils;

/**
 * The prayer-times screen of the home drawer: tabs over a pager of the day's times
 * (FragmentPrayer), the prayer list with its countdown (PrayerTimesActivity, told "is_from_tab")
 * and the Qibla compass (FragmentQibla, item 2). While it is shown the stored "is_tab_page" flag
 * is true, which FragmentQibla reads together with viewPager's current item.
 */
public class TabFragment extends Fragment {

    /**
     * Static so that other classes can reach the pager; it is reassigned on each onCreateView and
     * not cleared on destroy.
     */
    public static ViewPager viewPager;
    TabLayout tabLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_layout, container, false);
        Utils.getInstance(getActivity()).saveBoolean("is_tab_page", true);
        tabLayout = view.findViewById(R.id.tabs);
        viewPager = view.findViewById(R.id.viewpager);
        // The child fragment manager makes the pages belong to this fragment, so they go with it.
        viewPager.setAdapter(new PagesAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }

    @Override
    public void onDestroyView() {
        Utils.getInstance(getActivity()).saveBoolean("is_tab_page", false);
        super.onDestroyView();
    }

    class PagesAdapter extends FragmentPagerAdapter {

        PagesAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position past 1 falls to the default, the Qibla page, which matches the count of
            // 3.
            switch (position) {
                case 0:
                    return new FragmentPrayer();
                case 1:
                    PrayerTimesActivity list = new PrayerTimesActivity();
                    Bundle args = new Bundle();
                    // Tells the list page it is shown inside these tabs.
                    args.putBoolean("is_from_tab", true);
                    list.setArguments(args);
                    return list;
                default:
                    return new FragmentQibla();
            }
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.tab_prayer);
                case 1:
                    return getString(R.string.tab_prayer_times);
                default:
                    return getString(R.string.tab_qibla);
            }
        }
    }
}
