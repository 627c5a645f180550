/*
 * Keeps a per-day cache of movie listings in a local SQLite database through Android's
 * SQLiteOpenHelper. addData writes one Movie at a time: it first deletes every row not stamped
 * with the value CommonUtils.tglNow() returns, and any earlier copy of the same movie, date, type
 * and city. getAllData reads back the rows of one city and list type for that same value. Both
 * methods open the database, do their work and close it again, so nothing stays open between
 * calls.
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

/**
 * Caches movies per city in the movie_list file, stamped with CommonUtils.tglNow(); only today's
 * rows are read. Type "2" is now playing and "1" coming soon, as the API names them.
 */
public class MovieHandler extends SQLiteOpenHelper {

    /**
     * Raising this version makes onUpgrade drop the table, so every cached movie is lost on
     * upgrade.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String DATABASE_NAME = "movie_list";

    private static final String TABLE = "movie_list";

    private static final String KEY_ID = "id";
    private static final String KEY_MOVIE_ID = "id_movie";
    private static final String KEY_TITLE = "title";
    private static final String KEY_POSTER = "poster";
    private static final String KEY_SYNOPSIS = "synopsis";
    private static final String KEY_CAST = "cast";
    private static final String KEY_GENRE = "genre";
    private static final String KEY_PRODUCER = "producer";
    private static final String KEY_PRODUCTION = "production";
    private static final String KEY_WRITER = "writer";
    private static final String KEY_MINUTES = "minutes";
    private static final String KEY_RATE = "rate";
    private static final String KEY_YOUTUBE = "youtube";
    private static final String KEY_DATE = "date";
    private static final String KEY_TYPE = "type";
    private static final String KEY_CITY_CODE = "city";

    public MovieHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order fixes the cursor indexes read in getAllData.
        db.execSQL("CREATE TABLE " + TABLE + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_MOVIE_ID + " TEXT," + KEY_TITLE + " TEXT,"
                + KEY_POSTER + " TEXT," + KEY_SYNOPSIS + " TEXT," + KEY_CAST + " TEXT,"
                + KEY_GENRE + " TEXT," + KEY_PRODUCER + " TEXT," + KEY_PRODUCTION + " TEXT,"
                + KEY_WRITER + " TEXT," + KEY_MINUTES + " TEXT," + KEY_RATE + " TEXT,"
                + KEY_YOUTUBE + " TEXT," + KEY_DATE + " TEXT," + KEY_TYPE + " TEXT,"
                + KEY_CITY_CODE + " TEXT" + ")");
    }

    /**
     * Upgrade discards all cached rows and recreates an empty table instead of migrating them.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * Stores one movie of a city. Rows of other days go, and a movie already stored for the same
     * day, city and type is replaced, so a second load on the same day does not double it.
     */
    public void addData(Movie movie) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Compares the stored text against tglNow() for inequality. Once tglNow() starts returning
        // a new value, the next add removes every row stamped with the old one before this movie
        // is checked.
        db.delete(TABLE, KEY_DATE + " <> ?", new String[]{CommonUtils.tglNow()});
        // Keyed on movie.getDate(), not tglNow(). Android rejects a null bind argument, so the
        // Movie's id, date, type and city must all be non-null. A Movie dated other than tglNow()
        // is stored, but the next add deletes it.
        db.delete(TABLE, KEY_MOVIE_ID + " = ? AND " + KEY_DATE + " = ? AND " + KEY_TYPE + " = ? AND "
                + KEY_CITY_CODE + " = ?", new String[]{movie.getMovieID(), movie.getDate(), movie.getType(),
                movie.getCityCode()});

        // The id column is left out, so SQLite assigns the next integer key.
        ContentValues values = new ContentValues();
        values.put(KEY_MOVIE_ID, movie.getMovieID());
        values.put(KEY_TITLE, movie.getTitle());
        values.put(KEY_POSTER, movie.getPoster());
        values.put(KEY_SYNOPSIS, movie.getSynopsis());
        values.put(KEY_CAST, movie.getCast());
        values.put(KEY_GENRE, movie.getGenre());
        values.put(KEY_PRODUCER, movie.getProducer());
        values.put(KEY_PRODUCTION, movie.getProduction());
        values.put(KEY_WRITER, movie.getWriter());
        values.put(KEY_MINUTES, movie.getMinutes());
        values.put(KEY_RATE, movie.getRate());
        values.put(KEY_YOUTUBE, movie.getYoutube());
        values.put(KEY_DATE, movie.getDate());
        values.put(KEY_TYPE, movie.getType());
        values.put(KEY_CITY_CODE, movie.getCityCode());
        db.insert(TABLE, null, values);
        db.close();
    }

    /**
     * Today's movies of a city, now playing or coming soon; movieId "null" lists them all,
     * another value only that movie.
     */
    public List<Movie> getAllData(String cityId, boolean nowPlaying, String movieId) {
        List<Movie> list = new ArrayList<Movie>();
        String query = "SELECT * FROM " + TABLE + " WHERE " + KEY_CITY_CODE + " = ? AND "
                + KEY_TYPE + " = ? AND " + KEY_DATE + " = ?";
        // The filter always includes city, list type and tglNow(); nowPlaying true becomes type
        // "2", false becomes "1".
        String[] args = new String[]{cityId, nowPlaying ? "2" : "1", CommonUtils.tglNow()};
        // movieId is compared with the literal text "null", not a Java null. For example,
        // getAllData(c, true, "null") lists all of today's type-"2" rows of city c, while
        // getAllData(c, true, "42") returns only rows whose id_movie is "42".
        if (!"null".equals(movieId)) {
            query += " AND " + KEY_MOVIE_ID + " = ?";
            // The rebuilt array appends movieId as the fourth bind argument, matching the fourth
            // placeholder just added.
            args = new String[]{args[0], args[1], args[2], movieId};
        }
        SQLiteDatabase db = this.getReadableDatabase();
        try {
            Cursor cursor = db.rawQuery(query, args);
            if (cursor.moveToFirst()) {
                do {
                    // Index 0 is the integer key and 1 to 15 run from id_movie to city, in the
                    // order the Movie constructor takes them; adding or reordering a column shifts
                    // every later index.
                    list.add(new Movie(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                            cursor.getString(3), cursor.getString(4), cursor.getString(5),
                            cursor.getString(6), cursor.getString(7), cursor.getString(8),
                            cursor.getString(9), cursor.getString(10), cursor.getString(11),
                            cursor.getString(12), cursor.getString(13), cursor.getString(14),
                            cursor.getString(15)));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } finally {
            // Closes the database even when the query throws.
            db.close();
        }
        return list;
    }
}
