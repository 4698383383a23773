// Stand-in for Google Play services' MapView (not served to this build). The real one renders map
// tiles; this one draws a plain background with the markers (a dot in each marker's colour) and the
// lines of its GoogleMap, fitted to the camera's area (or to the markers before the camera moves).
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import java.util.List;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xE8, 0xEF, 0xE0));
    }

    /** Hands the map to the callback on the main thread, later, as the real view does. */
    public void getMapAsync(OnMapReadyCallback callback) {
        post(() -> callback.onMapReady(map));
    }

    // The real view loads, pauses and frees its tiles through these; this one draws from its map at
    // any time, so they have nothing to do.
    public void onCreate(android.os.Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        double south = 90, north = -90, west = 180, east = -180;
        int padding = 0;
        CameraUpdate camera = map.getCamera();
        if (camera != null) {
            south = camera.bounds.southwest.latitude;
            west = camera.bounds.southwest.longitude;
            north = camera.bounds.northeast.latitude;
            east = camera.bounds.northeast.longitude;
            padding = Math.min(camera.padding, Math.min(getWidth(), getHeight()) / 4);
        } else {
            for (Marker marker : map.getMarkers()) {
                LatLng p = marker.getPosition();
                south = Math.min(south, p.latitude);
                north = Math.max(north, p.latitude);
                west = Math.min(west, p.longitude);
                east = Math.max(east, p.longitude);
            }
            padding = Math.min(getWidth(), getHeight()) / 4;
        }
        if (south > north) {
            return;
        }
        double latSpan = Math.max(north - south, 1e-6), lngSpan = Math.max(east - west, 1e-6);
        float w = getWidth() - 2f * padding, h = getHeight() - 2f * padding;
        paint.setStrokeWidth(8);
        paint.setStyle(Paint.Style.STROKE);
        for (Polyline line : map.getPolylines()) {
            paint.setColor(line.getColor());
            List<LatLng> points = line.getPoints();
            for (int i = 1; i < points.size(); i++) {
                LatLng a = points.get(i - 1), b = points.get(i);
                canvas.drawLine(padding + (float) ((a.longitude - west) / lngSpan) * w, padding + (float) ((north - a.latitude) / latSpan) * h,
                        padding + (float) ((b.longitude - west) / lngSpan) * w, padding + (float) ((north - b.latitude) / latSpan) * h, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : map.getMarkers()) {
            LatLng p = marker.getPosition();
            paint.setColor(marker.getIcon() == null ? Color.RED : marker.getIcon().color);
            canvas.drawCircle(padding + (float) ((p.longitude - west) / lngSpan) * w, padding + (float) ((north - p.latitude) / latSpan) * h, 20, paint);
        }
    }
}
