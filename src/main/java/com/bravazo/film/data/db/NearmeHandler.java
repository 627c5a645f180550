/*
 * Stores near-me rows in a one-table SQLite database: add inserts one Nearme, getAll reads rows
 * back, and clear empties the table. Each column holds the Nearme slot of the same name. getAll
 * rebuilds objects through the seven-argument constructor in column order, so each value comes
 * back in the slot it was written from. Every method opens and closes the database itself.
 */
package com.bravazo.film.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The people near the user from the last near-me call, in the nearme file. Each slot of Nearme is
 * stored in its own column and read back into the same slot.
 */
public class NearmeHandler extends SQLiteOpenHelper {

    /**
     * Raising this version makes onUpgrade drop the table and every stored row.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String DATABASE_NAME = "nearme";

    private static final String TABLE = "nearme";

    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    private static final String KEY_LAT = "lat";
    private static final String KEY_LNG = "lng";
    private static final String KEY_DISTANCE = "distance";
    private static final String KEY_DATE = "date";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_PHOTO = "photo";

    public NearmeHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order fixes the cursor indexes read in getAll.
        db.execSQL("CREATE TABLE " + TABLE + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_NAME + " TEXT," + KEY_LAT + " TEXT,"
                + KEY_LNG + " TEXT," + KEY_DISTANCE + " TEXT," + KEY_DATE + " TEXT,"
                + KEY_USER_ID + " TEXT," + KEY_PHOTO + " TEXT" + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * add never removes rows, so storing the same list twice without clear leaves duplicates.
     */
    public void add(Nearme data) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_NAME, data.getName());
        values.put(KEY_LAT, data.getLat());
        values.put(KEY_LNG, data.getLng());
        values.put(KEY_DISTANCE, data.getDistance());
        values.put(KEY_DATE, data.getDate());
        values.put(KEY_USER_ID, data.getUserId());
        values.put(KEY_PHOTO, data.getPhoto());
        // The id column is left out, so SQLite assigns the next integer key.
        db.insert(TABLE, null, values);
        db.close();
    }

    /**
     * Zero lists every row; another value only the rows of that person.
     */
    public List<Nearme> getAll(int uid) {
        List<Nearme> list = new ArrayList<Nearme>();
        SQLiteDatabase db = this.getReadableDatabase();
        try {
            // Zero means all rows. Any other uid is turned into its decimal text and matched
            // against the name column, so getAll(17) returns rows whose name is "17"; a row whose
            // name is "0" cannot be selected alone this way.
            Cursor cursor = uid == 0
                    ? db.rawQuery("SELECT * FROM " + TABLE, null)
                    : db.rawQuery("SELECT * FROM " + TABLE + " WHERE " + KEY_NAME + " = ?", new String[]{String.valueOf(uid)});
            if (cursor.moveToFirst()) {
                do {
                    // Indexes 1 to 7 run from name to photo. The key at index 0 is copied through
                    // setID because the constructor has no id slot.
                    Nearme data = new Nearme(cursor.getString(1), cursor.getString(2), cursor.getString(3),
                            cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7));
                    data.setID(cursor.getInt(0));
                    list.add(data);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } finally {
            db.close();
        }
        return list;
    }

    /**
     * Deletes every row but keeps the table.
     */
    public void clear() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE, null, null);
        db.close();
    }
}
