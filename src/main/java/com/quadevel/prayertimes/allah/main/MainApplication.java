/*
 * Holds process-wide application state. onCreate stores the application context and this instance
 * in static fields, opens the default shared preferences and registers the Raleway-Light font with
 * FontsOverride and FontCache. The static resource and string helpers read through that stored
 * context, so they depend on onCreate having run first. The class also keeps the last known
 * latitude and longitude as strings, passes low-memory callbacks to weakly held listeners and
 * lazily builds one shared five-thread executor.
 */
package com.quadevel.prayertimes.allah.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.lorvenia.appsourcehub.lorvenia.utils.FontCache;
import com.lorvenia.appsourcehub.lorvenia.utils.FontsOverride;
import com.lorvenia.orm.SugarApp;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class MainApplication extends SugarApp {

    private static final String CLIENT_KEY = "ApNk5Ok/btbEO4w/bOeFsT71YIPG7aVCjbRYYnna5zjNrX4oYlNT0LTG4fAbf8FSi8fYfarzGfmlV4uUJWQirVMyhgNMH8pA3nEygnQTVvJF6amscxRPrB4DbDwUeKt311JNQRKBC93ic+BFTEoh+erMeD6F8PG4su67KQK9ACZmZ625eZjydWF0nsujC+31HXcb7PXFEKTuCyX5zcBKoIvQx/C2rRRzbyH3uQFzD4V5cX+wgAiv9vIKhs/B9y7SrEK+znwkcsojrXuM2zoVAEpsF7lG/X8uE21hd1b8kOR/6XCEGAZKXHc2jMi9VzmWEiR1sI1PT9IfevgN8xh6gAFEAwHWyUV7OL7awcUgDSiXSGODppzuC8aB2xM/9wbJtrGy0GsAHL/IY5QPV5XAjkBd8k5PdrENBFaD9QDyUZUJJrBcNdvdKlA0FFPTtiN0H32S1S5gRysi/i4tMVtes40/2qkS5iyfW4h+I9WRTiqUE4HrnuUXEVe+wYgD49paw2Y67Df5OlQw3N9K6oDXlfMgR03Nuee/swOGQyiRA/M=";

    private final boolean userHasConsented = true;
    private static final String TAG_DATA_COLLECTION = "preferences_data_collection";
    public String currentLatitude, currentLongitude; // variable to store current latitude and longitude
    private SharedPreferences prvPref;
    private SharedPreferences.Editor prevEditor;
    private static MainApplication mInstance;
    private static Context context;

    String userName, friendName, FriendId,userId;
    boolean isPassiveBackground;
    boolean isTest;

    @Override
    public void onCreate() {
        super.onCreate();
        context=null;
        context = getApplicationContext();
        prvPref = PreferenceManager.getDefaultSharedPreferences(this);
        prevEditor = prvPref.edit();
        // One font file is registered under three FontCache keys, so the keys differ only in the
        // name used to look it up.
        FontsOverride.setDefaultFont(context, "MONOSPACE", "Raleway-Light.ttf");
        FontCache.getInstance().addFont("tvfont", "Raleway-Light.ttf");
        FontCache.getInstance().addFont("etfont", "Raleway-Light.ttf");
        FontCache.getInstance().addFont("btnfont", "Raleway-Light.ttf");
        // The listener list is created only here, so register, unregister and onLowMemory all need
        // onCreate to have run first, or they dereference a null list.
        mLowMemoryListeners = new ArrayList<WeakReference<OnLowMemoryListener>>();
        mInstance = this;

    }

    /**
     * Returns null until onCreate has run; getAppResources and both getAppString overloads
     * dereference it and so share that precondition.
     */
    public static Context getGlobalContext() {
        return context;
    }

    public static Resources getAppResources() {
        return getGlobalContext().getResources();
    }

    /**
     * The varargs are format arguments for the string resource: a resource "%1$s left" with param
     * "5" yields "5 left".
     */
    public static String getAppString(int resId, Object... param) {
        return getAppResources().getString(resId, param);
    }

    public static String getAppString(int resId) {
        return getAppResources().getString(resId);
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
    }


    /**
     * A null latitude is replaced by "0.0" and that default is stored, so later calls return it
     * until setCurrentLatitude replaces it; the value is never parsed or range-checked.
     */
    public String getCurrentLatitude() {
        if (currentLatitude == null) {
            currentLatitude = "0.0";
        }

        return currentLatitude;
    }


    public void setCurrentLatitude(String currentLatitude) {
        this.currentLatitude = currentLatitude;
    }

    public String getCurrentLongitude() {
        if (currentLongitude == null) {
            currentLongitude = "0.0";
        }
        return currentLongitude;
    }

    public void setCurrentLongitude(String currentLongitude) {
        this.currentLongitude = currentLongitude;
    }

    public interface OnLowMemoryListener {
        public void onLowMemoryReceived();
    }

    /**
     * Weak references let listeners be garbage-collected without unregistering; cleared entries
     * are pruned lazily by unregister and onLowMemory.
     */
    private ArrayList<WeakReference<OnLowMemoryListener>> mLowMemoryListeners;

    public void registerOnLowMemoryListener(OnLowMemoryListener onLowMemoryListener) {
        if (onLowMemoryListener != null) {
            mLowMemoryListeners.add(new WeakReference<MainApplication.OnLowMemoryListener>(onLowMemoryListener));
        }
    }

    /**
     * Removes both the matching listener and any cleared references. The index advances only when
     * nothing is removed, so the element shifted into slot i is checked next, and every registered
     * copy of the listener is dropped.
     */
    public void unregisterOnLowMemoryListener(OnLowMemoryListener onLowMemoryListener) {
        if (onLowMemoryListener != null) {
            int i = 0;
            while (i < mLowMemoryListeners.size()) {
                final OnLowMemoryListener listener = mLowMemoryListeners.get(i).get();
                if (listener == null || listener == onLowMemoryListener) {
                    mLowMemoryListeners.remove(i);
                } else {
                    i++;
                }
            }
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        // Same index pattern as unregister: cleared references are removed in place, and live
        // listeners are called in registration order.
        int i = 0;
        while (i < mLowMemoryListeners.size()) {
            final OnLowMemoryListener listener = mLowMemoryListeners.get(i).get();
            if (listener == null) {
                mLowMemoryListeners.remove(i);
            } else {
                listener.onLowMemoryReceived();
                i++;
            }
        }
    }


    private static final int CORE_POOL_SIZE = 5;
    private ExecutorService mExecutorService;

    /**
     * Threads are numbered from 1 in creation order, so names end in #1, #2 and so on.
     */
    private static final ThreadFactory sThreadFactory = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, "GreenDroid thread #" + mCount.getAndIncrement());
        }
    };

    /**
     * Builds the pool on the first call and returns that same pool afterwards; at most five tasks
     * run at once and further tasks wait in the queue.
     */
    public ExecutorService getExecutor() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newFixedThreadPool(CORE_POOL_SIZE, sThreadFactory);
        }
        return mExecutorService;
    }


    /**
     * Null until onCreate has stored this instance.
     */
    public static MainApplication getInstance() {
        return mInstance;
    }




}
