package com.bravazo.film.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers shared by the screens and the local caches.
 */
public class CommonUtils {

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and a missing active network both read as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Today's date stamp, in the "dd-MMM-yyyy" form that TvFragment and CityFragment write into
     * the caches, so rows stamped by them are found today.
     */
    public static String tglNow() {
        return new SimpleDateFormat("dd-MMM-yyyy").format(new Date());
    }

    /**
     * The slug of a title in share links: lower case words joined by dashes.
     */
    public static String parseUrl(String title) {
        // Locale.US keeps lower-casing the same on every device. Each run of characters other than
        // ASCII letters and digits becomes one dash, then edge dashes are stripped. "Star Wars:
        // Episode IV" gives "star-wars-episode-iv", and null gives "".
        String slug = title == null ? "" : title.toLowerCase(Locale.US).replaceAll("[^a-z0-9]+", "-");
        return slug.replaceAll("^-+|-+$", "");
    }

    /**
     * Great-circle distance between two points, in kilometres for unit "K", nautical miles for
     * "N", statute miles otherwise.
     */
    public static double distance(Double lat1, Double lon1, Double lat2, Double lon2, String unit) {
        // All four Doubles are unboxed, so a null throws NullPointerException. A null unit gives
        // statute miles.
        double theta = lon1 - lon2;
        double dist = Math.sin(Math.toRadians(lat1)) * Math.sin(Math.toRadians(lat2))
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.cos(Math.toRadians(theta));
        // Rounding can push the cosine just past 1 for equal points, where acos would give NaN;
        // the clamp keeps the result at 0. Degrees times 60 are nautical miles and times 1.1515
        // statute miles: one degree is about 69.09 miles, or 111.19 km.
        dist = Math.toDegrees(Math.acos(Math.min(1d, Math.max(-1d, dist)))) * 60 * 1.1515;
        if ("K".equals(unit)) {
            return dist * 1.609344;
        } else if ("N".equals(unit)) {
            return dist * 0.8684;
        }
        return dist;
    }

    public static Double round(Double value, int places) {
        // This rounds the exact binary value of the double, so 2.675 to two places gives 2.67. A
        // null value throws, and NaN or infinity throw NumberFormatException.
        return new BigDecimal(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * A distance in metres as text: metres below one kilometre, kilometres with one decimal above.
     */
    public static String formatNumber(Double meters) {
        // 850.4 gives "850 m" and 1234.0 gives "1.2 km". Locale.US keeps the dot as the decimal
        // mark.
        if (meters < 1000) {
            return String.format(Locale.US, "%d m", Math.round(meters));
        }
        return String.format(Locale.US, "%.1f km", meters / 1000);
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Flag 0 asks for no extra package details; only whether the lookup succeeds matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
