/*
 * Applies a typeface, fetched by name from FontCache's shared instance, to a TextView.
 */
package com.lorvenia.appsourcehub.lorvenia.utils;

import android.widget.TextView;

public class Bindings {
    public static void setFont(TextView textView, String sFontType) {
        textView.setTypeface(FontCache.getInstance().get(sFontType));
    }
}
