package com.bravazo.film.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Local store of chat list rows, one table keyed by an autoincrementing id with uid as the lookup
 * column.
 */
public class ChatListHandler extends SQLiteOpenHelper {
	// All Static variables
	// Database Version
	private static final int DATABASE_VERSION = 1;
	// Database Name
	private static final String DATABASE_NAME = "chat_list";
	// Chat table name
	private static final String TABLE_CHAT = "chats_data";
	// Chat Table Columns names
	private static final String KEY_ID = "id";
	/**
	 * Not declared unique, so several rows may share a uid and lookups by uid return only the
	 * first.
	 */
	private static final String KEY_UID = "uid";
	private static final String KEY_NAME = "name";
	private static final String KEY_PHOTO = "photo";
	private static final String KEY_MSG = "msg";

	/**
	 * Opens or creates the "chat_list" database at version 1; raising the version drops all rows
	 * through onUpgrade.
	 */
	public ChatListHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	// Creating Tables
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Column order here fixes the cursor indexes used below: 0 id, 1 uid, 2 name, 3 photo, 4
		// msg.
		String CREATE_DATA_TABLE = "CREATE TABLE " + TABLE_CHAT + "("
			+ KEY_ID + " INTEGER PRIMARY KEY," + KEY_UID + " TEXT," + KEY_NAME + " TEXT,"
			+ KEY_PHOTO + " TEXT," + KEY_MSG + " TEXT"
			+ ")";
		db.execSQL(CREATE_DATA_TABLE);
	}

	// Upgrade
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_CHAT);
		// Create tables again
		onCreate(db);
	}

	// Adding new chat
	public void add(ChatData data) {
		// The id column is left out so SQLite assigns it; calling add twice for the same uid
		// inserts two rows.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_UID, data.getUid());
		values.put(KEY_NAME, data.getName());
		values.put(KEY_PHOTO, data.getPhoto());
		values.put(KEY_MSG, data.getLastmsg());
		// Inserting Row
		db.insert(TABLE_CHAT, null, values);
		db.close();
	}

	// Getting single Data by uid
	public ChatData getChat(String uid) {
		// The helper hands back the same database connection, so the close in finally closes it
		// for every other holder too.
		SQLiteDatabase db = this.getReadableDatabase();
		try {
			Cursor cursor = db.query(TABLE_CHAT, new String[]{KEY_ID, KEY_UID,
							KEY_NAME, KEY_PHOTO, KEY_MSG}, KEY_UID + "=?",
					new String[]{uid}, null, null, null, null);
			// When no row matches, there is no chat to give: null.
			if (!cursor.moveToFirst()) {
				cursor.close();
				return null;
			}
			// The id at index 0 is skipped, so the returned object carries no row id.
			ChatData data = new ChatData(cursor.getString(1), cursor.getString(2),
					cursor.getString(3), cursor.getString(4));
			cursor.close();
			return data;
		} finally {
			db.close();
		}
	}

	// Getting all chats
	public List<ChatData> getAll(int uid) {
		List<ChatData> list = new ArrayList<ChatData>();
		// Select All Query
		// If uid is 0, just list all data
		SQLiteDatabase db = this.getWritableDatabase();
		// Zero selects every row; any other value is matched against the text uid column.
		if (uid == 0) {
			String selectQuery = "SELECT  * FROM " + TABLE_CHAT;
			try {
				Cursor cursor = db.rawQuery(selectQuery, null);
				// Looping through all rows and adding to list
				if (cursor.moveToFirst()) {
					do {
						ChatData data = new ChatData();
						data.setUid(cursor.getString(1));
						data.setName(cursor.getString(2));
						data.setPhoto(cursor.getString(3));
						data.setLastmsg(cursor.getString(4));
						// Adding chat to list
						list.add(data);
					} while (cursor.moveToNext());
				}
				cursor.close();
			} finally {
				db.close();
			}
		} else {
			// List data by uid
			String selectQuery = "SELECT * FROM " + TABLE_CHAT +
				" WHERE " + KEY_UID + " = " + uid;
			try {
				Cursor cursor = db.rawQuery(selectQuery, null);
				// Looping through all rows and adding to list
				if (cursor.moveToFirst()) {
					do {
						ChatData data = new ChatData();
						data.setUid(cursor.getString(1));
						data.setName(cursor.getString(2));
						data.setPhoto(cursor.getString(3));
						data.setLastmsg(cursor.getString(4));
						// Adding chat to list
						list.add(data);
					} while (cursor.moveToNext());
				}
				cursor.close();
			} finally {
				db.close();
			}
		}
		// return list
		return list;
	}

	// Update Data
	public void updateData(String uid,
						String name, 
						String photo,
						String msg) {
		// Writes uid back unchanged and updates every row sharing that uid; no row is created when
		// none match.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_UID, uid);
		values.put(KEY_NAME, name);
		values.put(KEY_PHOTO, photo);
		values.put(KEY_MSG, msg);
		// Updating Row
		db.update(TABLE_CHAT, values, KEY_UID + " = ?",
			new String[]{uid});

		db.close();
	}

	// Deleting single Data by uid
	public void delete(String uid) {
		// Removes all rows with the given uid, not just one.
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TABLE_CHAT, KEY_UID + " = ?",
			new String[]{uid});
		db.close();
	}

	// Getting Data Count
	public int getChatCount() {
		// Counts by loading every row into the cursor; unlike other methods this one leaves the
		// database open.
		String countQuery = "SELECT  * FROM " + TABLE_CHAT;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		int count = cursor.getCount();
		cursor.close();
		return count;
	}
}
