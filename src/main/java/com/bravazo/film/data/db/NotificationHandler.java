/*
 * Stores notification records in a local SQLite database whose single table holds one row per
 * notification, made of text fields plus a date string. addData and updateData write rows from
 * Notification objects. getAllData reads them back all at once, and getData reads them by sender
 * for the date string from CommonUtils.tglNow(). The same date string drives housekeeping:
 * deleteData removes rows whose date differs from it, and getDataCount counts rows that either
 * match or do not match it. addData, getData, getAllData and deleteData close their handle before
 * returning, and the helper reopens it on the next call.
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

public class NotificationHandler extends SQLiteOpenHelper {

    /**
     * Raising this number makes onUpgrade run on existing installs, which drops the table and
     * every stored notification.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Name of the database file; the table inside it has the same name.
     */
    private static final String DATABASE_NAME = "notifications";

    private static final String TABLE = "notifications";

    /**
     * As INTEGER PRIMARY KEY this column is an alias for the SQLite rowid, so it is filled on
     * insert and is never null.
     */
    private static final String KEY_ID = "id";

    private static final String KEY_NOTIF_ID = "notif_id";

    private static final String KEY_SENDER_ID = "sender_id";

    private static final String KEY_NAME = "name";

    private static final String KEY_TYPE = "type";

    private static final String KEY_THUMB = "thumb";

    private static final String KEY_CONTENT = "content";

    private static final String KEY_LATITUDE = "latitude";

    private static final String KEY_LONGITUDE = "longitude";

    private static final String KEY_READ = "read";

    private static final String KEY_DATE = "date";

    public NotificationHandler(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // The column order here fixes the cursor indexes used when rows are read with SELECT *: id
        // is 0, notif_id is 1, and so on up to date at 10. Inserting or reordering a column shifts
        // every index read in getAllData.
        String CREATE_DATA_TABLE = "CREATE TABLE notifications("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_NOTIF_ID + " INTEGER,"
                + KEY_SENDER_ID + " INTEGER," + KEY_NAME + " TEXT,"
                + KEY_TYPE + " TEXT," + KEY_THUMB + " TEXT,"
                + KEY_CONTENT + " TEXT," + KEY_LATITUDE + " TEXT,"
                + KEY_LONGITUDE + " TEXT, "
                + KEY_READ + " TEXT, "
                + KEY_DATE + " TEXT" + ")";

        db.execSQL(CREATE_DATA_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // There is no migration: the old table and all its rows are discarded and the current
        // schema is recreated.
        db.execSQL("DROP TABLE IF EXISTS notifications");

        onCreate(db);
    }

    public void addData(Notification data) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        // The id column is not put, so SQLite assigns the next rowid. For the INTEGER columns,
        // SQLite type affinity stores numeric-looking text as integers.
        values.put(KEY_NOTIF_ID, data.getNotifId());
        values.put(KEY_SENDER_ID, data.getSenderId());
        values.put(KEY_NAME, data.getName());
        values.put(KEY_TYPE, data.getType());
        values.put(KEY_THUMB, data.getThumb());
        values.put(KEY_CONTENT, data.getContent());
        values.put(KEY_LATITUDE, data.getLat());
        values.put(KEY_LONGITUDE, data.getLng());
        values.put(KEY_READ, data.getRead());
        values.put(KEY_DATE, data.getDate());

        db.insert(TABLE, null, values);
        db.close();
    }

    /**
     * The id argument is matched against sender_id, not the row id, together with the
     * CommonUtils.tglNow() date string. When several rows match, only the first one the cursor
     * yields is returned.
     */
    public Notification getData(int id) {

        SQLiteDatabase db = this.getReadableDatabase();

        String tgl = CommonUtils.tglNow();

        try {
            Cursor cursor = db.query(TABLE, new String[]{KEY_ID,
                            KEY_NOTIF_ID, KEY_SENDER_ID, KEY_NAME, KEY_TYPE, KEY_THUMB, KEY_CONTENT, KEY_LATITUDE,
                            KEY_LONGITUDE, KEY_READ, KEY_DATE}, KEY_SENDER_ID + "=? AND " + KEY_DATE + "=?",
                    new String[]{String.valueOf(id), tgl}, null, null, null, null);
            // No notification from this sender today gives null.
            if (!cursor.moveToFirst()) {
                cursor.close();
                return null;
            }

            // Column 0 is the rowid alias, so its text always parses as an integer. The remaining
            // columns are passed on in table order.
            Notification data = new Notification(Integer.parseInt(cursor
                    .getString(0)), cursor.getString(1),
                    cursor.getString(2), cursor.getString(3),
                    cursor.getString(4),
                    cursor.getString(5),
                    cursor.getString(6),
                    cursor.getString(7), cursor.getString(8),
                    cursor.getString(9), cursor.getString(10));
            cursor.close();

            return data;

        } finally {
            // This runs on every exit path, including the early null return and any exception, so
            // the handle is always closed.
            db.close();
        }
    }

    /**
     * Returns every stored notification regardless of date, in the order SQLite yields them. An
     * empty table gives an empty list, not null.
     */
    public List<Notification> getAllData() {

        List<Notification> dataList = new ArrayList<Notification>();

        SQLiteDatabase db = this.getWritableDatabase();

        try {

            String selectQuery = "SELECT * FROM notifications";

            Log.e("query", selectQuery);

            Cursor cursor = db.rawQuery(selectQuery, null);

            // moveToFirst is false on an empty result, which skips the loop entirely. The do-while
            // then reads the first row before advancing.
            if (cursor.moveToFirst()) {
                do {

                    Notification data = new Notification();

                    data.setID(Integer.parseInt(cursor.getString(0)));
                    data.setNotifId(cursor.getString(1));
                    data.setSenderId(cursor.getString(2));
                    data.setName(cursor.getString(3));
                    data.setType(cursor.getString(4));
                    data.setThumb(cursor.getString(5));
                    data.setContent(cursor.getString(6));
                    data.setLat(cursor.getString(7));
                    data.setLng(cursor.getString(8));
                    data.setRead(cursor.getString(9));
                    data.setDate(cursor.getString(10));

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
     * Overwrites every column except id on the row whose id equals data.getID(). It returns the
     * number of rows changed: 0 when no row has that id, otherwise 1, since id is unique.
     */
    public int updateData(Notification data) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(KEY_NOTIF_ID, data.getNotifId());
        values.put(KEY_SENDER_ID, data.getSenderId());
        values.put(KEY_NAME, data.getName());
        values.put(KEY_TYPE, data.getType());
        values.put(KEY_THUMB, data.getThumb());
        values.put(KEY_CONTENT, data.getContent());
        values.put(KEY_LATITUDE, data.getLat());
        values.put(KEY_LONGITUDE, data.getLng());
        values.put(KEY_READ, data.getRead());
        values.put(KEY_DATE, data.getDate());

        return db.update(TABLE, values, KEY_ID + " = ?",
                new String[]{String.valueOf(data.getID())});
    }

    /**
     * Keeps only rows whose date equals the CommonUtils.tglNow() string. For example, with three
     * rows on that date and two on an earlier one, the two earlier rows are removed and three
     * remain.
     */
    public void deleteData() {

        String tgl = CommonUtils.tglNow();

        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE, KEY_DATE + " <> '" + tgl + "'", null);
        db.close();

    }

    /**
     * With today set to true this counts rows on the current date string; with false it counts all
     * other rows. A null argument throws NullPointerException when it is unboxed in the if test.
     * The count is the size of the cursor rather than the result of a COUNT query.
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
