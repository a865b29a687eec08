/*
 * Window helpers. setStatusBarColor paints the status bar with the app's colorPrimaryDark (the
 * splash screen calls it before its layout is shown).
 */
package com.quadevel.prayertimes.allah.utils;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.quadevel.prayertimes.allah.R;

public class ScreenUtils {

    private ScreenUtils() {
    }

    public static void setStatusBarColor(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
    }
}
