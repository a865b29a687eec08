/*
 * Supplies a grid of six kalma cells. Each cell inflates a layout, shows an image from
 * Utils.imgkalmas, a numbered label and a name from the scripts list. Clicking a cell opens
 * Activity_KalmaDetail with that cell's index as the "Position" extra. The one cell index drives
 * every lookup, so the count, the names and the images must stay aligned.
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

import com.quadevel.prayertimes.allah.Activity_KalmaDetail;
import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.allah.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class kalma_adapter extends BaseAdapter {
    private Context mContext;
    /**
     * Names in display order, where index i is shown in cell i; the list must hold at least
     * getCount() entries or scripts.get throws.
     */
    ArrayList<String> scripts = new ArrayList<>();
    Utils utils;
    /**
     * Reassigned on every getView call, so these fields hold the views of the last cell bound, not
     * of any one cell.
     */
    public ImageView imageView;
    public TextView content, detail;

    public kalma_adapter(Context c) {
        mContext = c;
        utils = new Utils(c);
        scripts.add("Kalma-e-Tayyab");
        scripts.add("Kalma-e-Shahadat");
        scripts.add("Kalma-e-Tamjeed");
        scripts.add("Kalma-e-Tauheed");
        scripts.add("Kalma-e-Astaghfaar");
        scripts.add("Kalma-e-Radd-e-Kufr");
    }

    @Override
    public int getCount() {

            // A fixed count that matches the six names added in the constructor and the images
            // expected in Utils.imgkalmas.
            return 6;

    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A fresh view is inflated on every call, and the recycled view argument is not reused.
        final View gridView = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_kalma_item, parent, false);
        imageView = (ImageView) gridView.findViewById(R.id.img_item);
        content = (TextView) gridView.findViewById(R.id.txt_content);
        detail = (TextView) gridView.findViewById(R.id.txt_content_detail);

            // Loads the resource id at this index, with -1 as the fallback, and scales it to 150
            // by 150 pixels.
            Picasso.with(mContext).load(Utils.imgkalmas.getResourceId(position, -1)).resize(150, 150).into(imageView);
            // The label is one-based, so position 0 shows the txt_kalma string followed by " 1".
            content.setText(mContext.getString(R.string.txt_kalma) + " " + (position + 1));
            detail.setText(scripts.get(position));


        gridView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, Activity_KalmaDetail.class);
                // The detail screen receives the zero-based index under the key "Position".
                intent.putExtra("Position", position);
                mContext.startActivity(intent);
            }
        });

        return gridView;
    }
}
