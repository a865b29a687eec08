/*
 * The cells of one month for CaldroidFragment's date grid: whole weeks from the Sunday on or
 * before the 1st (six weeks when sixWeeksInCalendar is set), as date-only DateTimes. The fragment
 * hands its state in caldroidData (selected and disabled dates, min/max dates, per-date
 * background drawables and text-colour resource ids); extraData is passed through for
 * subclasses. getView draws a normal_date_cell; subclasses such as the rewards CalendarAdapter
 * draw their own cell and call setCustomResources.
 */
package com.lorvenia.roomorama.caldroid;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.allah.databinding.NormalDateCellBinding;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds the cell list once in the constructor from the month, year and caldroidData, and keeps
 * the fragment's shared collections by reference in fields. getCount, getItem and getView all
 * index into that one list. getView chooses a cell's look in a fixed priority: disabled, then
 * selected, then today, then plain. It then applies the per-date overrides on top, so a date's
 * drawable or colour from caldroidData wins over the built-in look.
 */
public class CaldroidGridAdapter extends BaseAdapter {
    protected Context context;
    protected int month;
    protected int year;
    /**
     * Built once by monthCells; a later change of month or year needs a new adapter.
     */
    protected ArrayList<DateTime> datetimeList;
    protected ArrayList<DateTime> selectedDates;
    protected ArrayList<DateTime> disableDates;
    protected DateTime minDateTime;
    protected DateTime maxDateTime;
    protected Map<DateTime, Drawable> backgroundForDateTimeMap;
    protected Map<DateTime, Integer> textColorForDateTimeMap;
    protected Map<String, Object> caldroidData;
    protected Map<String, Object> extraData;

    @SuppressWarnings("unchecked")
    public CaldroidGridAdapter(Context context, int month, int year,
                               Map<String, Object> caldroidData, Map<String, Object> extraData) {
        this.context = context;
        this.month = month;
        this.year = year;
        this.caldroidData = caldroidData;
        this.extraData = extraData;
        // A missing key leaves these lists null; isEnabled and getView test for null before using
        // them.
        selectedDates = (ArrayList<DateTime>) caldroidData.get(CaldroidFragment.SELECTED_DATES);
        disableDates = (ArrayList<DateTime>) caldroidData.get(CaldroidFragment.DISABLE_DATES);
        minDateTime = (DateTime) caldroidData.get(CaldroidFragment.MIN_DATE_TIME);
        maxDateTime = (DateTime) caldroidData.get(CaldroidFragment.MAX_DATE_TIME);
        backgroundForDateTimeMap = (Map<DateTime, Drawable>) caldroidData.get(CaldroidFragment.BACKGROUND_FOR_DATES);
        textColorForDateTimeMap = (Map<DateTime, Integer>) caldroidData.get(CaldroidFragment.TEXT_COLOR_FOR_DATES);
        // Absent maps are replaced with empty ones, so setCustomResources can look up any date
        // without a null check.
        if (backgroundForDateTimeMap == null) {
            backgroundForDateTimeMap = new HashMap<>();
        }
        if (textColorForDateTimeMap == null) {
            textColorForDateTimeMap = new HashMap<>();
        }
        // The condition is true unless the flag is explicitly FALSE, so a missing
        // SIX_WEEKS_IN_CALENDAR key also gives the fixed 42 cells.
        datetimeList = monthCells(month, year, !Boolean.FALSE.equals(caldroidData.get(CaldroidFragment.SIX_WEEKS_IN_CALENDAR)));
    }

    /** The dates shown for a month (1..12): whole weeks from Sunday. */
    static ArrayList<DateTime> monthCells(int month, int year, boolean sixWeeks) {
        DateTime first = DateTime.forDateOnly(year, month, 1);
        // lead is the number of days from the previous month shown before the 1st, 0 when the
        // month starts on a Sunday.
        int lead = first.getWeekDay() - 1; // getWeekDay: 1 = Sunday
        // A 31-day month starting on a Wednesday has lead 3, so (3 + 31 + 6) / 7 = 5 weeks, or 35
        // cells. Starting on a Saturday it has lead 6, so (6 + 31 + 6) / 7 = 6 weeks, or 42 cells.
        int count = sixWeeks ? 42 : ((lead + first.getNumDaysInMonth() + 6) / 7) * 7;
        DateTime start = first.minusDays(lead);
        ArrayList<DateTime> cells = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            cells.add(start.plusDays(i));
        }
        return cells;
    }

    /**
     * Calendar.MONTH counts from 0, hence the + 1. The date comes from the device's default time
     * zone, with no time part, so equals matches the date-only cells.
     */
    protected DateTime getToday() {
        Calendar now = Calendar.getInstance();
        return DateTime.forDateOnly(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
    }

    /** True unless the date is disabled or outside the min/max dates. */
    protected boolean isEnabled(DateTime dateTime) {
        // Bounds are inclusive: only dates strictly before minDateTime or strictly after
        // maxDateTime are disabled. A null bound means no limit on that side.
        return !((minDateTime != null && dateTime.lt(minDateTime))
                || (maxDateTime != null && dateTime.gt(maxDateTime))
                || (disableDates != null && disableDates.contains(dateTime)));
    }

    /** Applies the background drawable and text colour (a colour resource id) set for the date. */
    protected void setCustomResources(DateTime dateTime, View backgroundView, TextView textView) {
        Drawable background = backgroundForDateTimeMap.get(dateTime);
        if (background != null) {
            backgroundView.setBackground(background);
        }
        Integer textColor = textColorForDateTimeMap.get(dateTime);
        if (textColor != null) {
            // The map holds colour resource ids, not colours, and ContextCompat.getColor resolves
            // them. A raw colour value stored there would be treated as a resource id.
            textView.setTextColor(ContextCompat.getColor(context, textColor));
        }
    }

    @Override
    public int getCount() {
        return datetimeList.size();
    }

    @Override
    public DateTime getItem(int position) {
        return datetimeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = NormalDateCellBinding.inflate(LayoutInflater.from(context), parent, false).calendarTv;
        DateTime dateTime = datetimeList.get(position);
        cell.setText(String.valueOf(dateTime.getDay()));
        // Leading and trailing days from the adjacent months get the darker grey, so the shown
        // month stands out.
        cell.setTextColor(dateTime.getMonth() == month ? Color.BLACK
                : ContextCompat.getColor(context, R.color.caldroid_darker_gray));
        // The else-if chain makes a disabled date never look selected or like today, even when it
        // appears in selectedDates.
        if (!isEnabled(dateTime)) {
            cell.setTextColor(CaldroidFragment.disabledTextColor);
            // -1 means the fragment set no disabled drawable, so the bundled disable_cell is used.
            cell.setBackgroundResource(CaldroidFragment.disabledBackgroundDrawable == -1
                    ? R.drawable.disable_cell : CaldroidFragment.disabledBackgroundDrawable);
        } else if (selectedDates != null && selectedDates.contains(dateTime)) {
            cell.setBackgroundColor(ContextCompat.getColor(context, R.color.caldroid_sky_blue));
        } else if (dateTime.equals(getToday())) {
            cell.setBackgroundResource(R.drawable.red_border);
        } else {
            cell.setBackgroundResource(R.drawable.cell_bg);
        }
        // This runs last so the per-date overrides replace the colour and background chosen above.
        setCustomResources(dateTime, cell, cell);
        return cell;
    }
}
