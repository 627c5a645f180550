package com.bravazo.film.util;

import android.content.Context;
import android.text.format.DateUtils;

/**
 * "n minutes ago" texts for a time in milliseconds.
 */
public class TimeAgo {

    public TimeAgo(Context context) {
    }

    public String timeAgo(long time) {
        long now = System.currentTimeMillis();
        // Future times are clamped to now, so clock skew never reads as "in n minutes". The
        // resolution is one minute.
        return DateUtils.getRelativeTimeSpanString(Math.min(time, now), now, DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
