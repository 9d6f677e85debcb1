/* Stand-in for AMap search's GeocodeQuery: a place or city name, and the city to look in (name or code). */
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    final String name;
    final String city;

    public GeocodeQuery(String name, String city) {
        this.name = name == null ? "" : name;
        this.city = city;
    }
}
