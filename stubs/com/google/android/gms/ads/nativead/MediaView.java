/*
 * Stand-in for the Google Mobile Ads media view (not served at a usable version): a plain
 * FrameLayout that layouts can inflate. It never shows media.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
