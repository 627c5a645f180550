package com.bravazo.film.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Favourite movies kept in the "movie" database, in one table keyed by an autoincrementing id.
 */
public class FavoriteHandler extends SQLiteOpenHelper {
	// All Static variables
	// Database Version
	private static final int DATABASE_VERSION = 1;
	// Database Name
	private static final String DATABASE_NAME = "movie";
	// Favorite Movie table name
	private static final String TABLE_FAVORITE_MOVIE = "movie_favorite";
	// Favorite Movie Table Columns names
	private static final String KEY_ID = "id";
    private static final String KEY_MOVIE_ID = "id_movie";
    private static final String KEY_TITLE = "title";
	private static final String KEY_GENRE = "genre";
	private static final String KEY_SYNOPSIS = "synopsis";
	/**
	 * The thumb value is stored in a column named "type"; renaming the column needs a version
	 * bump, which drops all rows.
	 */
	private static final String KEY_THUMB = "type";

	public FavoriteHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	// Creating Tables
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Column order fixes cursor indexes: 0 id, 1 id_movie, 2 title, 3 genre, 4 synopsis, 5
		// type.
		String CREATE_DATA_TABLE = "CREATE TABLE " + TABLE_FAVORITE_MOVIE + "("
			+ KEY_ID + " INTEGER PRIMARY KEY," + KEY_MOVIE_ID + " INTEGER," + KEY_TITLE + " TEXT,"
			+ KEY_GENRE + " TEXT," + KEY_SYNOPSIS + " TEXT,"
			+ KEY_THUMB + " TEXT"
			+ ")";
		db.execSQL(CREATE_DATA_TABLE);
	}

	// Upgrade
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVORITE_MOVIE);
		// Create tables again
		onCreate(db);
	}

	/**
	 * All CRUD(Create, Read, Update, Delete) Operations
	 */
	// Adding new Favorite
	public void addFavorite(Favorite favorite) {
		// No duplicate check, so adding the same movie twice gives two rows.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_MOVIE_ID, favorite.getMovieID());
		values.put(KEY_TITLE, favorite.getTitle());
		values.put(KEY_GENRE, favorite.getGenre());
		values.put(KEY_SYNOPSIS, favorite.getSynopsis());
		values.put(KEY_THUMB, favorite.getThumb());
		// Inserting Row
		db.insert(TABLE_FAVORITE_MOVIE, null, values);
		db.close();
	}

	// Getting single Favorite by movie ID
	public Favorite getFavorite(int id) {
        // Looks up by movie id, not row id; with no match it gives null, and the shared
        // connection is closed afterwards.
        SQLiteDatabase db = this.getReadableDatabase();
		try {            
			Cursor cursor = db.query(TABLE_FAVORITE_MOVIE, new String[] { KEY_ID, KEY_MOVIE_ID,
							KEY_TITLE, KEY_GENRE, KEY_SYNOPSIS, KEY_THUMB }, KEY_MOVIE_ID + "=?",
					new String[] { String.valueOf(id) }, null, null, null, null);
			if (!cursor.moveToFirst()) {
				cursor.close();
				return null;
			}
			Favorite favorite = new Favorite(Integer.parseInt(cursor.getString(0)),
					cursor.getString(1), cursor.getString(2), cursor.getString(3), 
					cursor.getString(4), cursor.getString (5));
			cursor.close();
			return favorite;

		}
		finally{
			db.close();
		}
	}

	// Getting All Favorite
	public List<Favorite> getAllFavorites(int uidMovie) {
		List<Favorite> favoriteList = new ArrayList<Favorite>();
		// Select All Query
		// If id_movie is 0, just list all data
		SQLiteDatabase db = this.getWritableDatabase();
		// Zero returns every favourite; any other value lists only rows for that movie id.
		if (uidMovie == 0) {
			String selectQuery = "SELECT  * FROM " + TABLE_FAVORITE_MOVIE;
			try {                
				Cursor cursor = db.rawQuery(selectQuery, null);
				// Looping through all rows and adding to list
				if (cursor.moveToFirst()) {
					do {
						Favorite favorite = new Favorite();
						favorite.setID(Integer.parseInt(cursor.getString(0)));
						favorite.setMovieID(cursor.getString(1));
						favorite.setTitle(cursor.getString(2));
						favorite.setGenre(cursor.getString(3));
						favorite.setSynopsis(cursor.getString(4));
						favorite.setThumb(cursor.getString(5));
						// Adding Favourite to list
						favoriteList.add(favorite);
					} while (cursor.moveToNext());
				}
				cursor.close();
			}
			finally {
				db.close();
			}
		} else {
			// If id_movie is given, just list related movie only
			String selectQuery = "SELECT * FROM " + TABLE_FAVORITE_MOVIE +
				" WHERE " + KEY_MOVIE_ID + " = " + uidMovie;
			try {                
				Cursor cursor = db.rawQuery(selectQuery, null);
				// Looping through all rows and adding to list
				if (cursor.moveToFirst()) {
					do {
						Favorite favorite = new Favorite();
						favorite.setID(Integer.parseInt(cursor.getString(0)));
						favorite.setMovieID(cursor.getString(1));
						favorite.setTitle(cursor.getString(2));
						favorite.setGenre(cursor.getString(3));
						favorite.setSynopsis(cursor.getString(4));
						favorite.setThumb(cursor.getString(5));
						// Adding Favourite to list
						favoriteList.add(favorite);
					} while (cursor.moveToNext());
				}
				cursor.close();
			}
			finally {
				db.close();
			}
		}
		// return favorite list
		return favoriteList;
	}

	// Update Favorite
	public int updateFavorite(Favorite favorite) {
		// Matches by table id and leaves the database open, unlike the other writers.
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_MOVIE_ID, favorite.getMovieID());
		values.put(KEY_TITLE, favorite.getTitle());
		values.put(KEY_GENRE, favorite.getGenre());
		values.put(KEY_SYNOPSIS, favorite.getSynopsis());
		values.put(KEY_THUMB, favorite.getThumb());
		// updating row
		return db.update(TABLE_FAVORITE_MOVIE, values, KEY_ID + " = ?",
			new String[]{String.valueOf(favorite.getID())});
	}

	// Deleting single Favorite
	public void deleteFavorite(Favorite favorite) {
		// Removes every row for the movie id, including duplicates.
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TABLE_FAVORITE_MOVIE, KEY_MOVIE_ID + " = ?",
			new String[]{String.valueOf(favorite.getMovieID())});
		db.close();
	}


	// Getting Favorite Count
	public int getFavoritesCount() {
		// Counts by loading every row; the database is left open.
		String countQuery = "SELECT  * FROM " + TABLE_FAVORITE_MOVIE;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		int count = cursor.getCount();
		cursor.close();
		return count;
	}
}
