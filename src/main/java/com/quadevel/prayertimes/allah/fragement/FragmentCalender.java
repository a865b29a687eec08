package com.quadevel.prayertimes.allah.fragement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.allah.adapter.AdapterCalender;
import com.quadevel.prayertimes.allah.admob.AppAdmob;
import com.quadevel.prayertimes.allah.databinding.FragmentCalenderBinding;
import com.quadevel.prayertimes.allah.firebase.FBAnalytics;
import com.quadevel.prayertimes.allah.prefs.MySharedPreferences;

/**
 * The 30-day Sehri/Iftar list: one row per day from the stored Ramadan start date, with the date,
 * Sehri (Fajr) and Iftar (Maghrib), as AdapterCalender computes them from the stored position and
 * settings. The toolbar shows the title only; the list has no months to step through, so its
 * arrows are hidden.
 */
public class FragmentCalender extends Fragment {

    FragmentCalenderBinding binding;
    AdapterCalender adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCalenderBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FBAnalytics.onFirebaseEventLog(getActivity(), "ramadan_calender_page_visit");

        if (getActivity() instanceof AppCompatActivity && !MySharedPreferences.Companion.getInstance(getActivity()).getBoolean("Ad_Remove_Count")) {
            AppAdmob.Companion.loadBannerAds((AppCompatActivity) getActivity(), binding.llBannerAd.adContainerView);
        } else {
            binding.llBannerAd.getRoot().setVisibility(View.GONE);
        }

        binding.toolbar.title.setText(R.string.menu_ramdantime);
        binding.toolbar.year.setVisibility(View.GONE);
        binding.toolbar.icNext.setVisibility(View.GONE);
        binding.toolbar.icPrevious.setVisibility(View.GONE);

        binding.lblDate.setText(R.string.calendar_date);
        binding.lblStartDate.setText(R.string.sehri);
        binding.lblEndDate.setText(R.string.iftar);

        adapter = new AdapterCalender(getActivity());
        binding.listview.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
