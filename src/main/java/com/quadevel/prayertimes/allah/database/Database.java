/*
 * Reads the bundled 99_names_duas.db database and turns joined rows into AllahNames objects. Each
 * query joins a content table with its phonetics table on a shared id. It then walks the cursor
 * from the first row, copies columns by position into setters, closes the cursor and returns the
 * list. The list is empty when no rows match.
 */
package com.quadevel.prayertimes.allah.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quadevel.prayertimes.allah.model.AllahNames;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.List;

public class Database extends SQLiteAssetHelper {

    //database
    private static final String DATABASE_NAME = "99_names_duas.db";
    private static final int DATABASE_VERSION = 1;

    //tables names
    public static final String TABLE_NAMES = "names";
    public static final String TABLE_DUAS = "duas";
    public static final String TABLE_PNAMES = "phonetics_names";
    public static final String TABLE_PDUAS = "phonetics_duas";


    //fields names
    public static final String KEY_PHONE_NUMBER = "user_mobile";


    public Database(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    public List<AllahNames> getAllDuas() {
        SQLiteDatabase db = getReadableDatabase();
        // Only duas whose id is in the fixed set 1, 3, 5, 7, 8, 9, 10, 11 are returned. The column
        // order here fixes cursor indexes 0 to 4 read below, so reordering the select means
        // changing the getters too.
        String selectQuery = "select d.id,d.name,language_en,language_eu,language_ar from duas as d,phonetics_duas as pd where d.id=pd.id and d.id in(1,3,5,7,8,9,10,11)";
        Cursor cursor = db.rawQuery(selectQuery, null);
        List<AllahNames> duas = new ArrayList<>();
        // moveToFirst returns false on an empty result, so the loop body never runs and an empty
        // list is returned.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                AllahNames n = new AllahNames();
                n.setId(cursor.getInt(0));
                n.setName(cursor.getString(1));
                n.setLanguage_en(cursor.getString(2));
                n.setLanguage_eu(cursor.getString(3));
                n.setLanguage_ar(cursor.getString(4));
                duas.add(n);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return duas;
    }

    public List<AllahNames> getAllahNames() {
        SQLiteDatabase db = getReadableDatabase();
        // No Arabic column is selected, so language_ar is never set on these objects. Names with
        // no matching phonetics_names id are dropped by the join.
        String selectQuery = "SELECT n.id,name,language_en,language_eu FROM names as n,phonetics_names as p WHERE n.id=p.id";
        Cursor cursor = db.rawQuery(selectQuery, null);
        List<AllahNames> names = new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                AllahNames n = new AllahNames();
                n.setId(cursor.getInt(0));
                n.setName(cursor.getString(1));
                n.setLanguage_en(cursor.getString(2));
                n.setLanguage_eu(cursor.getString(3));
                names.add(n);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return names;
    }



}
