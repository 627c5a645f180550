package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Stand-in for a marker on the map (see com.google.android.gms.maps.MapView).
 */
public final class Marker {
    private final MarkerOptions options;
    private Object tag;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public String getTitle() {
        return options.title;
    }

    public LatLng getPosition() {
        return options.position;
    }

    /**
     * The maps library's Marker has no such getter.
     */
    public Bitmap getIcon() {
        return options.icon == null ? null : options.icon.bitmap;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }
}
