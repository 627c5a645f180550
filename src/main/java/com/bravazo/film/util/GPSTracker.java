/*
 * Reads one position when constructed. getLocation checks the fine location permission, then tries
 * the GPS provider and, if it has no fix, the network provider. The result stays in fields and is
 * never refreshed, so a newer position needs a new GPSTracker. canGetLocation tells the caller
 * whether to offer showSettingsAlert instead.
 */
package com.bravazo.film.util;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

/**
 * The device's last known position from Android's LocationManager, by GPS or the network.
 */
public class GPSTracker {
    private final Context mContext;
    private boolean canGetLocation;
    private double latitude;
    private double longitude;

    public GPSTracker(Context context) {
        mContext = context;
        getLocation();
    }

    private void getLocation() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // With no location manager, or without the fine location permission, the method returns at
        // once. canGetLocation then stays false and both coordinates stay 0.0.
        if (manager == null || ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (!manager.isProviderEnabled(provider)) continue;
            // Set as soon as a provider is enabled, before any fix is known. If no enabled
            // provider has a last known location, canGetLocation is true while both coordinates
            // remain 0.0.
            canGetLocation = true;
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                // The first provider with a fix wins, so a GPS fix is used even when the network
                // provider holds a newer one.
                return;
            }
        }
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Asks the user to turn location on, opening the system's location settings.
     */
    public void showSettingsAlert() {
        new AlertDialog.Builder(mContext)
                .setTitle("Location")
                .setMessage("Location is off. Turn it on in the settings?")
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mContext.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
