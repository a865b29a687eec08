/*
 * Shows a list of Country names and narrows it by a typed search. The constructor keeps the
 * caller's list as the shown list and copies every entry into arraylist as the full set. filter
 * clears the shown list and refills it from that copy, so the caller's list changes too.
 */
package com.quadevel.prayertimes.allah.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.allah.model.Country;

import java.util.ArrayList;
import java.util.Locale;

public class AdapterCountry extends BaseAdapter {
    LayoutInflater inflater;
    private ArrayList<Country> countrylist = new ArrayList<Country>();
    Context mContext;


    public AdapterCountry(Context ctx, ArrayList<Country> arrlist) {
        mContext = ctx;
        countrylist = arrlist;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<Country>();
        this.arraylist.addAll(countrylist);
    }

    public class ViewHolder {
        TextView rank, country, population;
    }

    @Override
    public int getCount() {
        return countrylist.size();
    }

    @Override
    public Country getItem(int position) {
        return countrylist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.listview_item_country, null);
            holder.country = (TextView) view.findViewById(R.id.country);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The name is rendered through Html.fromHtml, so markup or entities in it are interpreted
        // rather than shown literally.
        holder.country.setText(Html.fromHtml(countrylist.get(position).getName()));
        return view;
    }

    // Filters the shown countries by name, case-insensitive
    public void filter(String charText) {
        // Matching is a substring test after lowercasing both sides with the default locale, so
        // "and" keeps any name containing "And" or "and". An empty string restores the full list.
        charText = charText.toLowerCase(Locale.getDefault());
        countrylist.clear();
        if (charText.length() == 0) {
            countrylist.addAll(arraylist);
        } else {
            for (Country wp : arraylist) {
                if (wp.getName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    countrylist.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Full, unfiltered copy taken once at construction; entries added to the caller's list later
     * are not in it.
     */
    private ArrayList<Country> arraylist;
}
