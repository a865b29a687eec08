/*
 * Lists the selectable themes as rows of a name and a thumbnail. arr_title and image_menu are
 * paired by index, and getCount uses the title array's length, so both arrays must stay the same
 * length (16 now). Each getView inflates a fresh row and ignores convertView.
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

public class AdapterThemes extends BaseAdapter {
	int pos = 0;
	Context context;
	/**
	 * Display names, where index 0 is the default theme and index n is named Theme n.
	 */
	String[] arr_title = { "Default Theme", "Theme One","Theme Two","Theme Three","Theme Four","Theme Five","Theme Six","Theme Seven","Theme Eight","Theme Nine","Theme Ten","Theme Eleven","Theme Twelve","Theme Thirteen","Theme Fourteen","Theme Fifteen" };
	/**
	 * The thumbnail for each title sits at the same index; a shorter array would throw on the last
	 * rows.
	 */
	Integer[] image_menu = { R.drawable.default_theme, R.drawable.theme1_thumb, R.drawable.theme2_thumb,R.drawable.theme3_thumb,R.drawable.theme4_thumb,R.drawable.theme5_thumb,R.drawable.theme6_thumb,R.drawable.theme7_thumb,R.drawable.theme8_thumb,R.drawable.theme9_thumb,R.drawable.theme10_thumb,R.drawable.theme11_thumb,R.drawable.theme12_thumb,R.drawable.theme13_thumb,R.drawable.theme14_thumb,R.drawable.theme15_thumb };
	                             
 
	public AdapterThemes(Context c) {
		this.context = c;
	}

	public void setSelection(int position) {
		pos = position;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return arr_title.length;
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
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.listview_item_themes, parent,
				false);
		TextView textView = (TextView) view.findViewById(R.id.title);
		ImageView icon = (ImageView)view. findViewById(R.id.img_icon);
		// setBackgroundResource draws the thumbnail as the view's background rather than as its
		// image content.
		icon.setBackgroundResource(image_menu[position]);
		textView.setText(arr_title[position]);

		return view;
	}
}
