/*
 * Draws each day cell of a Caldroid month grid and overlays up to three activity thumbnails for
 * that day. getView, called by the grid for each position, first picks the cell's text color and
 * background from the inherited min/max, disabled, selected and today state. It then looks up the
 * stored LorveNia record whose REWARDDATE matches the cell's date and fills three image slots from
 * that record's flags. Cells are built fresh on every call, so the slot visibility checks only see
 * changes made earlier in the same call. getCalendarDate runs the same date query on a background
 * executor but blocks until it returns.
 */
package com.lorvenia.appsourcehub.lorvenia.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorvenia.appsourcehub.lorvenia.model.LorveNia;
import com.lorvenia.roomorama.caldroid.CaldroidFragment;
import com.lorvenia.roomorama.caldroid.CaldroidGridAdapter;
import com.quadevel.prayertimes.allah.R;

import hirondelle.date4j.DateTime;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * Extends Caldroid's grid adapter, so month, datetimeList, minDateTime, maxDateTime, disableDates,
 * selectedDates, getToday and setCustomResources all come from the superclass.
 */
public class CalendarAdapter extends CaldroidGridAdapter {
    /**
     * Raleway Light typeface, loaded once in the constructor from the app's assets.
     */
    private Typeface tf;

    // Extra data for calendar
    public HashMap<DateTime, LorveNia> lorvenia = new HashMap<>();
    /**
     * Result of the most recent per-date query in getView; it is overwritten for every cell drawn,
     * so after a render it holds the rows of the last cell built.
     */
    List<LorveNia> rc_detail;

