/* Stand-in for AMap search's GeocodeAddress: where a name lies, and its area code. */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;

public class GeocodeAddress {
    private final PlaceList.Place place;
    private final String adcode;

    GeocodeAddress(PlaceList.Place place, String adcode) {
        this.place = place;
        this.adcode = adcode;
    }

    public LatLonPoint getLatLonPoint() {
        return new LatLonPoint(place.lat, place.lng);
    }

    public String getAdcode() {
        return adcode;
    }
}
