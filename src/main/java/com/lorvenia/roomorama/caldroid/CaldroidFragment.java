/*
 * A month calendar: previous/next arrows around the month and year title, a weekday header
 * (Sunday first) and a grid of date cells from getNewDatesGridAdapter. Arguments: "month" (1..12)
 * and "year" pick the first month shown (default: this month); "sixWeeksInCalendar" (default
 * true) always shows 42 cells. Swiping is not offered, so "enableSwipe" is read by no one.
 *
 * A tap on a cell calls CaldroidListener.onDateClick and, for an enabled date, onSelectDate; a
 * long press calls onLongClickDate. The arrows move one month, call onChangeMonth and send the
 * app-local broadcast LEFT_RIGHT_CLICKED, which the hosting screen listens for.
 *
 * Selected dates, per-date background drawables and text colours (colour resource ids) may be
 * set before the fragment is shown; refreshView redraws the grid with them.
 */
package com.lorvenia.roomorama.caldroid;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.allah.databinding.CalendarViewBinding;
import com.quadevel.prayertimes.allah.databinding.DateGridFragmentBinding;

import hirondelle.date4j.DateTime;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CaldroidFragment extends Fragment {
    /** Broadcast action sent (to this app only) when an arrow changes the month. */
    public static final String LEFT_RIGHT_CLICKED = "left_right_clicked";

    public static final String MONTH = "month";
    public static final String YEAR = "year";
    public static final String SIX_WEEKS_IN_CALENDAR = "sixWeeksInCalendar";

    // Keys of getCaldroidData().
    static final String SELECTED_DATES = "selectedDates";
    static final String DISABLE_DATES = "disableDates";
    static final String MIN_DATE_TIME = "minDateTime";
    static final String MAX_DATE_TIME = "maxDateTime";
    static final String BACKGROUND_FOR_DATES = "backgroundForDates";
    static final String TEXT_COLOR_FOR_DATES = "textColorForDates";

    /** Text colour (a colour int) of disabled dates. */
    public static int disabledTextColor = Color.GRAY;
    /** Background resource of disabled dates; -1 for the default. */
    public static int disabledBackgroundDrawable = -1;

    protected int month = -1;
    protected int year = -1;
    protected boolean sixWeeksInCalendar = true;
    protected ArrayList<DateTime> selectedDates = new ArrayList<>();
    protected ArrayList<DateTime> disableDates = new ArrayList<>();
    protected DateTime minDateTime;
    protected DateTime maxDateTime;
    protected Map<DateTime, Drawable> backgroundForDateTimeMap = new HashMap<>();
    protected Map<DateTime, Integer> textColorForDateTimeMap = new HashMap<>();
    protected Map<String, Object> caldroidData = new HashMap<>();
    protected Map<String, Object> extraData = new HashMap<>();

    private CaldroidListener caldroidListener;
    private Button leftArrowButton;
    private Button rightArrowButton;
    private TextView monthTitleTextView;
    private GridView dateGridView;

    /** The adapter of the month's cells; subclasses return their own. */
    public CaldroidGridAdapter getNewDatesGridAdapter(int month, int year) {
        return new CaldroidGridAdapter(getActivity(), month, year, getCaldroidData(), extraData);
    }

    /** The calendar's state for the grid adapter. */
    public Map<String, Object> getCaldroidData() {
        caldroidData.put(SELECTED_DATES, selectedDates);
        caldroidData.put(DISABLE_DATES, disableDates);
        caldroidData.put(MIN_DATE_TIME, minDateTime);
        caldroidData.put(MAX_DATE_TIME, maxDateTime);
        caldroidData.put(SIX_WEEKS_IN_CALENDAR, sixWeeksInCalendar);
        caldroidData.put(BACKGROUND_FOR_DATES, backgroundForDateTimeMap);
        caldroidData.put(TEXT_COLOR_FOR_DATES, textColorForDateTimeMap);
        return caldroidData;
    }

    /** Data for subclasses' adapters, passed through unchanged. */
    public Map<String, Object> getExtraData() {
        return extraData;
    }

    /** Takes the arguments saved under key in a saved instance state, if any. */
    public void restoreStatesFromKey(Bundle savedInstanceState, String key) {
        if (savedInstanceState != null && savedInstanceState.getBundle(key) != null) {
            setArguments(savedInstanceState.getBundle(key));
        }
    }

    public void setCaldroidListener(CaldroidListener caldroidListener) {
        this.caldroidListener = caldroidListener;
    }

    public Button getLeftArrowButton() {
        return leftArrowButton;
    }

    public void clearSelectedDates() {
        selectedDates.clear();
    }

    /** Selects every date from fromDate to toDate, both included. */
    public void setSelectedDates(Date fromDate, Date toDate) {
        if (fromDate == null || toDate == null) {
            return;
        }
        selectedDates.clear();
        DateTime to = toDateTime(toDate);
        for (DateTime d = toDateTime(fromDate); !d.gt(to); d = d.plusDays(1)) {
            selectedDates.add(d);
        }
    }

    public void setBackgroundDrawableForDate(Drawable drawable, Date date) {
        if (date != null) {
            backgroundForDateTimeMap.put(toDateTime(date), drawable);
        }
    }

    /** colorRes is a colour resource id. */
    public void setTextColorForDate(int colorRes, Date date) {
        if (date != null) {
            textColorForDateTimeMap.put(toDateTime(date), colorRes);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        Calendar now = Calendar.getInstance();
        if (args != null) {
            month = args.getInt(MONTH, month);
            year = args.getInt(YEAR, year);
            sixWeeksInCalendar = args.getBoolean(SIX_WEEKS_IN_CALENDAR, true);
        }
        if (month < 1 || month > 12 || year < 1) {
            month = now.get(Calendar.MONTH) + 1;
            year = now.get(Calendar.YEAR);
        }

        ViewGroup root = (ViewGroup) CalendarViewBinding.inflate(inflater, container, false).getRoot();
        leftArrowButton = root.findViewById(R.id.calendar_left_arrow);
        rightArrowButton = root.findViewById(R.id.calendar_right_arrow);
        monthTitleTextView = root.findViewById(R.id.calendar_month_year_textview);
        leftArrowButton.setOnClickListener(v -> prevMonth());
        rightArrowButton.setOnClickListener(v -> nextMonth());

        ArrayList<String> weekdays = new ArrayList<>();
        SimpleDateFormat weekday = new SimpleDateFormat("EEE");
        for (int i = 0; i < 7; i++) {
            weekdays.add(weekday.format(toDate(DateTime.forDateOnly(2023, 1, 1).plusDays(i)))); // a Sunday
        }
        GridView weekdayGridView = root.findViewById(R.id.weekday_gridview);
        weekdayGridView.setAdapter(new ArrayAdapter<>(inflater.getContext(), R.layout.weekday_textview, weekdays));

        dateGridView = DateGridFragmentBinding.inflate(inflater, root, true).calendarGridview;
        dateGridView.setOnItemClickListener((parent, view, position, id) -> {
            DateTime dateTime = (DateTime) parent.getItemAtPosition(position);
            if (caldroidListener != null) {
                caldroidListener.onDateClick(toDate(dateTime), view);
                if (((CaldroidGridAdapter) parent.getAdapter()).isEnabled(dateTime)) {
                    caldroidListener.onSelectDate(toDate(dateTime), view);
                }
            }
        });
        dateGridView.setOnItemLongClickListener((parent, view, position, id) -> {
            if (caldroidListener != null) {
                caldroidListener.onLongClickDate(toDate((DateTime) parent.getItemAtPosition(position)), view);
            }
            return true;
        });

        refreshView();
        if (caldroidListener != null) {
            caldroidListener.onCaldroidViewCreated();
        }
        return root;
    }

    /** Redraws the title and the grid with the current month and state. */
    public void refreshView() {
        if (dateGridView == null || getActivity() == null) {
            return;
        }
        monthTitleTextView.setText(new SimpleDateFormat("MMMM yyyy").format(toDate(DateTime.forDateOnly(year, month, 1))));
        dateGridView.setAdapter(getNewDatesGridAdapter(month, year));
    }

    public void prevMonth() {
        changeMonth(-1);
    }

    public void nextMonth() {
        changeMonth(1);
    }

    private void changeMonth(int step) {
        month += step;
        if (month < 1) {
            month = 12;
            year--;
        } else if (month > 12) {
            month = 1;
            year++;
        }
        refreshView();
        if (caldroidListener != null) {
            caldroidListener.onChangeMonth(month, year);
        }
        if (getActivity() != null) {
            getActivity().sendBroadcast(new Intent(LEFT_RIGHT_CLICKED).setPackage(getActivity().getPackageName()));
        }
    }

    static DateTime toDateTime(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return DateTime.forDateOnly(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
    }

    static Date toDate(DateTime dateTime) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(dateTime.getYear(), dateTime.getMonth() - 1, dateTime.getDay());
        return cal.getTime();
    }
}
