/*
 * Keeps a per-day list of cities in a local SQLite table, one row per city with its code,
 * coordinates, distance and the date it was stored. Rows are written with addData, read by code
 * with getData or as today's list with getAllData, and rewritten by row id with updateData.
 * getAllData first purges rows not dated CommonUtils.tglNow(), so a row stored on an earlier day
 * is gone the next time the list is read.
 */
package com.bravazo.film.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.bravazo.film.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class CityDataHandler extends SQLiteOpenHelper {
    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "movie_city";
    // City table name
    private static final String TABLE = "movie_city";
    // City Table Columns names
    private static final String KEY_ID = "id";
    /**
     * Cursor reads use positions 0 to 7 in the order onCreate creates these columns, so reordering
     * the columns shifts every getString index.
     */
    private static final String KEY_CITY_ID = "id_city";
    private static final String KEY_CODE = "code";
    private static final String KEY_NAME = "name";
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_LONGITUDE = "longitude";
    private static final String KEY_DISTANCE = "distance";
    private static final String KEY_DATE = "date";

    /**
     * The database file and its table are both named movie_city. Raising DATABASE_VERSION triggers
     * onUpgrade, which drops the table and every stored row.
     */
    public CityDataHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is an INTEGER PRIMARY KEY, so SQLite assigns it when addData inserts a row without
        // one.
        String CREATE_DATA_TABLE = "CREATE TABLE " + TABLE + "("
            + KEY_ID + " INTEGER PRIMARY KEY," + KEY_CITY_ID + " INTEGER," + KEY_CODE + " TEXT,"
            + KEY_NAME + " TEXT,"
            + KEY_LATITUDE + " TEXT," + KEY_LONGITUDE + " TEXT,"
            + " " + KEY_DISTANCE + " TEXT, "
            + KEY_DATE + " TEXT"
            + ")";
        db.execSQL(CREATE_DATA_TABLE);
    }

    // Upgrade
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        // Create tables again
        onCreate(db);
    }

    /**
     * All CRUD(Create, Read, Update, Delete) Operations
     */
    // Adding new Data
    public void addData(CityData data) {
        // The row id is not put, so each call inserts a new row even when a city with the same
        // code already exists; getData then returns the first match.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_CITY_ID, data.getCityId());
        values.put(KEY_CODE, data.getCode());
        values.put(KEY_NAME, data.getName());
        values.put(KEY_LATITUDE, data.getLatitude());
        values.put(KEY_LONGITUDE, data.getLongitude());
        values.put(KEY_DISTANCE, data.getDistance());
        values.put(KEY_DATE, data.getDate());
        // Inserting Row
        db.insert(TABLE, null, values);
        db.close();
    }

    // Getting single Data by code
    public CityData getData(String code) {
        // Fetches by code; with no match it gives null, and the shared connection is closed
        // afterwards.
        SQLiteDatabase db = this.getReadableDatabase();
        try {
            // The code is bound as a selection argument, not concatenated into the SQL.
            Cursor cursor = db.query(TABLE, new String[]{ KEY_ID, KEY_CITY_ID,
                    KEY_CODE, KEY_NAME, KEY_LATITUDE, KEY_LONGITUDE, KEY_DISTANCE, KEY_DATE }, KEY_CODE + "=?",
                    new String[]{ code }, null, null, null, null);
            // If no row has this code, the cursor is closed and null is returned; the finally
            // block still closes the database.
            if (!cursor.moveToFirst()) {
                cursor.close();
                return null;
            }
            // Column 0 is read as a string and parsed back into the int row id.
            CityData data = new CityData(Integer.parseInt(cursor.getString(0)), cursor.getString(1),
                cursor.getString(2), cursor.getString(3), cursor.getString(4),
                cursor.getString(5), cursor.getString(6), cursor.getString(7));
            cursor.close();
            return data;
        }
        finally {
            db.close();
        }
    }

    // Getting All Data of today, after removing older rows
    public List<CityData> getAllData() {
        // Counts rows whose date differs from today and purges only when there are any. Example:
        // with three rows of which one is today's, the count is 2, deleteData removes those two,
        // and the query below returns one city.
        if(getDataCount(false) > 0){
            deleteData();
        }

        List<CityData> list = new ArrayList<CityData>();
        // Select All Query Today
        String todayQuery = "SELECT  * FROM " + TABLE + " WHERE date ='"+ CommonUtils.tglNow() +"'";
        // getWritableDatabase reopens the database even after deleteData has closed it.
        SQLiteDatabase db = this.getWritableDatabase();
        try {

            Cursor cursor = db.rawQuery(todayQuery, null);

            // Looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                // Runs once per row. An empty result skips the loop and returns an empty list.
                do {
                    CityData city = new CityData();
                    city.setID(Integer.parseInt(cursor.getString(0)));
                    city.setCityId(cursor.getString(1));
                    city.setCode(cursor.getString(2));
                    city.setName(cursor.getString(3));
                    city.setLatitude(cursor.getString(4));
                    city.setLongitude(cursor.getString(5));
                    city.setDistance(cursor.getString(6));
                    city.setDate(cursor.getString(7));
                    // Adding city to list
                    list.add(city);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        finally {
            db.close();
        }
        // return list
        return list;
    }

    // Update City
    public int updateData(CityData data) {
        // Matches on row id, so data must carry the id read from the table. The return value is
        // the number of rows changed, which is 0 when no row has that id.
        SQLiteDatabase db = this.getWritableDatabase();
        Log.e("Update",data.getName()+"sampe:"+data.getDistance());
        ContentValues values = new ContentValues();
        values.put(KEY_CITY_ID, data.getCityId());
        values.put(KEY_CODE, data.getCode());
        values.put(KEY_NAME, data.getName());
        values.put(KEY_LATITUDE, data.getLatitude());
        values.put(KEY_LONGITUDE, data.getLongitude());
        values.put(KEY_DISTANCE, data.getDistance());
        values.put(KEY_DATE, data.getDate());
        // updating row
        return db.update(TABLE, values, KEY_ID + " = ?",
            new String[]{String.valueOf(data.getID())});
    }

    // Deleting all Data whose date is not today
    public void deleteData() {
        // Removes every row whose date string is not today's. Rows with a null date stay, because
        // a comparison with NULL is never true in SQL.
        String tgl_now = CommonUtils.tglNow();
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE, "date" + " <> '" + tgl_now +"'", null);
        db.close();
    }

    // Getting Data Count
    public int getDataCount(Boolean today) {
        // Get Date now
        String tgl_now = CommonUtils.tglNow();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE + " WHERE date <> '" + tgl_now +"'";
        // Select Today Query
        String todayQuery = "SELECT  * FROM " + TABLE + " WHERE date = '" + tgl_now +"'";
        // today true counts rows dated today, and false counts rows from any other date. The
        // Boolean is unboxed by the ternary, so passing null throws NullPointerException.
        SQLiteDatabase db = this.getReadableDatabase();
        // check get all data or get data by today
        Cursor cursor = today ? db.rawQuery(todayQuery, null) : db.rawQuery(selectQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
}
