/* Stand-in for AMap's UiSettings: the map's buttons and gestures; the stand-in map draws none, so these are only kept. */
package com.amap.api.maps;

public class UiSettings {
    boolean myLocationButton, zoomControls = true, compass, scaleControls, rotateGestures = true, tiltGestures = true;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControls = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGestures = enabled;
    }
}
