/*
 * Caches theater records in their own SQLite database, one row per theater with city, location,
 * distance and a date string stamped on each row. The date string from CommonUtils.tglNow() acts
 * as a freshness key. getAllData first calls getDataCount(false), and if any rows carry another
 * date, deleteData removes them before the city query runs, so callers see only rows stamped with
 * the current date. getData filters on that date too. addData writes new rows, and updateData
 * rewrites a row in place by its id.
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

public class TheaterHandler extends SQLiteOpenHelper {

    /**
     * Raising this number triggers onUpgrade, which drops every cached theater.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String DATABASE_NAME = "movie_theater";

    private static final String TABLE = "movie_theater";

    /**
     * INTEGER PRIMARY KEY makes this column an alias for the rowid, so SQLite sets it on insert
     * and it is never null.
     */
    private static final String KEY_ID = "id";

    private static final String KEY_THEATER_ID = "id_theater";

    private static final String KEY_CITY_ID = "id_city";

    private static final String KEY_NAME = "name";

    private static final String KEY_ADDRESS = "address";

    private static final String KEY_THUMB = "thumb";

    private static final String KEY_LATITUDE = "latitude";

    private static final String KEY_LONGITUDE = "longitude";

    private static final String KEY_DISTANCE = "distance";

    private static final String KEY_DATE = "date";

    public TheaterHandler(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // The column order fixes the cursor indexes read in getAllData: id is 0, id_theater 1,
        // id_city 2, and so on up to date at 9.
        String CREATE_DATA_TABLE = "CREATE TABLE movie_theater("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_THEATER_ID + " INTEGER,"
                + KEY_CITY_ID + " INTEGER," + KEY_NAME + " TEXT,"
                + KEY_ADDRESS + " TEXT," + KEY_THUMB + " TEXT,"
                + KEY_LATITUDE + " TEXT," + KEY_LONGITUDE + " TEXT, "
                + KEY_DISTANCE + " TEXT, "
                + KEY_DATE + " TEXT" + ")";

        db.execSQL(CREATE_DATA_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS movie_theater");

        onCreate(db);
    }

    public void addData(Theater data) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        // id is not put, so SQLite picks the rowid. Numeric-looking text written to the INTEGER
        // columns id_theater and id_city is stored as integers through type affinity.
        values.put(KEY_THEATER_ID, data.getTheaterID());
        values.put(KEY_CITY_ID, data.getCityID());
        values.put(KEY_NAME, data.getName());
        values.put(KEY_ADDRESS, data.getAddress());
        values.put(KEY_THUMB, data.getThumb());
        values.put(KEY_LATITUDE, data.getLatitude());
        values.put(KEY_LONGITUDE, data.getLongitude());
        values.put(KEY_DISTANCE, data.getDistance());
        values.put(KEY_DATE, data.getDate());

        db.insert(TABLE, null, values);
        db.close();
    }

    public Theater getData(int id) {

        SQLiteDatabase db = this.getReadableDatabase();

        String tgl = CommonUtils.tglNow();

        try {
            // Finds a theater by its theater id, limited to rows stamped with today's date. With
            // no match it gives null.
            Cursor cursor = db.query(TABLE, new String[]{KEY_ID, KEY_THEATER_ID,
                            KEY_CITY_ID, KEY_NAME, KEY_ADDRESS, KEY_THUMB, KEY_LATITUDE,
                            KEY_LONGITUDE, KEY_DISTANCE, KEY_DATE}, KEY_THEATER_ID + "=? AND " + KEY_DATE + "=?",
                    new String[]{String.valueOf(id), tgl}, null, null, null, null);
            if (!cursor.moveToFirst()) {
                cursor.close();
                return null;
            }

            // Column 0 holds the rowid, so parseInt never sees null. The other columns map one to
            // one onto the Theater constructor parameters.
            Theater data = new Theater(Integer.parseInt(cursor
                    .getString(0)), cursor.getString(1),
                    cursor.getString(2), cursor.getString(3),
                    cursor.getString(4),
                    cursor.getString(5),
                    cursor.getString(6),
                    cursor.getString(7), cursor.getString(8),
                    cursor.getString(9));
            cursor.close();

            return data;

        } finally {
            // Closes the handle on every exit, including the early null return.
            db.close();
        }
    }

    public List<Theater> getAllData(String city_id) {

        // Purging rows with a different date first means the query below never returns stale
        // theaters. It removes stale rows for every city, not only city_id. deleteData closes its
        // handle, so a fresh one is opened below.
        if (getDataCount(false) > 0)
            deleteData();

        List<Theater> dataList = new ArrayList<Theater>();

        String tgl = CommonUtils.tglNow();

        SQLiteDatabase db = this.getWritableDatabase();

        try {

            // city_id is bound as text. Because id_city has INTEGER affinity, SQLite converts the
            // bound value numerically before comparing, so "12" matches a stored 12.
            String selectQuery = "SELECT * FROM movie_theater WHERE "
                    + KEY_CITY_ID + " = ? AND "
                    + KEY_DATE + "=?";

            Log.e("query", selectQuery);

            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(city_id), tgl});

            // An empty result skips the loop, so callers get an empty list rather than null.
            if (cursor.moveToFirst()) {
                do {

                    Theater data = new Theater();

                    data.setID(Integer.parseInt(cursor.getString(0)));
                    data.setTheaterID(cursor.getString(1));
                    data.setCityID(cursor.getString(2));
                    data.setName(cursor.getString(3));
                    data.setAddress(cursor.getString(4));
                    data.setThumb(cursor.getString(5));
                    data.setLatitude(cursor.getString(6));
                    data.setLongitude(cursor.getString(7));
                    data.setDistance(cursor.getString(8));
                    data.setDate(cursor.getString(9));

                    dataList.add(data);

                } while (cursor.moveToNext());
            }
            cursor.close();
        } finally {
            db.close();
        }
        return dataList;
    }

    /**
     * Rewrites all columns except id on the row whose id is data.getID(). It returns the number of
     * rows changed, which is 0 when that id is absent.
     */
    public int updateData(Theater data) {

        SQLiteDatabase db = this.getWritableDatabase();

        Log.e("Update", data.getName() + "sampe:" + data.getDistance());

        ContentValues values = new ContentValues();

        values.put(KEY_THEATER_ID, data.getTheaterID());
        values.put(KEY_CITY_ID, data.getCityID());
        values.put(KEY_NAME, data.getName());
        values.put(KEY_ADDRESS, data.getAddress());
        values.put(KEY_THUMB, data.getThumb());
        values.put(KEY_LATITUDE, data.getLatitude());
        values.put(KEY_LONGITUDE, data.getLongitude());
        values.put(KEY_DISTANCE, data.getDistance());
        values.put(KEY_DATE, data.getDate());

        return db.update(TABLE, values, KEY_ID + " = ?",
                new String[]{String.valueOf(data.getID())});
    }

    /**
     * Removes every row whose date differs from the CommonUtils.tglNow() string, across all
     * cities.
     */
    public void deleteData() {

        String tgl = CommonUtils.tglNow();

        SQLiteDatabase db = this.getWritableDatabase();

        db.delete(TABLE, KEY_DATE + " <> '" + tgl + "'", null);
        db.close();

    }

    /**
     * With today set to true this counts rows on the current date string; with false it counts the
     * rest. getAllData uses the false form to decide whether to purge. A null argument throws
     * NullPointerException on unboxing.
     */
    public int getDataCount(Boolean today) {

        String tgl = CommonUtils.tglNow();
        String countQuery = "SELECT  * FROM " + TABLE + " WHERE " + KEY_DATE + " <> '" + tgl + "'";
        if (today)
            countQuery = "SELECT  * FROM " + TABLE + " WHERE " + KEY_DATE + " = '" + tgl + "'";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        int count = cursor.getCount();

        cursor.close();

        return count;
    }

}
