/*
 * Stand-in for AMap's AMap (the map of a MapView): it keeps the camera (start: Beijing, zoom 10) and
 * the markers. Every camera move, set in code or dragged, is reported to the camera listener
 * (onCameraChange, then onCameraChangeFinish) on the main thread after the call, as a frame would.
 */
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    private OnCameraChangeListener cameraListener;
    private InfoWindowAdapter infoWindowAdapter;
    private View infoWindow;

    AMap(MapView view) {
        this.view = view;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraListener = listener;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        camera = new CameraPosition(update.target, update.zoom);
        final CameraPosition moved = camera;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (cameraListener != null) {
                    cameraListener.onCameraChange(moved);
                    cameraListener.onCameraChangeFinish(moved);
                }
            }
        });
    }

    /** Clears the markers and their info window. */
    public void clear() {
        markers.clear();
        hideInfoWindow();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    /** Called by Marker.showInfoWindow: the adapter's view is shown on the map. */
    public void showInfoWindow(Marker marker) {
        hideInfoWindow();
        if (infoWindowAdapter == null || !markers.contains(marker)) return;
        infoWindow = infoWindowAdapter.getInfoWindow(marker);
        if (infoWindow == null) infoWindow = infoWindowAdapter.getInfoContents(marker);
        if (infoWindow != null) {
            view.addView(infoWindow, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    private void hideInfoWindow() {
        if (infoWindow != null) view.removeView(infoWindow);
        infoWindow = null;
    }

    /** A finger drag of (dx, dy) pixels: the map follows the finger, so the centre moves the other way. */
    void drag(float dx, float dy) {
        double degreesPerPixel = 360.0 / (256 * Math.pow(2, camera.zoom));
        LatLng t = camera.target;
        double lat = Math.max(-85, Math.min(85, t.latitude + dy * degreesPerPixel * Math.cos(Math.toRadians(t.latitude))));
        camera = new CameraPosition(new LatLng(lat, t.longitude - dx * degreesPerPixel), camera.zoom);
        if (cameraListener != null) cameraListener.onCameraChange(camera);
    }

    void dragEnd() {
        if (cameraListener != null) cameraListener.onCameraChangeFinish(camera);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
