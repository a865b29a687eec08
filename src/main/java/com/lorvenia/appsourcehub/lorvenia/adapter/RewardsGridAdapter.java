/*
 * Builds one card per reward for a grid from three parallel arrays indexed by position: titles,
 * drawable ids and done flags. The count comes from the title array, so the image and flag arrays
 * must be at least as long, or getView throws at the missing index. Each card shows the title and
 * the icon, colored by whether that reward is done.
 */
package com.lorvenia.appsourcehub.lorvenia.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.quadevel.prayertimes.allah.R;

public class RewardsGridAdapter extends BaseAdapter{

    private Context mContext;
    private final String[] rewardsTitle;
    private final int[] rewardsImageId;
    /**
     * Done flags are read by position. The array is stored by reference, so changes the caller
     * makes to it appear on the next redraw.
     */
    boolean[] rewards_done;
    private Typeface tf;

    public RewardsGridAdapter(Context c, String[]rewardstitle, int[] rewardsImageId, boolean[] rewards_done) {
        mContext = c;
        this.rewardsImageId = rewardsImageId;
        this.rewardsTitle = rewardstitle;
        this.rewards_done=rewards_done;
        tf = Typeface.createFromAsset(c.getAssets(),"Raleway-Light.ttf");
    }

    @Override
    public int getCount() {
        return rewardsTitle.length;
    }

    @Override
    public Object getItem(int i) {
        // No item object is exposed and every id is 0, so callers must go by position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // This placeholder View is replaced at once by the inflated row. A new row is inflated on
        // every call, and the recycled view is not used.
        View rowView = new View(mContext);
        // Inflate the row
        rowView = inflater.inflate(R.layout.listview_items_reward, null);

        // Get the row's views
        TextView tv_title = (TextView) rowView.findViewById(R.id.tv_reward_title);
        ImageView icon = (ImageView) rowView.findViewById(R.id.iv_reward);
        CardView rowBackground = (CardView) rowView.findViewById(R.id.cv_reward);
        LinearLayout rewards_layout = (LinearLayout) rowView.findViewById(R.id.ly_rewards_item);
        // The item container is set visible on every row, whatever state the layout gives it.
        rewards_layout.setVisibility(View.VISIBLE);

        // Set details to checklist rows
        tv_title.setText(rewardsTitle[position]);
        icon.setImageResource(rewardsImageId[position]);

        boolean rewards_status = rewards_done[position];


        // Checked rewards get the done background, unchecked ones stay white
        if (rewards_status) {
            // Done rows pair the done background with white text, and other rows get black text on
            // white, so the title stays readable either way.
            rowBackground.setCardBackgroundColor(ContextCompat.getColor(mContext,R.color.lv_rewards_done_bg));
            tv_title.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        } else if (!rewards_status) {
            rowBackground.setCardBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
            tv_title.setTextColor(ContextCompat.getColor(mContext,R.color.black));
        }
        return rowView;
    }
}
