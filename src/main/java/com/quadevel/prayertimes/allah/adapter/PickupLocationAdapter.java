/*
 * Shows address strings as two lines each, splitting every string at its first comma. The
 * constructor keeps the caller's list rather than copying it, so changes to it show up on later
 * getView calls. Each getView inflates a fresh row.
 */
package com.quadevel.prayertimes.allah.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quadevel.prayertimes.allah.R;

import java.util.ArrayList;
import java.util.List;

public class PickupLocationAdapter extends BaseAdapter {
	Context context;
	private List<String> arr_address = new ArrayList<String>();

	public PickupLocationAdapter(Context context, ArrayList<String> arrayList) {
		this.context = context;
		this.arr_address = arrayList;

	}

	@Override
	public int getCount() {
		return arr_address.size();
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
		View gridView = inflater.inflate(R.layout.pickuplocation_adapter, null);

		final TextView pladapter_address1 = (TextView) gridView
				.findViewById(R.id.pladapter_address1);
		final TextView pladapter_address2 = (TextView) gridView
				.findViewById(R.id.pladapter_address2);
		// Guards against a position beyond the list; such a row is returned with the layout's
		// default text.
		if (arr_address.size() > position) {
			String text = arr_address.get(position);
			try {
				// Made visible before splitting so the catch can hide it again when no split
				// happens.
				pladapter_address2.setVisibility(View.VISIBLE);
				// With no comma, indexOf returns -1 and substring throws, sending control to the
				// catch. Otherwise "A, B" becomes line one "A" and, after trimming the leading
				// space, line two "B".
				String strnew = text
						.substring(0, text.indexOf(","))
						.toString();
				String strnew2 = text.substring(
						text.indexOf(",") + 1, text.length()).toString();
				pladapter_address1.setText(strnew);
				pladapter_address2.setText(strnew2.trim());
			} catch (Exception e) {
				// no comma: show the whole address on one line
				pladapter_address1.setText(text);
				pladapter_address2.setVisibility(View.GONE);
			}
		}
		return gridView;
	}

}
