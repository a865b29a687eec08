/*
 * Subclasses the Caldroid calendar so each month grid is built by CalendarAdapter, which receives
 * the activity, month, year, the Caldroid data and the extraData map.
 */
package com.lorvenia.appsourcehub.lorvenia.fragment;

import com.lorvenia.appsourcehub.lorvenia.adapter.CalendarAdapter;
import com.lorvenia.roomorama.caldroid.CaldroidFragment;
import com.lorvenia.roomorama.caldroid.CaldroidGridAdapter;

public class CalendarFragment extends CaldroidFragment {

    @Override
    public CaldroidGridAdapter getNewDatesGridAdapter(int month, int year) {
        return new CalendarAdapter(getActivity(), month, year,
                getCaldroidData(), extraData);
    }
}
