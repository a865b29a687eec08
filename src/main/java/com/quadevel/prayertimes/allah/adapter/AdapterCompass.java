/*
 * Lists the selectable compass skins for FragmentThemes, one row per skin with its name and a
 * preview: the dial as the icon's background and the needle on top. Row 0 is the default skin
 * (compass/needle) and row n is compass<n>/needle<n>, the drawables FragmentQibla loads for a stored
 * "user_compass" of n, so the three arrays are paired by index and must keep the same length.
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

public class AdapterCompass extends BaseAdapter {
	Context context;
	String[] arr_title = { "Default Compass", "Compass One", "Compass Two", "Compass Three", "Compass Four", "Compass Five", "Compass Six" };
	Integer[] dials = { R.drawable.compass, R.drawable.compass1, R.drawable.compass2, R.drawable.compass3, R.drawable.compass4, R.drawable.compass5, R.drawable.compass6 };
	Integer[] needles = { R.drawable.needle, R.drawable.needle1, R.drawable.needle2, R.drawable.needle3, R.drawable.needle4, R.drawable.needle5, R.drawable.needle6 };

	public AdapterCompass(Context c) {
		this.context = c;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.listview_item_compass, parent, false);
		TextView textView = (TextView) view.findViewById(R.id.title);
		ImageView icon = (ImageView) view.findViewById(R.id.img_icon);
		icon.setBackgroundResource(dials[position]);
		icon.setImageResource(needles[position]);
		textView.setText(arr_title[position]);
		return view;
	}
}
