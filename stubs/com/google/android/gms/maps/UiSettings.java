package com.google.android.gms.maps;

/**
 * Stand-in for the map's controls (see MapView); the plain map draws none of them.
 */
public final class UiSettings {
    boolean compass = true, mapToolbar = true, zoomControls;

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbar = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }
}
