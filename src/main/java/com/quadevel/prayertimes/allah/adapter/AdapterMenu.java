/*
 * Builds menu rows, each pairing a title from arr_title with the icon at the same index in
 * image_menu, and marks one row as selected. setSelection stores the index in pos and redraws.
 * getView then compares each position with pos to show or hide the active marker and background.
 */
package com.quadevel.prayertimes.allah.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadevel.prayertimes.allah.R;

import java.util.ArrayList;

public class AdapterMenu extends BaseAdapter {
	/**
	 * Index of the highlighted row; it starts at 0, so the first row is highlighted until
	 * setSelection is called.
	 */
	int pos = 0;
	Context context;
	ArrayList<String> arr_title;
	/**
	 * Indexed by row position, so arr_title must have no more than these 25 entries. ic_qibla is
	 * used at both index 3 and index 8.
	 */
	Integer[] image_menu = {
			R.drawable.ic_home,
			R.drawable.ic_ramadan_rewards,
			R.drawable.ic_greeting_cards,
			R.drawable.ic_qibla,
			R.drawable.ic_prayer,
			R.drawable.ic_prayer_calendar,
			R.drawable.ic_ramadan_prayer,
			R.drawable.ic_quran,
			R.drawable.ic_qibla,
			R.drawable.ic_dua,
			R.drawable.ic_99,
			R.drawable.wallpaper,
			R.drawable.dailyduas,
			R.drawable.sixkalma,
			R.drawable.ic_calendar,
			R.drawable.ic_converter,
			R.drawable.ic_comp_theme,
			R.drawable.ic_tutorial,
			R.drawable.ic_tasbee_counter,
			R.drawable.ic_countdown,
			R.drawable.ic_muslimcompanion,
			R.drawable.ic_more,
			R.drawable.ic_rate,
			R.drawable.ic_share,
			R.drawable.ic_buy };

	public AdapterMenu(Context context, ArrayList<String> arr_title2) {
		this.context = context;
		this.arr_title = arr_title2;
	}

	public void setSelection(int position) {
		pos = position;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return arr_title.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is ignored, so each row is built
		// from scratch.
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.category_customlist, parent,
				false);
		TextView textView = (TextView) view.findViewById(R.id.title);
		ImageView imageView = (ImageView)view. findViewById(R.id.img_active);
		ImageView icon = (ImageView)view. findViewById(R.id.img_icon);
		icon.setBackgroundResource(image_menu[position]);
		textView.setText(arr_title.get(position));
		if (pos == position) {
			imageView.setVisibility(View.VISIBLE);
			view.setBackgroundResource(R.drawable.apptheme_list_selector_pressed);
		} else {
			imageView.setVisibility(View.INVISIBLE);
			// Resource 0 clears the pressed background that may have been set when this row was
			// selected.
			view.setBackgroundResource(0);
		}
		return view;
	}
}
