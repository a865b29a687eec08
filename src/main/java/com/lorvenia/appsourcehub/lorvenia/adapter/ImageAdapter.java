/*
 * Supplies a grid or list with small square ImageViews, one per drawable resource id in mThumbIds,
 * in list order.
 */
package com.lorvenia.appsourcehub.lorvenia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public class ImageAdapter extends BaseAdapter {
    private Context mContext;
    ArrayList<Integer> mThumbIds;

    public ImageAdapter(Context c) {
        mContext = c;
    }

    public ImageAdapter(Context c,ArrayList<Integer> mThumbIds) {
        mContext = c;
        this.mThumbIds=mThumbIds;
    }

    public int getCount() {
        return mThumbIds.size();
    }

    public Object getItem(int position) {
        return mThumbIds.get(position);
    }

    /**
     * The id is simply the position.
     */
    public long getItemId(int position) {
        return position;
    }

    // create a new ImageView for each item referenced by the Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is built on every call and convertView is ignored. Its size is 60 by 60 raw
        // pixels, not density-independent units, with 3 pixels of padding on each side, and the
        // image is center-cropped to fill it.
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new AbsListView.LayoutParams(60, 60));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setPadding(3, 3, 3, 3);

        imageView.setImageResource(mThumbIds.get(position));
        return imageView;
    }

}