    /**
     * Passes the month, year and Caldroid's two data maps straight to the superclass, which owns
     * the grid state; only the typeface is set up here.
     */
    public CalendarAdapter(Context context, int month, int year, Map<String, Object> caldroilData, Map<String, Object> extraData) {
        super(context, month, year, caldroilData, extraData);
        tf = Typeface.createFromAsset(context.getAssets(), "Raleway-Light.ttf");
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new cell is inflated on every call and convertView is ignored, so the text and iv1–iv3
        // always start from the layout's state; the slot filling below depends on that, since a
        // reused cell would still show images from another date.
        View cellView = inflater.inflate(R.layout.custom_cell, null);

        TextView tv1 = cellView.findViewById(R.id.tv1);
        ImageView iv1 = cellView.findViewById(R.id.iv1);
        ImageView iv2 = cellView.findViewById(R.id.iv2);
        ImageView iv3 = cellView.findViewById(R.id.iv3);
        // Default black text; the out-of-month, disabled and selected rules below may replace it.
        tv1.setTextColor(Color.BLACK);

        // Get dateTime of this cell
        DateTime dateTime = this.datetimeList.get(position);
        Resources resources = context.getResources();

        // Set color of the dates in previous / next month
        if (dateTime.getMonth() != month)  {
            // Leading and trailing days from the neighbouring months, which the grid pads in, get
            // gray text; a disabled rule below can still override this.
            tv1.setTextColor(resources
                    .getColor(R.color.caldroid_darker_gray));
        }

        // These flags record whether the cell escaped the disabled style and the selected style;
        // only when both stay true is the plain or today background applied at the end.
        boolean shouldResetDiabledView = false;
        boolean shouldResetSelectedView = false;

        // Customize for disabled dates and date outside min/max dates
        if ((minDateTime != null && dateTime.lt(minDateTime))
                || (maxDateTime != null && dateTime.gt(maxDateTime))
                || (disableDates != null && disableDates.indexOf(dateTime) != -1)) {

            // A date is disabled if it falls before minDateTime, falls after maxDateTime, or
            // appears in disableDates; each test is skipped when its value is null.
            tv1.setTextColor(CaldroidFragment.disabledTextColor);
            // A value of -1 means no custom disabled drawable was set on the fragment, so the
            // adapter's own disable_cell is used.
            if (CaldroidFragment.disabledBackgroundDrawable == -1) {
                cellView.setBackgroundResource(R.drawable.disable_cell);
            } else {
                cellView.setBackgroundResource(CaldroidFragment.disabledBackgroundDrawable);
            }

            // A disabled today swaps the disabled background for a gray one with a red border, so
            // today stays marked.
            if (dateTime.equals(getToday())) {
                cellView.setBackgroundResource(R.drawable.red_border_gray_bg);
            }

        } else {
            // The date is usable, so the normal background may still be applied further down.
            shouldResetDiabledView = true;
        }

        // Customize for selected dates
        if (selectedDates != null && selectedDates.indexOf(dateTime) != -1) {
            // Selection is checked after disabling, so a date that is both disabled and selected
            // ends with the sky blue background and black text, overriding the disabled look.
            cellView.setBackgroundColor(ContextCompat.getColor(context, R.color.caldroid_sky_blue));
            tv1.setTextColor(Color.BLACK);

        } else {
            shouldResetSelectedView = true;
        }

        // Example: an in-range, unselected today gets red_border, and any other such day gets
        // cell_bg; a disabled or selected day keeps the background set above.
        if (shouldResetDiabledView && shouldResetSelectedView) {
            // Customize for today
            if (dateTime.equals(getToday())) {
                cellView.setBackgroundResource(com.sahaab.hijrical.R.drawable.red_border);
            } else {
                cellView.setBackgroundResource(R.drawable.cell_bg);
            }
        }

        // Set text
        tv1.setText("" + dateTime.getDay());

        // Looks up stored records for this exact day by formatting the date as a zero-padded
        // year-month-day string. The query runs synchronously inside getView, once per cell, and
        // only the first matching row is read below.
        rc_detail = LorveNia.find(LorveNia.class,
                "REWARDDATE=?", dateTime.format("YYYY-MM-DD"));
        // value counts the flagged activities handled so far. Each check requires value<=3, so at
        // most four flagged activities are counted, and every later flag is ignored once value
        // reaches 4.
        int value=0;
        if (rc_detail.size() > 0) {

            // The first three activities each own a fixed slot (iv1, iv2 and iv3 in turn), so they
            // need no search for a free slot.
            if(rc_detail.get(0).getSend_iftar_snacks()==1){
                value++;
                iv1.setVisibility(View.VISIBLE);
                iv1.setImageResource(R.drawable.thumb_send_iftar_snacks);
            }

            if(value<=3 && rc_detail.get(0).getFeed_homeless_person()==1){
                value++;
                iv2.setVisibility(View.VISIBLE);
                iv2.setImageResource(R.drawable.thumb_feed_homeless_person);
            }

            if(value<=3 && rc_detail.get(0).getFeed_poor_person()==1){
                value++;
                iv3.setVisibility(View.VISIBLE);
                iv3.setImageResource(R.drawable.thumb_feed_poor_person);
            }

            // From here on each activity takes the first slot that is still INVISIBLE. This one
            // tries iv1, iv3, iv2; the next two try iv2, iv1, iv3 and then iv3, iv2, iv1, and the
            // rotation repeats. If no slot is free, the activity is counted but not shown.
            if(value<=3 && rc_detail.get(0).getGreet_everyone_smile()==1){
                value++;
                if (iv1.getVisibility() == View.INVISIBLE) {
                    iv1.setVisibility(View.VISIBLE);
                    iv1.setImageResource(R.drawable.thumb_greet_everyone_smile);
                } else if (iv3.getVisibility() == View.INVISIBLE) {
                    iv3.setVisibility(View.VISIBLE);
                    iv3.setImageResource(R.drawable.thumb_greet_everyone_smile);
                } else if (iv2.getVisibility() == View.INVISIBLE) {
                    iv2.setVisibility(View.VISIBLE);
                    iv2.setImageResource(R.drawable.thumb_greet_everyone_smile);
                }
            }
            // Example, assuming the three slots start invisible: with only feed_homeless_person,
            // greet_everyone_smile, say_salam_all and donate_money_charity set to 1, iv2 gets
            // homeless (value 1) and iv1 gets greet (2). Salaam finds iv2 and iv1 taken and lands
            // in iv3 (3). Donate then raises value to 4 with no free slot, and every later flag is
            // skipped.
            if(value<=3 && rc_detail.get(0).getSay_salam_all()==1){
                value++;
                if (iv2.getVisibility() == View.INVISIBLE) {
                    iv2.setVisibility(View.VISIBLE);
                    iv2.setImageResource(R.drawable.thumb_say_salaam_all);
                } else if (iv1.getVisibility() == View.INVISIBLE) {
                    iv1.setVisibility(View.VISIBLE);
                    iv1.setImageResource(R.drawable.thumb_say_salaam_all);
                } else if (iv3.getVisibility() == View.INVISIBLE) {
                    iv3.setVisibility(View.VISIBLE);
                    iv3.setImageResource(R.drawable.thumb_say_salaam_all);
                }
            }
            if(value<=3 && rc_detail.get(0).getDonate_money_charity()==1){
                value++;
                if (iv3.getVisibility() == View.INVISIBLE) {
                    iv3.setVisibility(View.VISIBLE);
                    iv3.setImageResource(R.drawable.thumb_donate_money_charity);
                } else if (iv2.getVisibility() == View.INVISIBLE) {
                    iv2.setVisibility(View.VISIBLE);
                    iv2.setImageResource(R.drawable.thumb_donate_money_charity);
                } else if (iv1.getVisibility() == View.INVISIBLE) {
                    iv1.setVisibility(View.VISIBLE);
                    iv1.setImageResource(R.drawable.thumb_donate_money_charity);
                }
            }
            // Flags are read in this fixed order, so whether an activity appears depends on how
            // many flags earlier in the list are set for the day.
            if(value<=3 && rc_detail.get(0).getFive_prayer_masjid()==1){
                value++;
                if (iv1.getVisibility() == View.INVISIBLE) {
                    iv1.setVisibility(View.VISIBLE);
                    iv1.setImageResource(R.drawable.thumb_five_prayer_masjid);
                } else if (iv3.getVisibility() == View.INVISIBLE) {
                    iv3.setVisibility(View.VISIBLE);
                    iv3.setImageResource(R.drawable.thumb_five_prayer_masjid);
                } else if (iv2.getVisibility() == View.INVISIBLE) {
                    iv2.setVisibility(View.VISIBLE);
                    iv2.setImageResource(R.drawable.thumb_five_prayer_masjid);
                }
            }
            if(value<=3 && rc_detail.get(0).getOne_quran_chapter()==1){
                value++;
                if (iv2.getVisibility() == View.INVISIBLE) {
                    iv2.setVisibility(View.VISIBLE);
                    iv2.setImageResource(R.drawable.thumb_one_quran_chapter);
                } else if (iv1.getVisibility() == View.INVISIBLE) {
                    iv1.setVisibility(View.VISIBLE);
                    iv1.setImageResource(R.drawable.thumb_one_quran_chapter);
                } else if (iv3.getVisibility() == View.INVISIBLE) {
                    iv3.setVisibility(View.VISIBLE);
                    iv3.setImageResource(R.drawable.thumb_one_quran_chapter);
                }
            }
            if(value<=3 && rc_detail.get(0).getMore_quran_chapters()==1){
                value++;
                if (iv3.getVisibility() == View.INVISIBLE) {
                    iv3.setVisibility(View.VISIBLE);
                    iv3.setImageResource(R.drawable.thumb_more_quran_chapters);
                } else if (iv2.getVisibility() == View.INVISIBLE) {
                    iv2.setVisibility(View.VISIBLE);
                    iv2.setImageResource(R.drawable.thumb_more_quran_chapters);
                } else if (iv1.getVisibility() == View.INVISIBLE) {
                    iv1.setVisibility(View.VISIBLE);
                    iv1.setImageResource(R.drawable.thumb_more_quran_chapters);
                }
            }
            if(value<=3 && rc_detail.get(0).getContact_family_friend()==1){
                value++;
                if (iv1.getVisibility() == View.INVISIBLE) {
                    iv1.setVisibility(View.VISIBLE);
                    iv1.setImageResource(R.drawable.thumb_contact_family_friend);
                } else if (iv3.getVisibility() == View.INVISIBLE) {
                    iv3.setVisibility(View.VISIBLE);
                    iv3.setImageResource(R.drawable.thumb_contact_family_friend);
                } else if (iv2.getVisibility() == View.INVISIBLE) {
                    iv2.setVisibility(View.VISIBLE);
                    iv2.setImageResource(R.drawable.thumb_contact_family_friend);
                }
            }
            if(value<=3 && rc_detail.get(0).getPerform_taraweeh_prayer()==1){
                value++;
                if (iv2.getVisibility() == View.INVISIBLE) {
                    iv2.setVisibility(View.VISIBLE);
                    iv2.setImageResource(R.drawable.thumb_perform_taraweeh_prayer);
                } else if (iv1.getVisibility() == View.INVISIBLE) {
                    iv1.setVisibility(View.VISIBLE);
                    iv1.setImageResource(R.drawable.thumb_perform_taraweeh_prayer);
                } else if (iv3.getVisibility() == View.INVISIBLE) {
                    iv3.setVisibility(View.VISIBLE);
                    iv3.setImageResource(R.drawable.thumb_perform_taraweeh_prayer);
                }
            }
            if(value<=3 && rc_detail.get(0).getNew_things_ramadan()==1){
                value++;
                if (iv3.getVisibility() == View.INVISIBLE) {
                    iv3.setVisibility(View.VISIBLE);
                    iv3.setImageResource(R.drawable.thumb_new_things_ramadan);
                } else if (iv2.getVisibility() == View.INVISIBLE) {
                    iv2.setVisibility(View.VISIBLE);
                    iv2.setImageResource(R.drawable.thumb_new_things_ramadan);
                } else if (iv1.getVisibility() == View.INVISIBLE) {
                    iv1.setVisibility(View.VISIBLE);
                    iv1.setImageResource(R.drawable.thumb_new_things_ramadan);
                }
            }
            if(value<=3 && rc_detail.get(0).getProvide_food_iftar()==1){
                value++;
                if (iv1.getVisibility() == View.INVISIBLE) {
                    iv1.setVisibility(View.VISIBLE);
                    iv1.setImageResource(R.drawable.thumb_provide_food_iftar);
                } else if (iv3.getVisibility() == View.INVISIBLE) {
                    iv3.setVisibility(View.VISIBLE);
                    iv3.setImageResource(R.drawable.thumb_provide_food_iftar);
                } else if (iv2.getVisibility() == View.INVISIBLE) {
                    iv2.setVisibility(View.VISIBLE);
                    iv2.setImageResource(R.drawable.thumb_provide_food_iftar);
                }
            }
            if(value<=3 && rc_detail.get(0).getSpend_10days_masjid()==1){
                value++;
                if (iv2.getVisibility() == View.INVISIBLE) {
                    iv2.setVisibility(View.VISIBLE);
                    iv2.setImageResource(R.drawable.thumb_spend_10days_masjid);
                } else if (iv1.getVisibility() == View.INVISIBLE) {
                    iv1.setVisibility(View.VISIBLE);
                    iv1.setImageResource(R.drawable.thumb_spend_10days_masjid);
                } else if (iv3.getVisibility() == View.INVISIBLE) {
                    iv3.setVisibility(View.VISIBLE);
                    iv3.setImageResource(R.drawable.thumb_spend_10days_masjid);
                }
            }
            if(value<=3 && rc_detail.get(0).getMemorize_ayat_quran()==1){
                value++;
                if (iv3.getVisibility() == View.INVISIBLE) {
                    iv3.setVisibility(View.VISIBLE);
                    iv3.setImageResource(R.drawable.thumb_memorize_ayat_quran);
                } else if (iv2.getVisibility() == View.INVISIBLE) {
                    iv2.setVisibility(View.VISIBLE);
                    iv2.setImageResource(R.drawable.thumb_memorize_ayat_quran);
                } else if (iv1.getVisibility() == View.INVISIBLE) {
                    iv1.setVisibility(View.VISIBLE);
                    iv1.setImageResource(R.drawable.thumb_memorize_ayat_quran);
                }
            }
            if(value<=3 && rc_detail.get(0).getInvite_nonmuslim_openfast()==1){
                value++;
                if (iv1.getVisibility() == View.INVISIBLE) {
                    iv1.setVisibility(View.VISIBLE);
                    iv1.setImageResource(R.drawable.thumb_invite_nonmuslim_openfast);
                } else if (iv3.getVisibility() == View.INVISIBLE) {
                    iv3.setVisibility(View.VISIBLE);
                    iv3.setImageResource(R.drawable.thumb_invite_nonmuslim_openfast);
                } else if (iv2.getVisibility() == View.INVISIBLE) {
                    iv2.setVisibility(View.VISIBLE);
                    iv2.setImageResource(R.drawable.thumb_invite_nonmuslim_openfast);
                }
            }
            if(value<=3 && rc_detail.get(0).getMakedua_for_poor()==1){
                value++;
                if (iv2.getVisibility() == View.INVISIBLE) {
                    iv2.setVisibility(View.VISIBLE);
                    iv2.setImageResource(R.drawable.thumb_makedua_for_poor);
                } else if (iv1.getVisibility() == View.INVISIBLE) {
                    iv1.setVisibility(View.VISIBLE);
                    iv1.setImageResource(R.drawable.thumb_makedua_for_poor);
                } else if (iv3.getVisibility() == View.INVISIBLE) {
                    iv3.setVisibility(View.VISIBLE);
                    iv3.setImageResource(R.drawable.thumb_makedua_for_poor);
                }
            }
            if(value<=3 && rc_detail.get(0).getRamadan_msg_nonmuslims()==1){
                value++;
                if (iv3.getVisibility() == View.INVISIBLE) {
                    iv3.setVisibility(View.VISIBLE);
                    iv3.setImageResource(R.drawable.thumb_ramadan_msg_nonmuslims);
                } else if (iv2.getVisibility() == View.INVISIBLE) {
                    iv2.setVisibility(View.VISIBLE);
                    iv2.setImageResource(R.drawable.thumb_ramadan_msg_nonmuslims);
                } else if (iv1.getVisibility() == View.INVISIBLE) {
                    iv1.setVisibility(View.VISIBLE);
                    iv1.setImageResource(R.drawable.thumb_ramadan_msg_nonmuslims);
                }
            }

            // This flag is still reached only while value is at most 3; a slot is free for it only
            // if fewer than three earlier flags were shown.
            if(value<=3 && rc_detail.get(0).getIsha_fajar_masjid()==1){
                value++;
                if (iv1.getVisibility() == View.INVISIBLE) {
                    iv1.setVisibility(View.VISIBLE);
                    iv1.setImageResource(R.drawable.thumb_isha_fajar_masjid);
                } else if (iv3.getVisibility() == View.INVISIBLE) {
                    iv3.setVisibility(View.VISIBLE);
                    iv3.setImageResource(R.drawable.thumb_isha_fajar_masjid);
                } else if (iv2.getVisibility() == View.INVISIBLE) {
                    iv2.setVisibility(View.VISIBLE);
                    iv2.setImageResource(R.drawable.thumb_isha_fajar_masjid);
                }

            }
            if(value<=3 && rc_detail.get(0).getLesstv_read_islam()==1){
                value++;
                if (iv2.getVisibility() == View.INVISIBLE) {
                    iv2.setVisibility(View.VISIBLE);
                    iv2.setImageResource(R.drawable.thumb_lesstv_read_islam);
                } else if (iv1.getVisibility() == View.INVISIBLE) {
                    iv1.setVisibility(View.VISIBLE);
                    iv1.setImageResource(R.drawable.thumb_lesstv_read_islam);
                } else if (iv3.getVisibility() == View.INVISIBLE) {
                    iv3.setVisibility(View.VISIBLE);
                    iv3.setImageResource(R.drawable.thumb_lesstv_read_islam);
                }

            }
            if(value<=3 && rc_detail.get(0).getAsk_allah_forgiveness()==1){
                value++;
                if (iv3.getVisibility() == View.INVISIBLE) {
                    iv3.setVisibility(View.VISIBLE);
                    iv3.setImageResource(R.drawable.thumb_ask_allah_forgiveness);
                } else if (iv2.getVisibility() == View.INVISIBLE) {
                    iv2.setVisibility(View.VISIBLE);
                    iv2.setImageResource(R.drawable.thumb_ask_allah_forgiveness);
                } else if (iv1.getVisibility() == View.INVISIBLE) {
                    iv1.setVisibility(View.VISIBLE);
                    iv1.setImageResource(R.drawable.thumb_ask_allah_forgiveness);
                }

            }
            if(value<=3 && rc_detail.get(0).getRemind_parents_payzakat()==1){
                value++;
                if (iv1.getVisibility() == View.INVISIBLE) {
                    iv1.setVisibility(View.VISIBLE);
                    iv1.setImageResource(R.drawable.thumb_remind_parents_payzakat);
                } else if (iv3.getVisibility() == View.INVISIBLE) {
                    iv3.setVisibility(View.VISIBLE);
                    iv3.setImageResource(R.drawable.thumb_remind_parents_payzakat);
                } else if (iv2.getVisibility() == View.INVISIBLE) {
                    iv2.setVisibility(View.VISIBLE);
                    iv2.setImageResource(R.drawable.thumb_remind_parents_payzakat);
                }

            }
            if(value<=3 && rc_detail.get(0).getPay_your_zakat()==1){
                value++;
                if (iv2.getVisibility() == View.INVISIBLE) {
                    iv2.setVisibility(View.VISIBLE);
                    iv2.setImageResource(R.drawable.thumb_pay_your_zakat);
                } else if (iv1.getVisibility() == View.INVISIBLE) {
                    iv1.setVisibility(View.VISIBLE);
                    iv1.setImageResource(R.drawable.thumb_pay_your_zakat);
                } else if (iv3.getVisibility() == View.INVISIBLE) {
                    iv3.setVisibility(View.VISIBLE);
                    iv3.setImageResource(R.drawable.thumb_pay_your_zakat);
                }

            }
            if(value<=3 && rc_detail.get(0).getFruits_open_fast()==1){
                value++;
                if (iv3.getVisibility() == View.INVISIBLE) {
                    iv3.setVisibility(View.VISIBLE);
                    iv3.setImageResource(R.drawable.thumb_fruits_open_fast);
                } else if (iv2.getVisibility() == View.INVISIBLE) {
                    iv2.setVisibility(View.VISIBLE);
                    iv2.setImageResource(R.drawable.thumb_fruits_open_fast);
                } else if (iv1.getVisibility() == View.INVISIBLE) {
                    iv1.setVisibility(View.VISIBLE);
                    iv1.setImageResource(R.drawable.thumb_fruits_open_fast);
                }

            }
            // This is the last flag in the order. With the slots starting invisible, it is
            // displayed only when at most two earlier flags are set, since three shown activities
            // leave no free slot.
            if(value<=3 && rc_detail.get(0).getOpen_fast_nonmuslim()==1){
                value++;
                if (iv1.getVisibility() == View.INVISIBLE) {
                    iv1.setVisibility(View.VISIBLE);
                    iv1.setImageResource(R.drawable.thumb_open_fast_nonmuslim);
                } else if (iv3.getVisibility() == View.INVISIBLE) {
                    iv3.setVisibility(View.VISIBLE);
                    iv3.setImageResource(R.drawable.thumb_open_fast_nonmuslim);
                } else if (iv2.getVisibility() == View.INVISIBLE) {
                    iv2.setVisibility(View.VISIBLE);
                    iv2.setImageResource(R.drawable.thumb_open_fast_nonmuslim);
                }

            }

        }

        // Re-apply the cell's current padding after the background changes
        cellView.setPadding(cellView.getPaddingLeft(), cellView.getPaddingTop(),
                cellView.getPaddingRight(), cellView.getPaddingBottom());

        // Set custom color if required
        setCustomResources(dateTime, cellView, tv1);

        // setCustomResources ran last, so any per-date colors or backgrounds it applies win over
        // everything set earlier in this method.
        return cellView;
    }

