/*
 * Process-wide registry of typefaces by key. addFont only records which asset file a key names;
 * get loads the file the first time it is asked for and then returns the same Typeface, and keys
 * naming the same file share one Typeface. The assets are read through the application context
 * that SugarContext holds (SugarApp initialises it before any Application subclass here registers
 * its fonts). get returns null for a key never added, and also when the context is not there yet
 * or the file cannot be loaded; TextView.setTypeface(null) then keeps the default typeface.
 */
package com.lorvenia.appsourcehub.lorvenia.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import com.lorvenia.orm.SugarContext;

import java.util.HashMap;
import java.util.Map;

public class FontCache {
    private static final String TAG = "FontCache";

    private static FontCache instance;

    /** Key -> asset path, as given to addFont. */
    private final Map<String, String> fontAssets = new HashMap<>();
    /** Asset path -> loaded typeface. */
    private final Map<String, Typeface> typefaces = new HashMap<>();

    private FontCache() {
    }

    public static synchronized FontCache getInstance() {
        if (instance == null) {
            instance = new FontCache();
        }
        return instance;
    }

    /** Registers (or re-points) a key; the file is read on the first get of any key naming it. */
    public synchronized void addFont(String key, String assetPath) {
        fontAssets.put(key, assetPath);
    }

    public synchronized Typeface get(String key) {
        String assetPath = fontAssets.get(key);
        if (assetPath == null) {
            return null;
        }
        Typeface typeface = typefaces.get(assetPath);
        if (typeface != null) {
            return typeface;
        }
        SugarContext sugarContext = SugarContext.getSugarContext();
        Context context = sugarContext == null ? null : sugarContext.getContext();
        if (context == null) {
            Log.e(TAG, "No application context yet to load " + assetPath);
            return null;
        }
        try {
            typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
        } catch (RuntimeException e) {
            Log.e(TAG, "Cannot load font asset " + assetPath, e);
            return null;
        }
        typefaces.put(assetPath, typeface);
        return typeface;
    }
}
