/*
 * SQLite store behind the Quran downloads screen and the playlists, kept in one database file with
 * three tables: download records, playlist entries that link a song to a playlist name, and the
 * list of playlist names. The constructor opens a writable connection into the static database
 * field, which the download methods use, while the playlist methods ask the helper for a writable
 * database on each call. Download rows are read back by column position, so the read methods
 * depend on the column order set in onCreate.
 */
package com.quadevel.prayertimes.quran.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quadevel.prayertimes.allah.utils.LogUtils;
import com.quadevel.prayertimes.quran.model.CreatePlaylist;
import com.quadevel.prayertimes.quran.model.Playlist;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Database1 extends SQLiteOpenHelper
{

	public Context context;
	public static final String DB_NAME = "Downloads.db";
	public static final int VERSION = 2;
	public static final String Downloads_TABLE = "Downloads";
	public static final String Playlist_TABLE = "Playlist";
	public static final String CreatePlaylist_TABLE = "CreatePlaylist";

	// Downloads Table
	public static final String C_ID = "id";
	public static final String C_VideoID = "vid";
	public static final String C_URL = "url";
	public static final String C_Title = "title";
	public static final String C_FileName = "filename";
	public static final String C_Status = "status";
	public static final String C_TotalBytes = "tBytes";
	public static final String C_Downloaded = "downloaded";
	public static final String C_TStatus = "tstatus";
	public static final String C_Speed = "speed";
	public static final String C_quality = "quality";
	public static final String C_AddDate = "date";
	
	//Playlist Table
	public static final String P_ID = "pid";
	public static final String P_NAME = "pname";
    public static final String P_SNAME = "psongname";
    public static final String P_ONLINEURL = "ponlineurl";
    public static final String P_SDCARDURL = "psdcardurl";
    
  //Create Playlist Table
  	public static final String CP_ID = "cpid";
  	public static final String CP_NAME = "cpname";
    

	// Database Object
	public static SQLiteDatabase database;

	public Database1(Context context)
	{
		super(context, DB_NAME, null, VERSION);
		this.context = context;
		// Opening here runs onCreate or onUpgrade when the file is new or older than VERSION,
		// before any query runs.
		database = getWritableDatabase();
	}

	/**
	 * Drops each table before creating it, so a fresh schema is always built in full. The column
	 * order here fixes the indexes that GetDownloads and GetDownloadById read: id at 0 through
	 * quality at 10, with date at 11.
	 */
	public void onCreate(SQLiteDatabase db)
	{
		db.execSQL("drop table if exists " + Downloads_TABLE + ";");
		db.execSQL("create table " + Downloads_TABLE + " ("
				+ C_ID + " integer primary key not null,"
				+ C_VideoID + " text,"
				+ C_URL + " text,"
				+ C_Title + " text,"
				+ C_FileName + " text,"
				+ C_Status + " integer, "
				+ C_TotalBytes + " integer,"
				+ C_Downloaded + " integer, "
				+ C_TStatus + " text, "
				+ C_Speed + " integer, "
				+ C_quality+ " integer, "
				+ C_AddDate + " integer);");
		//Playlist table
		db.execSQL("drop table if exists " + Playlist_TABLE + ";");
		db.execSQL("create table " + Playlist_TABLE + " ("
				+ P_ID + " integer primary key not null,"
				+ P_SNAME + " text,"
				+ P_NAME + " text,"
				+ P_ONLINEURL + " text,"
				+ P_SDCARDURL+ " text);");
		
		//Create Playlist table
		db.execSQL("drop table if exists " + CreatePlaylist_TABLE + ";");
		db.execSQL("create table " + CreatePlaylist_TABLE + " ("
				+ CP_ID + " integer primary key not null,"
				+ CP_NAME+ " text);");

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		// A version 1 file lacks only the date column. ALTER TABLE appends it as the last column,
		// so positions 0 to 10 stay where the readers expect them, and existing rows get NULL for
		// the date.
		if(oldVersion==1)
		{
			db.execSQL("ALTER TABLE "+ Downloads_TABLE + " ADD COLUMN " +  C_AddDate + " integer;");
		}	
	}

	/**
	 * Returns every download newest first, or null when no connection is open; an empty table
	 * gives a zero-length array, not null.
	 */
	public Download[] GetDownloads()
	{
		if (database != null)
		{
			Download temp = new Download();
			Cursor result = database.rawQuery("SELECT * FROM " + Downloads_TABLE
					+ " ORDER BY " + C_AddDate + " DESC", null);
			int i = 0;
			// The array is sized from the row count before the loop, so index i stays within its
			// bounds.
			Download[] toReturn = new Download[result.getCount()];
			result.moveToFirst();
			if (result != null && result.getCount() > 0)
			{
				do
				{
					temp = new Download();
					temp.NotifyID = Integer.valueOf(result.getInt(0));
					temp.VideoID = result.getString(1);
					temp.URL = result.getString(2);
					temp.Title = result.getString(3);
					temp.FileName = result.getString(4);
					temp.Status = Integer.valueOf(result.getInt(5));
					temp.TotalBytes = result.getInt(6);
					temp.Downloaded = result.getInt(7);
					temp.TStatus = result.getString(8);
					temp.Speed = result.getInt(9);
					temp.Quality = result.getInt(10);
					toReturn[i] = temp;
					temp = null;
					i = i + 1;
				} while (result.moveToNext());

			}
			result.close();
			return toReturn;
		}
		return null;
	}

	/**
	 * Looks up one download by its id, which holds the NotifyID; returns null when no row matches
	 * or no connection is open.
	 */
	public Download GetDownloadById(int id)
	{
		if (database != null)
		{
			Download temp = null;
			Cursor result = database.rawQuery(
					"SELECT * FROM " + Downloads_TABLE + " WHERE ("
							+ C_ID + " = " + id + ")", null);
			result.moveToFirst();
			if (result != null && result.getCount() > 0)
			{
				temp = new Download();
				temp.NotifyID = Integer.valueOf(result.getInt(0));
				temp.VideoID = result.getString(1);
				temp.URL = result.getString(2);
				temp.Title = result.getString(3);
				temp.FileName = result.getString(4);
				temp.Status = Integer.valueOf(result.getInt(5));
				temp.TotalBytes = result.getInt(6);
				temp.Downloaded = result.getInt(7);
				temp.TStatus = result.getString(8);
				temp.Speed = result.getInt(9);
				temp.Quality = result.getInt(10);
			}
			result.close();
			return temp;
		}
		return null;
	}

	/**
	 * Inserts a new download keyed by NotifyID and stamps it with the current time in
	 * milliseconds. It returns false without changing anything when a row with that id already
	 * exists, and insertOrThrow raises an SQLException if the insert fails.
	 */
	public Boolean AddDownload(Download item)
	{
		// check if exists
		Cursor result = database.rawQuery("SELECT * FROM "
				+ Downloads_TABLE + " WHERE " + C_ID + " = "
				+ item.NotifyID, null);
		if (result != null && result.getCount() > 0)
		{
			result.close();
			return false;
		} else
			result.close();
		ContentValues cv = new ContentValues();
		cv.put(C_ID, item.NotifyID);
		cv.put(C_VideoID, item.VideoID);
		cv.put(C_URL, item.URL);
		cv.put(C_Title, item.Title);
		cv.put(C_FileName, item.FileName);
		cv.put(C_Status, item.Status);
		cv.put(C_TotalBytes, item.TotalBytes);
		cv.put(C_Downloaded, item.Downloaded);
		cv.put(C_TStatus, item.TStatus);
		cv.put(C_Speed, item.Speed);
		cv.put(C_quality, item.Quality);
		cv.put(C_AddDate, Calendar.getInstance().getTimeInMillis());
		database.insertOrThrow(Downloads_TABLE, C_ID, cv);
		return true;
	}
	
	//Add to Play list
		public void addPlaylist(Playlist obj) {
	        SQLiteDatabase db = this.getWritableDatabase();
	        ContentValues values = new ContentValues();
	        values.put(P_SNAME, obj.getPsongname());
	        values.put(P_NAME, obj.getPname());
	        values.put(P_ONLINEURL, obj.getPonlineurl());
	        values.put(P_SDCARDURL, obj.getPsdcardurl());
	        db.insert(Playlist_TABLE, null, values);
	        LogUtils.i("Inserted" );
	    }
		
		//Create playlist
		public void createPlaylist(CreatePlaylist obj) {
	        SQLiteDatabase db = this.getWritableDatabase();
	        ContentValues values = new ContentValues();
	        values.put(CP_NAME, obj.getCpname());
	        db.insert(CreatePlaylist_TABLE, null, values);
	        LogUtils.i("Inserted" );
	    }

		/**
		 * Returns all playlist names in table order; an empty table gives an empty list.
		 */
		public List<CreatePlaylist> getAllPlaylist() {
			List<CreatePlaylist> objList = new ArrayList<CreatePlaylist>();
	        String selectQuery = "SELECT  * FROM " + CreatePlaylist_TABLE;
	 
	        SQLiteDatabase db = this.getWritableDatabase();
	        Cursor cursor = db.rawQuery(selectQuery, null);
	        if (cursor.moveToFirst()) {
	            do {
	            	CreatePlaylist obj = new CreatePlaylist();
	                obj.setCpid(cursor.getInt(0));
	                obj.setCpname(cursor.getString(1));
	                objList.add(obj);
	            } while (cursor.moveToNext());
	        }
	        cursor.close();
	        return objList;
	    }

		/**
		 * Returns the entries of one playlist by exact name match through a bound parameter. A
		 * null pname becomes the text "null" through String.valueOf, so it matches only rows that
		 * store that text.
		 */
		public List<Playlist> getPlaylistDetails(String pname) {
			List<Playlist> objList = new ArrayList<Playlist>();
	        String selectQuery = "SELECT  * FROM " + Playlist_TABLE+" WHERE " + P_NAME +"=?";
	 
	        SQLiteDatabase db = this.getWritableDatabase();
	        Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(pname) });
	        if (cursor.moveToFirst()) {
	            do {
	            	Playlist obj = new Playlist();
	                obj.setPid(cursor.getInt(0));
	                obj.setPsongname(cursor.getString(1));
	                obj.setPname(cursor.getString(2));
	                obj.setPonlineurl(cursor.getString(3));
	                obj.setPsdcardurl(cursor.getString(4));
	                objList.add(obj);
	            } while (cursor.moveToNext());
	        }
	        cursor.close();
			return objList;
	    }

	
	/**
	 * Rewrites every column of the row whose id equals item.NotifyID except the id and the date,
	 * so the original add time is kept; if no row matches, nothing changes.
	 */
	public void UpdateDownload(Download item)
	{
		ContentValues cv = new ContentValues();
		cv.put(C_VideoID, item.VideoID);
		cv.put(C_URL, item.URL);
		cv.put(C_Title, item.Title);
		cv.put(C_FileName, item.FileName);
		cv.put(C_Status, item.Status);
		cv.put(C_TotalBytes, item.TotalBytes);
		cv.put(C_Downloaded, item.Downloaded);
		cv.put(C_TStatus, item.TStatus);
		cv.put(C_Speed, item.Speed);
		cv.put(C_quality, item.Quality);
		database.update(Downloads_TABLE, cv, C_ID + " = ?",
				new String[]
				{ Integer.toString(item.NotifyID) });
	}

	public void DeleteDownload(int id)
	{
		database.execSQL("DELETE FROM " + Downloads_TABLE + " WHERE ("
				+ C_ID + " = " + id + ")");
	}

	public void Clear()
	{
		database.execSQL("DELETE FROM " + Downloads_TABLE);
	}

	/**
	 * Removes rows whose status is Download.COMPLETE (1), leaving failed, stopped and in-progress
	 * records.
	 */
	public void DeleteCompleted()
	{
		database.execSQL("DELETE FROM " + Downloads_TABLE + " WHERE ("
				+ C_Status + " = " + Download.COMPLETE + ")");
	}

	/**
	 * Looks up a string resource by its name at run time; getIdentifier returns 0 for an unknown
	 * name, and getString(0) then throws Resources.NotFoundException.
	 */
	public String getString(String _id)
	{
		int id = context.getResources().getIdentifier(_id, "string",
				context.getPackageName());
		return context.getString(id);
	}

}
