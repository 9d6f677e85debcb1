/* Stand-in for AMap search's PoiItem: one place found by the place search (see PlaceList). */
package com.amap.api.services.core;

public class PoiItem {
    private final PlaceList.Place place;

    public PoiItem(PlaceList.Place place) {
        this.place = place;
    }

    public LatLonPoint getLatLonPoint() {
        return new LatLonPoint(place.lat, place.lng);
    }

    public String getTitle() {
        return place.name;
    }

    /** The place's address line: its road. */
    public String getSnippet() {
        return place.road;
    }

    public String getProvinceName() {
        return place.city.province;
    }

    public String getCityName() {
        return place.city.city;
    }

    /** The district. */
    public String getAdName() {
        return place.district;
    }
}
