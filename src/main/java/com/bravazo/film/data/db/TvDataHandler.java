/*
 * Keeps a local SQLite table of TV channel rows, each tagged with a date string taken from
 * CommonUtils.tglNow(). addData inserts a TvData; getData, getAllData and getDataList return only
 * rows whose date equals today's value; deleteData drops rows with any other date, and
 * getDataCount counts either group. The readers take cursor columns by position, so their mapping
 * depends on the column order declared in onCreate: id, code, channel, desc, stream, source, date.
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

public class TvDataHandler extends SQLiteOpenHelper {

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "tv_channel";

    // Channels table name
    private static final String TABLE = "tv_channel";

    // Channels Table Columns names
    private static final String KEY_ID = "id";
    /**
     * The readers index cursors by position, so these must stay in the same order inside onCreate.
     */
    private static final String KEY_CODE = "code";
    private static final String KEY_CHANNEL = "channel";
    private static final String KEY_DESC = "desc";
    private static final String KEY_STREAM = "stream";
    private static final String KEY_SOURCE = "source";
    private static final String KEY_DATE = "date";

    /**
     * Database file and table share one name; raising DATABASE_VERSION makes onUpgrade run on the
     * next open.
     */
    public TvDataHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // An INTEGER PRIMARY KEY is filled by SQLite when an insert leaves it out, and every other
        // column is TEXT, so dates are compared as plain strings.
        String query = "CREATE TABLE " + TABLE + "("
                + KEY_ID + " INTEGER PRIMARY KEY,"
                + KEY_CODE + " TEXT,"
                + KEY_CHANNEL + " TEXT,"
                + KEY_DESC + " TEXT,"
                + KEY_STREAM + " TEXT,"
                + KEY_SOURCE + " TEXT,"
                + KEY_DATE + " TEXT"
                + ")";
        db.execSQL(query);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every stored channel is lost on upgrade; the table is then recreated empty.
        String query = "DROP TABLE IF EXISTS " + TABLE;
        db.execSQL(query);
        onCreate(db);
    }

    /**
     * All CRUD Operations
     **/

    // Adding new channel
    public void addData(TvData data) {
        SQLiteDatabase db = this.getWritableDatabase();

        // KEY_ID is not put, so SQLite assigns the next row id and any id held by the TvData is
        // ignored.
        ContentValues values = new ContentValues();
        values.put(KEY_CODE, data.getCode());
        values.put(KEY_CHANNEL, data.getChannel());
        values.put(KEY_DESC, data.getDesc());
        values.put(KEY_STREAM, data.getStream());
        values.put(KEY_SOURCE, data.getSource());
        values.put(KEY_DATE, data.getDate());

        // Inserting Row
        db.insert(TABLE, null, values);

        String log = "Add TV: " + data.getCode() + " into " + data.getChannel() + " with " + data.getDate();
        Log.d("Database", log);
        db.close(); // Closing database connection
    }

    // Getting single data for today
    public TvData getData(String code) {
        SQLiteDatabase db = this.getReadableDatabase();

        try {
            // The two placeholders are bound in order to code and today's date; a null code is
            // bound as the text "null" by String.valueOf.
            String query = "SELECT  * FROM " + TABLE + " WHERE " + KEY_CODE + "=? AND " + KEY_DATE + "=?";
            Log.e("query", query);

            // If nothing matches, there is no channel to give: null.
            Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(code), CommonUtils.tglNow()});
            if (!cursor.moveToFirst()) {
                cursor.close();
                return null;
            }

            // When several rows match, only the first one the cursor yields is returned; indexes 0
            // to 6 follow onCreate's column order.
            TvData data = new TvData(
                    cursor.getInt(0),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4),
                    cursor.getString(5),
                    cursor.getString(6)
            );
            cursor.close();
            return data;

        } finally {
            // Runs on every exit path, including the early null return.
            db.close();
        }
    }

    // Getting All for today
    public List<TvData> getAllData() {
        List<TvData> tvList = new ArrayList<TvData>();
        // Today's date is read once, before the query, so all returned rows share the same date
        // value.
        String date = CommonUtils.tglNow();

        SQLiteDatabase db = this.getWritableDatabase();

        try {
            // The date is placed inside quotes in the SQL text rather than bound; with a date
            // value D the filter reads date='D'.
            String selectQuery = "SELECT  * FROM " + TABLE + " WHERE " + KEY_DATE + "='" + date + "'";
            Log.e("query", selectQuery);

            Cursor cursor = db.rawQuery(selectQuery, null);

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    TvData tv = new TvData();
                    // The id column is an INTEGER PRIMARY KEY and never null, so its text form
                    // always parses.
                    tv.setID(Integer.parseInt(cursor.getString(0)));
                    tv.setCode(cursor.getString(1));
                    tv.setChannel(cursor.getString(2));
                    tv.setDesc(cursor.getString(3));
                    tv.setStream(cursor.getString(4));
                    tv.setSource(cursor.getString(5));
                    tv.setDate(cursor.getString(6));
                    // Adding channel to list
                    tvList.add(tv);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } finally {
            db.close();
        }
        // Empty, never null, when no row is dated today.
        return tvList;
    }

    // Getting All by code for today
    public List<TvData> getDataList(String str) {
        // Same filter as getData, but every matching row is kept instead of only the first.
        List<TvData> tvList = new ArrayList<TvData>();
        String date = CommonUtils.tglNow();

        SQLiteDatabase db = this.getWritableDatabase();

        try {
            String selectQuery = "SELECT  * FROM " + TABLE + " WHERE " + KEY_CODE + "=? AND " + KEY_DATE + "=?";
            Log.e("query", selectQuery);

            // Binds str then date to the two placeholders in that order.
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(str), date});

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    TvData tv = new TvData();
                    tv.setID(Integer.parseInt(cursor.getString(0)));
                    tv.setCode(cursor.getString(1));
                    tv.setChannel(cursor.getString(2));
                    tv.setDesc(cursor.getString(3));
                    tv.setStream(cursor.getString(4));
                    tv.setSource(cursor.getString(5));
                    tv.setDate(cursor.getString(6));
                    // Adding channel to list
                    tvList.add(tv);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } finally {
            db.close();
        }
        // Empty list when nothing matches.
        return tvList;
    }

    // Updating single channel
    public int updateData(TvData tv) {
        // Rewrites all six text columns of the row whose id equals tv.getID() and returns how many
        // rows changed; a TvData built with the six-argument constructor has id 0, which addData's
        // SQLite-assigned ids (starting at 1) never equal, so it changes 0 rows.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_CODE, tv.getCode());
        values.put(KEY_CHANNEL, tv.getChannel());
        values.put(KEY_DESC, tv.getDesc());
        values.put(KEY_STREAM, tv.getStream());
        values.put(KEY_SOURCE, tv.getSource());
        values.put(KEY_DATE, tv.getDate());

        // updating row
        return db.update(TABLE, values, KEY_ID + " = ?",
                new String[]{String.valueOf(tv.getID())});
    }

    // Deleting all rows not dated today
    public void deleteData() {
        // Keeps only today's rows, e.g. rows dated yesterday and today leave just today's; a row
        // with a null date is not removed, since comparing NULL with <> is never true.
        String date = CommonUtils.tglNow();

        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE, KEY_DATE + " <> " + "'" + date + "'", null);
        db.close();
    }

    // Counting rows dated today, or not dated today
    public int getDataCount(Boolean today) {
        int count;
        String date = CommonUtils.tglNow();
        // By default counts rows not dated today; a true argument swaps in the equality test, and
        // a null Boolean throws NullPointerException when unboxed.
        String countQuery = "SELECT  * FROM " + TABLE + " WHERE " + KEY_DATE + " <> " + "'" + date + "'";

        if (today) countQuery = "SELECT  * FROM " + TABLE + " WHERE " + KEY_DATE + " = " + "'" + date + "'";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        // The count is the cursor's row count after selecting every column of the matching rows.
        count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }
}
