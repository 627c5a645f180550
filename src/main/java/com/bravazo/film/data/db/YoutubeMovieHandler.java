/*
 * Stores links between a movie id and a YouTube entry in its own SQLite table, one YoutubeMovie
 * per row. addYoutube inserts a row, getFirstYoutube and getYoutube read rows for a movie id,
 * updateYoutube rewrites one row by its id, and deleteYoutube removes every row for the movie id
 * of a Favorite. Readers map cursor columns by position in the order onCreate declares them: id,
 * id_movie, id_youtube, url.
 */
package com.bravazo.film.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class YoutubeMovieHandler extends SQLiteOpenHelper {

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "movie_youtube";

    // Youtube table name
    private static final String TABLE = "movie_youtube";

    // Youtube Table Columns names
    private static final String KEY_ID = "id";
    /**
     * Declared INTEGER but written from a String; SQLite's integer affinity stores numeric text
     * such as "42" as the number 42.
     */
    private static final String KEY_MOVIE_ID = "id_movie";
    private static final String KEY_YOUTUBE_ID = "id_youtube";
    private static final String KEY_URL = "url";

    /**
     * Raising DATABASE_VERSION makes onUpgrade drop and recreate the table on the next open.
     */
    public YoutubeMovieHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        String query = "CREATE TABLE " + TABLE + "("
                + KEY_ID + " INTEGER PRIMARY KEY,"
                + KEY_MOVIE_ID + " INTEGER,"
                + KEY_YOUTUBE_ID + " TEXT,"
                + KEY_URL + " TEXT"
                + ")";
        db.execSQL(query);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // All stored links are lost on upgrade; the table comes back empty.
        String query = "DROP TABLE IF EXISTS " + TABLE;
        db.execSQL(query);
        onCreate(db);
    }

    /**
     * All CRUD Operations
     **/

    // Adding new youtube entry
    public void addYoutube(YoutubeMovie youtube) {
        SQLiteDatabase db = this.getWritableDatabase();

        // KEY_ID is not put, so SQLite assigns the row id.
        ContentValues values = new ContentValues();
        values.put(KEY_MOVIE_ID, youtube.getMovieID());
        values.put(KEY_YOUTUBE_ID, youtube.getYoutubeID());
        values.put(KEY_URL, youtube.getUrl());

        // Inserting Row
        db.insert(TABLE, null, values);
        db.close(); // Closing database connection
    }

    // Getting single entry by movie id
    public YoutubeMovie getFirstYoutube(int id) {
        SQLiteDatabase db = this.getReadableDatabase();

        try {
            // The movie id is bound as text, e.g. "7"; the column's integer affinity lets it match
            // a stored 7.
            Cursor cursor = db.query(TABLE, new String[]{KEY_ID,
                            KEY_MOVIE_ID,
                            KEY_YOUTUBE_ID,
                            KEY_URL},
                    KEY_MOVIE_ID + "=?",
                    new String[]{String.valueOf(id)}, null, null, null, null);
            // With no match there is no entry to give: null.
            if (!cursor.moveToFirst()) {
                cursor.close();
                return null;
            }

            // Only the first matching row is returned when a movie has several; the id text is
            // parsed back to int.
            YoutubeMovie data = new YoutubeMovie(
                    Integer.parseInt(cursor.getString(0)),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3));
            cursor.close();
            return data;

        } finally {
            db.close();
        }

    }

    // Getting All for a movie, or all rows when id_movie is 0
    public List<YoutubeMovie> getYoutube(int id_movie) {
        List<YoutubeMovie> movieList = new ArrayList<YoutubeMovie>();

        SQLiteDatabase db = this.getWritableDatabase();

        try {
            // id_movie is an int, so concatenation yields plain digits, e.g. 12 gives WHERE
            // id_movie = 12.
            String selectQuery = "SELECT * FROM " + TABLE + " WHERE " + KEY_MOVIE_ID + " = " + id_movie;
            // Zero means all rows, so rows stored under movie id 0 cannot be fetched on their own.
            if (id_movie == 0) {
                selectQuery = "SELECT  * FROM " + TABLE;
            }

            Cursor cursor = db.rawQuery(selectQuery, null);

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    YoutubeMovie youtubeMovie = new YoutubeMovie();
                    // The id column is an INTEGER PRIMARY KEY and never null, so the parse always
                    // gets digits.
                    youtubeMovie.setID(Integer.parseInt(cursor.getString(0)));
                    youtubeMovie.setMovieID(cursor.getString(1));
                    youtubeMovie.setYoutubeID(cursor.getString(2));
                    youtubeMovie.setUrl(cursor.getString(3));
                    // Adding entry to list
                    movieList.add(youtubeMovie);

                } while (cursor.moveToNext());
            }
            cursor.close();
        } finally {
            db.close();
        }
        // Empty, never null, when no row matches.
        return movieList;
    }

    // Updating single entry
    public int updateYoutube(YoutubeMovie youtube) {
        // Returns the number of rows changed, 0 when no row has youtube.getID().
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_MOVIE_ID, youtube.getMovieID());
        values.put(KEY_YOUTUBE_ID, youtube.getYoutubeID());
        values.put(KEY_URL, youtube.getUrl());

        // updating row
        return db.update(TABLE, values, KEY_ID + " = ?",
                new String[]{String.valueOf(youtube.getID())});
    }

    // Deleting entries of a movie
    public void deleteYoutube(Favorite favorite) {
        // Removes every row sharing the Favorite's movie id, not just one entry.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE, KEY_MOVIE_ID + " = ?",
                new String[]{String.valueOf(favorite.getMovieID())});
        db.close();
    }

    // Getting All entries Count
    public int getYoutubeCount() {
        // The count comes from fetching every row of the table and reading the cursor's row count.
        String countQuery = "SELECT  * FROM " + TABLE;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }
}
