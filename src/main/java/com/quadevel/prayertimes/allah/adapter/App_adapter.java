/*
 * Lists 30 dua entries, one per day, and opens ActivityDetails for the tapped one. Each row is
 * inflated fresh and gets its own click listener that captures its position.
 */
package com.quadevel.prayertimes.allah.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadevel.prayertimes.allah.ActivityDetails;
import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.allah.utils.Utils;

public class App_adapter extends BaseAdapter {
	private Context mContext;
	public ImageView imageView;
	/**
	 * Reassigned on every getView, so it refers to the label of the last row built.
	 */
	public TextView content;
	Utils utils;

	public App_adapter(Context context) {
		this.mContext = context;
		utils = new Utils(mContext);
	}

	@Override
	public int getCount() {
		return 30;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.duas_list, parent, false);
		content = (TextView) view1.findViewById(R.id.btn_duas);
		// The label reads txt_day, then the one-based day number, then txt_duas, so position 0
		// shows day 1.
		content.setText(mContext.getString(R.string.txt_day)+" "+ (position + 1) +" "+ mContext.getResources().getString(R.string.txt_duas));
		view1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, ActivityDetails.class);
				// The extra carries the zero-based position, one less than the day number shown.
				intent.putExtra("Position", position);
				mContext.startActivity(intent);

			}
		});

		return view1;
	}

}
