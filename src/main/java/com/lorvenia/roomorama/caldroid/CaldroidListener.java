/*
 * Callbacks of CaldroidFragment. Only onSelectDate must be written; the others do nothing unless
 * overridden. onDateClick comes for every tapped cell, onSelectDate only for enabled dates.
 */
package com.lorvenia.roomorama.caldroid;

import android.view.View;

import java.util.Date;

public abstract class CaldroidListener {

    /** An enabled date was tapped. */
    public abstract void onSelectDate(Date date, View view);

    /** Any date cell was tapped (before onSelectDate). */
    public void onDateClick(Date date, View view) {
    }

    /** A date cell was long pressed. */
    public void onLongClickDate(Date date, View view) {
    }

    /** The shown month changed through the arrows; month is 1..12. */
    public void onChangeMonth(int month, int year) {
    }

    /** The fragment's views exist (the arrows can be reached). */
    public void onCaldroidViewCreated() {
    }
}
