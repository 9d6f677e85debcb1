/*
 * Not an AMap class: the place list behind the AMap stand-ins (place search, geocoder, location
 * client), read once from places.json beside this file (cities with their places: name, district,
 * road, lat, lng). It stands for AMap's web service data.
 */
package com.amap.api.services.core;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlaceList {
    public static final class City {
        public String province, city, citycode, adcode;
        public final List<Place> places = new ArrayList<>();

        /** Matches "成都", "成都市", a city code or an area code. */
        public boolean matches(String nameOrCode) {
            String s = nameOrCode == null ? "" : nameOrCode.trim();
            return !s.isEmpty() && (s.equals(city) || s.equals(citycode) || s.equals(adcode)
                    || (city.endsWith("市") && s.equals(city.substring(0, city.length() - 1))));
        }
    }

    public static final class Place {
        public String name, district, road;
        public double lat, lng;
        public City city;
    }

    private static List<City> cities;

    private PlaceList() {
    }

    public static synchronized List<City> cities() {
        if (cities == null) {
            List<City> list = new ArrayList<>();
            JSONArray array = JSON.parseObject(read()).getJSONArray("cities");
            for (int i = 0; i < array.size(); i++) {
                JSONObject o = array.getJSONObject(i);
                City c = new City();
                c.province = o.getString("province");
                c.city = o.getString("city");
                c.citycode = o.getString("citycode");
                c.adcode = o.getString("adcode");
                JSONArray places = o.getJSONArray("places");
                for (int j = 0; j < places.size(); j++) {
                    JSONObject p = places.getJSONObject(j);
                    Place place = new Place();
                    place.name = p.getString("name");
                    place.district = p.getString("district");
                    place.road = p.getString("road");
                    place.lat = p.getDoubleValue("lat");
                    place.lng = p.getDoubleValue("lng");
                    place.city = c;
                    c.places.add(place);
                }
                list.add(c);
            }
            cities = Collections.unmodifiableList(list);
        }
        return cities;
    }

    /** The city named by a name or code, or null. */
    public static City city(String nameOrCode) {
        for (City c : cities()) {
            if (c.matches(nameOrCode)) return c;
        }
        return null;
    }

    public static List<Place> all() {
        List<Place> out = new ArrayList<>();
        for (City c : cities()) out.addAll(c.places);
        return out;
    }

    /** The place nearest to the point. */
    public static Place nearest(double lat, double lng) {
        Place best = null;
        for (Place p : all()) {
            if (best == null || distance(lat, lng, p.lat, p.lng) < distance(lat, lng, best.lat, best.lng)) best = p;
        }
        return best;
    }

    /** The roads of the city's places, nearest first, each once. */
    public static List<String> roads(City city, double lat, double lng) {
        List<Place> places = new ArrayList<>(city.places);
        Collections.sort(places, (a, b) -> Double.compare(distance(lat, lng, a.lat, a.lng), distance(lat, lng, b.lat, b.lng)));
        List<String> roads = new ArrayList<>();
        for (Place p : places) {
            if (!roads.contains(p.road)) roads.add(p.road);
        }
        return roads;
    }

    /** Metres between two points (haversine). */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String read() {
        try (InputStream in = PlaceList.class.getResourceAsStream("places.json")) {
            if (in == null) throw new IllegalStateException("places.json missing beside PlaceList");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
