/*
 * Stand-in for AMap search's PoiSearch (AMap's place search web service). searchPOIAsyn() looks up
 * the query in the stand-ins' place list (PlaceList): the keyword in a place's name, road or district
 * (an empty keyword takes every place), the query's city when it names a known one, and, with a
 * bound, the places within its radius, nearest first; then the asked page. The answer comes later
 * on the main thread with code 1000.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PoiSearch {
    private final Query query;
    private OnPoiSearchListener listener;
    private SearchBound bound;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final PoiResult result = new PoiResult(query, search());
        final OnPoiSearchListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l != null) l.onPoiSearched(result, 1000);
            }
        });
    }

    private ArrayList<PoiItem> search() {
        PlaceList.City city = PlaceList.city(query.city);
        List<PlaceList.Place> found = new ArrayList<>();
        for (PlaceList.Place p : PlaceList.all()) {
            if (city != null && query.cityLimit && p.city != city) continue;
            if (!query.keyword.isEmpty() && !p.name.contains(query.keyword) && !p.road.contains(query.keyword)
                    && !p.district.contains(query.keyword)) continue;
            if (bound != null && distance(p) > bound.radius) continue;
            found.add(p);
        }
        if (bound != null && bound.distanceSort) {
            Collections.sort(found, (a, b) -> Double.compare(distance(a), distance(b)));
        }
        ArrayList<PoiItem> page = new ArrayList<>();
        int from = (Math.max(1, query.pageNum) - 1) * query.pageSize;
        for (int i = from; i < found.size() && i < from + query.pageSize; i++) {
            page.add(new PoiItem(found.get(i)));
        }
        return page;
    }

    private double distance(PlaceList.Place p) {
        return PlaceList.distance(bound.center.getLatitude(), bound.center.getLongitude(), p.lat, p.lng);
    }

    public static class Query {
        final String keyword;
        final String city;
        boolean cityLimit;
        int pageSize = 20;
        int pageNum = 1;

        /** keyword, place type (not used here), city name or code ("" for the whole country). */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword == null ? "" : keyword.trim();
            this.city = city == null ? "" : city;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** Pages count from 1. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;
        final boolean distanceSort;

        /** A circle: its centre, its radius in metres, and whether results come nearest first. */
        public SearchBound(LatLonPoint center, int radius, boolean distanceSort) {
            this.center = center;
            this.radius = radius;
            this.distanceSort = distanceSort;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }
}
