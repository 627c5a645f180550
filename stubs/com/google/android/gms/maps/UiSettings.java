package com.google.android.gms.maps;

/**
 * Stand-in for the map's controls (see MapView); the plain map draws none of them.
 */
public final class UiSettings {
    public void setCompassEnabled(boolean enabled) {
    }

    public void setMapToolbarEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
