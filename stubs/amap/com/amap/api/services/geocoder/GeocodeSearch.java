/*
 * Stand-in for AMap search's GeocodeSearch (AMap's geocoding web service), answering from the
 * stand-ins' place list (PlaceList). getFromLocationNameAsyn: a city's name gives the city (at its
 * first place), otherwise the places whose name holds the text, within the query's city when it
 * names a known one. getFromLocationAsyn: the nearest place gives province, city, district, and the
 * city's roads nearest first. Answers come later on the main thread with code 1000.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    /** Coordinates in AMap's system. */
    public static final String AMAP = "autonavi";

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        String name = query.name.trim();
        List<GeocodeAddress> found = new ArrayList<>();
        PlaceList.City named = PlaceList.city(name);
        if (named != null) {
            found.add(new GeocodeAddress(named.places.get(0), named.adcode));
        } else if (!name.isEmpty()) {
            PlaceList.City within = PlaceList.city(query.city);
            for (PlaceList.Place p : PlaceList.all()) {
                if ((within == null || p.city == within) && p.name.contains(name)) {
                    found.add(new GeocodeAddress(p, p.city.adcode));
                }
            }
        }
        final GeocodeResult result = new GeocodeResult(found);
        final OnGeocodeSearchListener l = listener;
        post(new Runnable() {
            @Override
            public void run() {
                if (l != null) l.onGeocodeSearched(result, 1000);
            }
        });
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint point = query.point;
        PlaceList.Place p = PlaceList.nearest(point.getLatitude(), point.getLongitude());
        final RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(p.city.province, p.city.city, p.district,
                PlaceList.roads(p.city, point.getLatitude(), point.getLongitude())));
        final OnGeocodeSearchListener l = listener;
        post(new Runnable() {
            @Override
            public void run() {
                if (l != null) l.onRegeocodeSearched(result, 1000);
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }
}
