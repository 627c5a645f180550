package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * Stand-in for the maps service's map view, a renderer that is not rebuilt here: a plain
 * background with one dot (or the marker's icon) per marker, placed around the camera's target by
 * a flat projection at the camera's zoom. A tap on a dot calls the marker-click listener, a tap
 * elsewhere the map-click listener.
 */
public class MapView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GoogleMap map = new GoogleMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * These lifecycle calls are ignored here, while the maps library's view needs each of them
     * forwarded.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }

    private double pixelsPerDegree() {
        return 256 * Math.pow(2, map.camera.zoom) / 360 * getResources().getDisplayMetrics().density;
    }

    private float x(LatLng position) {
        return (float) (getWidth() / 2f + (position.longitude - map.camera.target.longitude) * pixelsPerDegree());
    }

    private float y(LatLng position) {
        return (float) (getHeight() / 2f - (position.latitude - map.camera.target.latitude) * pixelsPerDegree());
    }

    private float radius() {
        return 12 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(232, 240, 228));
        for (Marker marker : map.markers) {
            if (marker.getPosition() == null) continue;
            if (marker.getIcon() != null) {
                canvas.drawBitmap(marker.getIcon(), x(marker.getPosition()) - marker.getIcon().getWidth() / 2f,
                        y(marker.getPosition()) - marker.getIcon().getHeight() / 2f, paint);
            } else {
                paint.setColor(Color.rgb(198, 40, 40));
                canvas.drawCircle(x(marker.getPosition()), y(marker.getPosition()), radius(), paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a finger lift counts as a tap; drags neither pan nor zoom as they do on the real
        // map.
        if (event.getAction() != MotionEvent.ACTION_UP) return true;
        for (Marker marker : map.markers) {
            if (marker.getPosition() != null && Math.hypot(event.getX() - x(marker.getPosition()),
                    event.getY() - y(marker.getPosition())) <= radius() * 2) {
                // The listener's return value is ignored; in the maps library, false lets the map
                // center on the marker and open its info window.
                if (map.markerClickListener != null) map.markerClickListener.onMarkerClick(marker);
                return true;
            }
        }
        if (map.mapClickListener != null) {
            map.mapClickListener.onMapClick(new LatLng(
                    map.camera.target.latitude - (event.getY() - getHeight() / 2f) / pixelsPerDegree(),
                    map.camera.target.longitude + (event.getX() - getWidth() / 2f) / pixelsPerDegree()));
        }
        return true;
    }
}
