/*
 * Lists strings in rows whose text view reports taps through DataTransferInterface.setvalue with
 * the row's position. The caller supplies a typeface and en_font, an index that picks one of three
 * text appearances from style. en_font must be 0, 1 or 2, or getView throws
 * ArrayIndexOutOfBoundsException. getItem returns the position itself, not the string.
 */
package com.quadevel.prayertimes.quran.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.quran.DataTransferInterface;

import java.util.ArrayList;

public class Listviewadapter extends BaseAdapter {

	public Activity activity;
	ArrayList<String> data = new ArrayList<String>();
	/**
	 * Static, so the inflater is shared by every instance and each constructor overwrites it.
	 */
	private static LayoutInflater inflater = null;
	DataTransferInterface datatransfer;
	Typeface tf;
	int en_font;
	int ar_font;
	/**
	 * Index 0, 1 or 2 gives small, medium or large, chosen by en_font.
	 */
	protected int[] style = {R.style.FontStyle_Small,R.style.FontStyle_Medium, R.style.FontStyle_Large };
	protected int[] styleheader= {R.style.FontStyle_title_small, R.style.FontStyle_title_medium, R.style.FontStyle_title_large};

	public Listviewadapter(Activity a, ArrayList<String> s,
			DataTransferInterface datatransferinterface, Typeface tf,
			int en_font) {
		ArrayList<String> list_fullsurah = new ArrayList<String>();
		activity = a;
		data = s;
		datatransfer = datatransferinterface;
		inflater = LayoutInflater.from(activity);
		this.tf = tf;
		this.en_font = en_font;
	}

	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = ((LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.my_list_item, null);
		final TextView song_name = (TextView) vi.findViewById(R.id.my_textview);
		// The listener sits on the text view, so only taps on the text reach setvalue. The
		// position is captured when the row is built.
		song_name.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				datatransfer.setvalue(position);
			}
		});

		Log.d("", "Touched row " + en_font);
		song_name.setText(data.get(position));
		// Setting the typeface after the appearance keeps tf in place of any typeface the style
		// sets.
		song_name.setTextAppearance(activity, style[en_font]);
		song_name.setTypeface(tf);
		return vi;

	}
}
