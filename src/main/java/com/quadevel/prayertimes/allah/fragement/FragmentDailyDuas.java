/*
 * Daily duas (drawer entry 12): the 30 days of App_adapter on activity_duas. A tap on a day opens
 * ActivityDetails at that day (extra "Position", 0..29).
 */
package com.quadevel.prayertimes.allah.fragement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.allah.adapter.App_adapter;
import com.quadevel.prayertimes.allah.databinding.ActivityDuasBinding;

public class FragmentDailyDuas extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = ActivityDuasBinding.inflate(inflater, container, false).getRoot();
        ListView list = root.findViewById(R.id.lv_duas);
        list.setAdapter(new App_adapter(requireActivity()));
        return root;
    }
}
