/*
 * Process-wide holder of the application context and of the one SQLiteOpenHelper that every
 * SugarRecord call goes through. init may be called any number of times (SugarApp calls it, and a
 * splash screen calls it again with an Activity); it always keeps the application context, so an
 * Activity is never leaked. Tables are not created here: SugarRecord creates the table of a model
 * class the first time that class is used, so no class scanning is needed.
 */
package com.lorvenia.orm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashSet;
import java.util.Set;

public class SugarContext {
    private static final String DATABASE_NAME = "lorvenia.db";
    private static final int DATABASE_VERSION = 1;

    private static SugarContext instance;

    private final Context context;
    private final SugarDb sugarDb;
    /** Model classes whose table has been created in this database since init. */
    private final Set<Class<?>> createdTables = new HashSet<>();

    private SugarContext(Context context) {
        this.context = context;
        this.sugarDb = new SugarDb(context);
    }

    /**
     * Opens the database for the application of the given context. A second call for the same
     * application does nothing; a call for another application (a new test run) closes the old
     * helper first.
     */
    public static synchronized void init(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }
        if (instance != null) {
            if (instance.context == appContext) {
                return;
            }
            instance.sugarDb.close();
        }
        instance = new SugarContext(appContext);
    }

    /** The current context, or null before init and after terminate. */
    public static synchronized SugarContext getSugarContext() {
        return instance;
    }

    /** Closes the database; SugarRecord calls fail until init is called again. */
    public static synchronized void terminate() {
        if (instance != null) {
            instance.sugarDb.close();
            instance = null;
        }
    }

    /** The application context the database was opened with. */
    public Context getContext() {
        return context;
    }

    /** The writable database, with the table of the given model class created if it was not. */
    synchronized SQLiteDatabase getDatabase(Class<?> type) {
        SQLiteDatabase db = sugarDb.getWritableDatabase();
        if (type != null && !createdTables.contains(type)) {
            db.execSQL(SugarRecord.createTableSql(type));
            createdTables.add(type);
        }
        return db;
    }

    private static class SugarDb extends SQLiteOpenHelper {
        SugarDb(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Tables are created per model class on first use (CREATE TABLE IF NOT EXISTS).
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Only version 1 exists.
        }
    }
}
