/*
 * Stand-in for AMap's 3D MapView (a map renderer): it draws no tiles. It holds the AMap that keeps
 * the camera and the markers, shows a marker's info window as a child view, and turns a finger drag
 * into a camera move (reported to the AMap's camera listener while dragging and when lifted).
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private AMap map;
    private float lastX, lastY;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        if (map == null) map = new AMap(this);
        return map;
    }

    /**
     * These are empty in this stub. In AMap's MapView, onCreate creates the map, and rendering
     * runs between onResume and onPause.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        if (map != null) map.clear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                getMap().drag(event.getX() - lastX, event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                getMap().dragEnd();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
