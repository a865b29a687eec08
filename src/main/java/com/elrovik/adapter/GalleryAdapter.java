/*
 * The greeting cards of GalleryActivity, one gallery_image cell per fetched bitmap. The adapter
 * keeps the activity's own bitmap list, which grows batch by batch, so the count is the number of
 * bitmaps fetched so far (not the number of URLs), and a later batch shows after
 * notifyDataSetChanged. A tap on a cell calls the context's FontInterface.onClick(position, id).
 */
package com.elrovik.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.elrovik.interfaces.FontInterface;
import com.quadevel.prayertimes.allah.R;

import java.util.ArrayList;

public class GalleryAdapter extends BaseAdapter {

    private final Context context;
    private final String[] urls;
    private final ArrayList<Bitmap> bitmaps;

    public GalleryAdapter(Context context, String[] urls, ArrayList<Bitmap> bitmaps) {
        this.context = context;
        this.urls = urls;
        this.bitmaps = bitmaps;
    }

    @Override
    public int getCount() {
        return bitmaps.size();
    }

    @Override
    public Bitmap getItem(int position) {
        return bitmaps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageView image = convertView instanceof ImageView ? (ImageView) convertView
                : (ImageView) LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_image, parent, false);
        image.setImageBitmap(bitmaps.get(position));
        image.setContentDescription(position < urls.length ? urls[position] : null);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof FontInterface) {
                    ((FontInterface) context).onClick(position, v.getId());
                }
            }
        });
        return image;
    }
}
