/*
 * Caches per-theater showings of a movie in their own SQLite database, read by city, movie id and
 * a date string from CommonUtils.tglNow(). getAllData ties the steps together. It counts rows for
 * the requested movie and city whose date differs from that string, deletes them if there are any,
 * then selects the rows for that movie, city and current date. addData inserts rows one at a time,
 * getData looks them up by movie id alone, and updateData rewrites part of a row. deleteData and
 * getDataCount share one boolean switch that chooses between rows on the current date and rows on
 * any other date.
 */
package com.bravazo.film.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bravazo.film.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class TheaterMovieHandler extends SQLiteOpenHelper {

    /**
     * Raising this number makes onUpgrade drop the table and every cached showing.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String DATABASE_NAME = "movie_theater_movie";

    private static final String TABLE = "movie_theater_movie";

    /**
     * INTEGER PRIMARY KEY makes this column an alias for the rowid, so SQLite fills it on insert
     * and it is never null.
     */
    private static final String KEY_ID = "id";

    private static final String KEY_THEATER_ID = "id_theater";

    private static final String KEY_MOVIE_ID = "id_movie";

    private static final String KEY_TITLE = "title";

    private static final String KEY_ADDRESS = "address";

    private static final String KEY_TIME = "time";

    private static final String KEY_THUMB = "thumb";

    private static final String KEY_LATITUDE = "latitude";

    private static final String KEY_LONGITUDE = "longitude";

    private static final String KEY_DATE = "date";

    /**
     * The column is named city, and the hand-written queries in getAllData spell that name out
     * literally. Renaming it here means changing those queries too.
     */
    private static final String KEY_CITY_CODE = "city";

    private static final String KEY_DISTANCE = "distance";

    public TheaterMovieHandler(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // The column order fixes the indexes read in getAllData and getData: id 0, id_theater 1,
        // id_movie 2, title 3, address 4, time 5, thumb 6, latitude 7, longitude 8, date 9, city
        // 10, distance 11.
        String CREATE_DATA_TABLE = "CREATE TABLE movie_theater_movie("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_THEATER_ID + " INTEGER,"
                + KEY_MOVIE_ID + " INTEGER," + KEY_TITLE + " TEXT,"
                + KEY_ADDRESS + " TEXT," + KEY_TIME + " TEXT,"
                + KEY_THUMB + " TEXT," + KEY_LATITUDE + " TEXT,"
                + KEY_LONGITUDE + " TEXT, "
                + KEY_DATE + " TEXT,"
                + KEY_CITY_CODE + " TEXT,"
                + KEY_DISTANCE + " TEXT" + ")";

        db.execSQL(CREATE_DATA_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS movie_theater_movie");

        onCreate(db);
    }

    public void addData(TheaterMovie data) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        // id is omitted so SQLite assigns it. The table has no uniqueness rule on theater, movie,
        // time and date, so adding the same showing twice stores two rows.
        values.put(KEY_THEATER_ID, data.getTheaterID());
        values.put(KEY_MOVIE_ID, data.getMovieID());
        values.put(KEY_TITLE, data.getTitle());
        values.put(KEY_ADDRESS, data.getAddress());
        values.put(KEY_TIME, data.getTime());
        values.put(KEY_THUMB, data.getThumb());
        values.put(KEY_LATITUDE, data.getLatitude());
        values.put(KEY_LONGITUDE, data.getLongitude());
        values.put(KEY_DATE, data.getDate());
        values.put(KEY_CITY_CODE, data.getCityCode());
        values.put(KEY_DISTANCE, data.getDistance());

        db.insert(TABLE, null, values);
        db.close();
    }

    /**
     * Matches on movie id alone, with no date or city filter, and returns the first matching row.
     * With no match it gives null.
     */
    public TheaterMovie getData(int id) {

        SQLiteDatabase db = this.getReadableDatabase();

        try {
            Cursor cursor = db.query(TABLE, new String[]{KEY_ID,
                            KEY_THEATER_ID, KEY_MOVIE_ID, KEY_TITLE, KEY_ADDRESS, KEY_TIME, KEY_THUMB, KEY_LATITUDE,
                            KEY_LONGITUDE, KEY_DATE, KEY_CITY_CODE, KEY_DISTANCE}, KEY_MOVIE_ID + "=?",
                    new String[]{String.valueOf(id)}, null, null, null, null);
            if (!cursor.moveToFirst()) {
                cursor.close();
                return null;
            }

            // Column 0 is the rowid, so parsing it never sees null. The remaining columns pass in
            // constructor order.
            TheaterMovie data = new TheaterMovie(Integer.parseInt(cursor
                    .getString(0)), cursor.getString(1),
                    cursor.getString(2), cursor.getString(3),
                    cursor.getString(4),
                    cursor.getString(5),
                    cursor.getString(6),
                    cursor.getString(7), cursor.getString(8),
                    cursor.getString(9), cursor.getString(10),cursor.getString(11));
            cursor.close();

            return data;

        } finally {
            // Closes the handle on every exit, including the early null return.
            db.close();
        }
    }

    public List<TheaterMovie> getAllData(String movie_code, String city_code) {

        List<TheaterMovie> dataList = new ArrayList<TheaterMovie>();

        // false selects rows whose date differs from the current date string, so only stale rows
        // for this movie and city are counted and purged. Stale rows for other movie and city
        // pairs stay until those pairs are requested.
        Boolean newData = false;

        if (getDataCount(movie_code, city_code, newData) > 0)
            deleteData(movie_code, city_code, newData);

        String tgl = CommonUtils.tglNow();

        SQLiteDatabase db = this.getWritableDatabase();

        // The literal text "null" takes this branch. Each branch binds city_code, movie_code and
        // the date string to the city, id_movie and date placeholders, in that order.
        if (movie_code.equals("null")) {
            try {

                String selectQuery = "SELECT * FROM movie_theater_movie WHERE "
                        + "city=? AND id_movie = ? AND date=?";

                Cursor cursor = db.rawQuery(selectQuery,
                        new String[]{String.valueOf(city_code), movie_code, tgl});

                // An empty result skips the loop and leaves an empty list. The do-while reads the
                // first row before advancing.
                if (cursor.moveToFirst()) {
                    do {

                        TheaterMovie data = new TheaterMovie();

                        data.setID(Integer.parseInt(cursor.getString(0)));
                        data.setTheaterID(cursor.getString(1));
                        data.setMovieID(cursor.getString(2));
                        data.setTitle(cursor.getString(3));
                        data.setAddress(cursor.getString(4));
                        data.setTime(cursor.getString(5));
                        data.setThumb(cursor.getString(6));
                        data.setLatitude(cursor.getString(7));
                        data.setLongitude(cursor.getString(8));
                        data.setDate(cursor.getString(9));
                        data.setCityCode(cursor.getString(10));
                        data.setDistance(cursor.getString(11));

                        dataList.add(data);

                    } while (cursor.moveToNext());
                }
                cursor.close();
            } finally {
                db.close();
            }
        } else {
            try {

                String selectQuery = "SELECT * FROM movie_theater_movie WHERE "
                        + "city=? AND id_movie = ? AND date=?";

                Cursor cursor = db.rawQuery(selectQuery,
                        new String[]{String.valueOf(city_code), movie_code, tgl});

                if (cursor.moveToFirst()) {
                    do {

                        TheaterMovie data = new TheaterMovie();

                        data.setID(Integer.parseInt(cursor.getString(0)));
                        data.setTheaterID(cursor.getString(1));
                        data.setMovieID(cursor.getString(2));
                        data.setTitle(cursor.getString(3));
                        data.setAddress(cursor.getString(4));
                        data.setTime(cursor.getString(5));
                        data.setThumb(cursor.getString(6));
                        data.setLatitude(cursor.getString(7));
                        data.setLongitude(cursor.getString(8));
                        data.setDate(cursor.getString(9));
                        data.setCityCode(cursor.getString(10));
                        data.setDistance(cursor.getString(11));

                        dataList.add(data);

                    } while (cursor.moveToNext());
                }
                cursor.close();
            } finally {
                db.close();
            }
        }
        return dataList;
    }

    /**
     * Only seven columns are written, so latitude, longitude, date and city keep their stored
     * values. The return value is the number of rows whose id equals data.getID(): 0 or 1.
     */
    public int updateData(TheaterMovie data) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(KEY_THEATER_ID, data.getTheaterID());
        values.put(KEY_MOVIE_ID, data.getMovieID());
        values.put(KEY_TITLE, data.getTitle());
        values.put(KEY_ADDRESS, data.getAddress());
        values.put(KEY_TIME, data.getTime());
        values.put(KEY_THUMB, data.getThumb());
        values.put(KEY_DISTANCE, data.getDistance());

        return db.update(TABLE, values, KEY_ID + " = ?",
                new String[]{String.valueOf(data.getID())});
    }

    /**
     * With newer set to true this removes the current date's rows for this movie and city; with
     * false it removes that pair's rows from any other date. In both forms the bind array order
     * matches the date, id_movie and city placeholders.
     */
    public void deleteData(String movie_code, String city_code, Boolean newer) {

        String tgl = CommonUtils.tglNow();

        SQLiteDatabase db = this.getWritableDatabase();
        try {
            if (newer)
                db.delete(TABLE, KEY_DATE + " = ?" + " AND " +
                        KEY_MOVIE_ID + "=?" + " AND " +
                        KEY_CITY_CODE + " =? ",
                        new String[]{tgl, String.valueOf(movie_code), String.valueOf(city_code)});
            else
                db.delete(TABLE, KEY_DATE + " <> ?" + " AND " +
                        KEY_MOVIE_ID + "=?" + " AND " +
                        KEY_CITY_CODE + " =? ",
                        new String[]{tgl, String.valueOf(movie_code), String.valueOf(city_code)});
        } finally {
            db.close();
        }
    }

    /**
     * Uses the same newer switch and filters as deleteData, so a count with a given flag tells how
     * many rows the matching delete would remove. The count is the size of the cursor. A null
     * newer throws NullPointerException on unboxing.
     */
    public int getDataCount(String movie_code, String city_code, Boolean newer) {

        String tgl = CommonUtils.tglNow();

        String countQuery = "SELECT  * FROM " + TABLE + " WHERE "
                + KEY_DATE + " <> ?" + " AND "
                + KEY_MOVIE_ID + "=?" + " AND "
                + KEY_CITY_CODE + " =? ";

        if (newer)
            countQuery = "SELECT  * FROM " + TABLE + " WHERE "
                    + KEY_DATE + " = ?" + " AND "
                    + KEY_MOVIE_ID + "=?" + " AND "
                    + KEY_CITY_CODE + " =? ";

        SQLiteDatabase db = this.getReadableDatabase();
        // String.valueOf returns a non-null String argument unchanged but turns a null one into
        // the text "null", so a null movie or city code is compared as that text.
        Cursor cursor = db.rawQuery(countQuery,
                new String[]{tgl, String.valueOf(movie_code), String.valueOf(city_code)});

        int count = cursor.getCount();

        cursor.close();

        return count;
    }

}
