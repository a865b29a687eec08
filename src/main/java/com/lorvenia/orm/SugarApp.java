/*
 * Application base class that opens the model database when the process starts and closes it
 * when the process is terminated. Subclasses that override onCreate or onTerminate must call the
 * super method, or SugarRecord calls fail because SugarContext was never initialised.
 */
package com.lorvenia.orm;

import android.app.Application;

public class SugarApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SugarContext.init(this);
    }

    @Override
    public void onTerminate() {
        SugarContext.terminate();
        super.onTerminate();
    }
}
