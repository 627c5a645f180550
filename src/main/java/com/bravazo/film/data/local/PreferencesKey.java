/*
 * Collects the string keys under which values are stored in shared preferences; interface fields
 * are implicitly public static final, so code reaches them as PreferencesKey.NAME. The stored
 * string, not the constant name, identifies the entry, so changing a value orphans data already
 * saved under the old one.
 */
package com.bravazo.film.data.local;

public interface PreferencesKey {
    String UNIQUE_ID = "PREF_UNIQUE_ID";
    String IMAGE_VIEW = "PREF_IMAGE_VIEW";
    String REWARD_APP = "PREF_REWARD_APP";
    String PREMIUM_APP = "PREF_PREMIUM_APP";
    String HAS_REVIEW = "PREF_HAS_REVIEW";
    String HAS_REVIEW_TIME = "PREF_HAS_REVIEW_TIME";
    String WALLET_KEY = "PREF_WALLET_KEY";
    String SKU_REMOVE_KEY = "PREF_SKU_REMOVE_KEY";
    String APP_VERSION = "PREF_APP_VERSION";
    String MARKET_VERSION = "PREF_MARKET_VERSION";
    /**
     * Keys from here down hold the signed-in user's profile, session and check-in state; the value
     * type is chosen by the caller, and reading a key with a different typed getter than it was
     * written with makes SharedPreferences throw ClassCastException.
     */
    String USER_LANG = "PREF_USER_LANG";
    String IS_LOGGED = "PREF_IS_LOGGED";
    String USER_ID = "PREF_USER_ID";
    String USER_EMPLOYEE_TYPE = "PREF_USER_EMPLOYEE_TYPE";
    String USER_TYPE = "PREF_USER_TYPE";
    String USER_CHANNEL = "PREF_USER_CHANNEL";
    String USER_EMAIL = "PREF_USER_EMAIL";
    String USER_FIRSTNAME = "PREF_USER_FIRSTNAME";
    String USER_LASTNAME = "PREF_USER_LASTNAME";
    String USER_IMAGE = "PREF_USER_IMAGE";
    String USER_TOKEN = "PREF_USER_TOKEN";
    String USER_REGISTER_DATE = "PREF_USER_REGISTER_DATE";
    String USER_IS_CHECK_IN = "PREF_USER_IS_CHECK_IN";
    String USER_FINISH_CHECK_IN = "PREF_USER_FINISH_CHECK_IN";
    String USER_CHECK_IN_TIME = "PREF_USER_CHECK_IN_TIME";
    String USER_LAST_DATE = "PREF_USER_LAST_DATE";
    String USER_GPS = "PREF_USER_GPS";
    String USER_LAT_LANG = "PREF_USER_LAT_LANG";
    String USER_LOC_IN = "PREF_USER_LAT_LANG";
    String THEATER_GPS = "PREF_THEATER_GPS";
    String THEATER_GPS_LOT = "PREF_THEATER_GPS_LOT";
    String THEATER_GPS_LONG = "PREF_THEATER_GPS_LONG";
    String MOVIE_CITY_ID = "PREF_MOVIE_CITY_ID";
    String MOVIE_CITY_NAME = "PREF_MOVIE_CITY_NAME";
    String DEVICE_ID = "PREF_DEVICE_ID";
    String FIREBASE_ID = "PREF_FIREBASE_ID";
    String FIREBASE_SEND = "PREF_FIREBASE_SEND";
    String FIREBASE_REG_ID = "PREF_FIREBASE_REG_ID";
    String FACEBOOK_APP_ID = "PREF_FACEBOOK_APP_ID";
    String FACEBOOK_PROTOCOL_SCHEME = "PREF_FACEBOOK_PROTOCOL_SCHEME";
    String GOOGLE_API_KEY = "PREF_GOOGLE_API_KEY";
    /**
     * The constant names use AD_ while their stored strings use PREF_ADS_, so search for the
     * string when tracing saved values.
     */
    String AD_PUBLISHER_ID = "PREF_ADS_PUBLISHER_ID";
    String AD_BANNER_ID = "PREF_ADS_BANNER_ID";
    String AD_NATIVE_ID = "PREF_ADS_NATIVE_ID";
    String AD_INTERSTITIAL_ID = "PREF_ADS_INTERSTITIAL_ID";
    String AD_REWARD_ID = "PREF_ADS_REWARD_ID";
}
