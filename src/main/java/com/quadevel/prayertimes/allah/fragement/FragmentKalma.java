/*
 * Six kalmas (drawer entry 13): the grid of kalma_adapter on activity_kalma. A tap on a kalma
 * opens Activity_KalmaDetail at it (extra "Position", 0..5).
 */
package com.quadevel.prayertimes.allah.fragement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.allah.adapter.kalma_adapter;
import com.quadevel.prayertimes.allah.databinding.ActivityKalmaBinding;

public class FragmentKalma extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = ActivityKalmaBinding.inflate(inflater, container, false).getRoot();
        GridView grid = root.findViewById(R.id.gv_kalma);
        grid.setAdapter(new kalma_adapter(requireActivity()));
        return root;
    }
}