    /**
     * Returns the records stored for the given day, using the same REWARDDATE query as getView.
     * The query runs on AsyncTask's shared thread pool, but get() makes the calling thread wait
     * for it, so the method returns the list directly.
     */
    public List<LorveNia> getCalendarDate(final DateTime dateTime) {

        try {
            return new AsyncTask<Void, Void, List<LorveNia>>() {

                // The pre and post hooks only call super; the result reaches the caller through
                // get(), not through onPostExecute.
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();

                }

                @Override
                protected List<LorveNia> doInBackground(Void... values) {

                    // Runs on a pool thread; dateTime is declared final so that this anonymous
                    // task can capture it.
                    return LorveNia.find(LorveNia.class, "REWARDDATE=?", dateTime.format("YYYY-MM-DD"));

                }

                @Override
                protected void onPostExecute(List<LorveNia> result) {
                    super.onPostExecute(result);

                }

            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
        } catch (InterruptedException e) {
            // Restores the interrupt flag that was cleared when get() threw, so code further up
            // can still see the interruption; in this case the caller gets null instead of a list.
            Thread.currentThread().interrupt();
            return null;
        } catch (ExecutionException e) {
            // A failure inside the query is unwrapped and rethrown as an unchecked exception
            // carrying the original cause.
            throw new RuntimeException(e.getCause());
        }
    }


}
