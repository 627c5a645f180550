/*
 * Wraps one private SharedPreferences file with typed getters and setters, and offers a lazily
 * created shared instance through getInstance. Every setter opens its own editor and commits at
 * once, so each call is a separate synchronous write, while clear erases every key in the file.
 */
package com.bravazo.film.data.local;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesHelper {
    private static PreferencesHelper sInstance;
    private static final String PREF_FILE_NAME = "filmbioskop_pref_file";
    private final SharedPreferences mPref;

    public PreferencesHelper(Context context) {
        // Resolving through the application context means any Context passed in opens the same
        // named file in private mode; a direct constructor call makes a separate wrapper over that
        // file.
        mPref = context.getApplicationContext().getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    public static PreferencesHelper getInstance(Context context) {
        // The instance is created on the first call only; later calls return it and ignore the
        // Context they are given.
        if (sInstance == null)
            sInstance = new PreferencesHelper(context);

        return sInstance;
    }

    public SharedPreferences getPref() {
        return mPref;
    }

    public void setInt(String key, int value) {
        SharedPreferences.Editor edit = mPref.edit();
        edit.putInt(key, value);
        // commit writes to disk before returning; its boolean success result is dropped here.
        edit.commit();
    }

    public void setString(String key, String value) {
        SharedPreferences.Editor edit = mPref.edit();
        edit.putString(key, value);
        edit.commit();
    }

    public void setBoolean(String key, boolean value) {
        SharedPreferences.Editor edit = mPref.edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    public void setLong(String key, long value) {
        SharedPreferences.Editor edit = mPref.edit();
        edit.putLong(key, value);
        edit.commit();
    }

    /**
     * Each getter returns defaultValue when the key is absent.
     */
    public int getInt(String key, int defaultValue) {
        return mPref.getInt(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return mPref.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mPref.getBoolean(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return mPref.getLong(key, defaultValue);
    }

    public void clear() {
        // apply updates memory at once and writes to disk in the background, unlike the setters'
        // commit.
        mPref.edit().clear().apply();
    }
}
