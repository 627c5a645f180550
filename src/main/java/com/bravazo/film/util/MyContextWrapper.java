/*
 * Builds a context whose resources use the language saved in preferences, which falls back to "in"
 * when nothing is stored.
 */
package com.bravazo.film.util;

import android.content.Context;
import android.content.res.Configuration;

import com.bravazo.film.data.local.PreferencesHelper;
import com.bravazo.film.data.local.PreferencesKey;

import java.util.Locale;

/**
 * A context in the app's language, PREF_USER_LANG ("in" unless the user chose another).
 */
public class MyContextWrapper {

    public static Context wrap(Context context) {
        String lang = PreferencesHelper.getInstance(context).getString(PreferencesKey.USER_LANG, "in");
        Locale locale = new Locale(lang);
        // The configuration is copied first, so the passed context's own configuration is not
        // changed. Only the returned context carries the new locale.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }
}
