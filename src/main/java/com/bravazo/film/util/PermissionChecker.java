/*
 * Each getInstance call makes a new checker bound to the given activity. The only state kept
 * between calls is one preferences flag. checkNow tests the fine location grant, and
 * requestStoragePermission chooses between the system prompt and a dialog that opens the app's
 * settings page.
 */
package com.bravazo.film.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.bravazo.film.data.local.PreferencesHelper;

/**
 * Checks and asks for the location permission. The first request shows the system prompt (its
 * answer comes to the activity with request code 1); once refused, the card that leads to the
 * app's settings is shown instead, unless the system lets the app ask again.
 */
public class PermissionChecker {
    /**
     * Preferences key that records that the system prompt has been shown once. It is never cleared
     * here, so after a refusal, later calls show the settings dialog whenever the system offers no
     * rationale.
     */
    private static final String ASKED = "PREF_LOCATION_ASKED";
    private final Activity mActivity;

    private PermissionChecker(Activity activity) {
        mActivity = activity;
    }

    public static PermissionChecker getInstance(Activity activity) {
        return new PermissionChecker(activity);
    }

    /**
     * Returns true only when ACCESS_FINE_LOCATION is granted at this moment; a coarse location
     * grant alone gives false.
     */
    public boolean checkNow(String type) {
        return ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    public void requestStoragePermission() {
        PreferencesHelper prefs = PreferencesHelper.getInstance(mActivity);
        // On the first call ASKED is false, so the prompt is shown. After a plain refusal the
        // rationale check is true, and the prompt is shown again. After a refusal with "don't ask
        // again" the check is false and ASKED is true, so the dialog is shown instead.
        if (!prefs.getBoolean(ASKED, false) || ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // The flag is stored before the prompt appears, so a prompt the user dismisses still
            // counts as asked.
            prefs.setBoolean(ASKED, true);
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return;
        }
        new AlertDialog.Builder(mActivity)
                .setTitle("Location permission")
                .setMessage("The app needs your location to find theaters and people near you. Allow it in the app's settings.")
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mActivity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", mActivity.getPackageName(), null)));
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
