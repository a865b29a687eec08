/*
 * Replaces one of Typeface's static default typefaces (DEFAULT, MONOSPACE, SERIF, SANS_SERIF...)
 * with a font from the assets, so views that use that family draw with the app font. The field is
 * written by reflection; where the runtime refuses to write a static final field (JDK 17 and
 * later, as under Robolectric) or the name or asset is wrong, the failure is logged and the
 * default typeface stays as it was. It never throws.
 */
package com.lorvenia.appsourcehub.lorvenia.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

public final class FontsOverride {
    private static final String TAG = "FontsOverride";

    private FontsOverride() {
    }

    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        try {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontAssetName);
            replaceFont(staticTypefaceFieldName, typeface);
        } catch (RuntimeException e) {
            Log.e(TAG, "Cannot load font asset " + fontAssetName, e);
        }
    }

    private static void replaceFont(String staticTypefaceFieldName, Typeface typeface) {
        try {
            Field field = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            field.setAccessible(true);
            field.set(null, typeface);
        } catch (NoSuchFieldException | IllegalAccessException | RuntimeException e) {
            Log.e(TAG, "Cannot replace Typeface." + staticTypefaceFieldName, e);
        }
    }
}
