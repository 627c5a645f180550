package com.bravazo.film.util;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * "n minutes ago" texts for the API's "yyyy-MM-dd HH:mm:ss" times; other text is shown as it is.
 */
public class TimeAgoLampau {
    private final TimeAgo mTimeAgo;

    public TimeAgoLampau(Context context) {
        mTimeAgo = new TimeAgo(context);
    }

    public String timeLampau(String time) {
        try {
            // A new format is made per call because SimpleDateFormat is not thread-safe. It parses
            // in the device's default time zone.
            return mTimeAgo.timeAgo(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time).getTime());
        } catch (ParseException | NullPointerException e) {
            return time;
        }
    }
}
