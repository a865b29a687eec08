/*
 * The date cell of normal_date_cell: a plain TextView that the grid adapter fills with the day
 * number, its text colour and its background.
 */
package com.lorvenia.roomorama.caldroid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CellView extends TextView {

    public CellView(Context context) {
        super(context);
    }

    public CellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
