/*
 * Shows each string of the list passed as s as one row, inflating custom_popuplayout anew for
 * every position and writing the string into its txt_playlist view. The list is kept by reference,
 * so its changes show once the list view refreshes.
 */
package com.quadevel.prayertimes.quran.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.quran.service.Database1;

import java.util.ArrayList;
import java.util.List;

public class Playlistadapter extends BaseAdapter {
	Database1 db;
	public Activity activity;
	List<String> data = new ArrayList<String>();
	List<String> data1 = new ArrayList<String>();
	LayoutInflater inflater;
	TextView txt_playlist;
	Typeface tf;
	Context context;
	/**
	 * The default of 1 is always replaced by the constructor's argument.
	 */
	int en_font = 1;
	
	protected int[] style = {R.style.FontStyle_Small,R.style.FontStyle_Medium, R.style.FontStyle_Large };
	protected int[] styleheader= {R.style.FontStyle_title_small, R.style.FontStyle_title_medium, R.style.FontStyle_title_large};
	public Playlistadapter(
			Activity a,
			List<String> s,
			List<String> s1,
			int en_font) {
		activity = a;
		data = s;
		inflater = LayoutInflater.from(activity);
		this.en_font = en_font;
	}

	public int getCount() {
		return data.size();
	}

	/**
	 * Returns the position, not the string stored there.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// With a null parent, the layout parameters on the layout's root are dropped and the list
		// view applies its own.
		View vi = inflater.inflate(R.layout.custom_popuplayout, null);

		((TextView) vi.findViewById(R.id.txt_playlist)).setText(data.get(position));
		return vi;
	}
	

}
