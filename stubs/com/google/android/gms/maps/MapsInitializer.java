package com.google.android.gms.maps;

import android.content.Context;

/**
 * Stand-in for the maps service's start (see MapView); the stand-in needs none.
 */
public final class MapsInitializer {

    public static int initialize(Context context) {
        return 0;
    }
}
