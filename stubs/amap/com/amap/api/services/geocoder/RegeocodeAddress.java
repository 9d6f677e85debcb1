/* Stand-in for AMap search's RegeocodeAddress: province, city, district and the roads near a point. */
package com.amap.api.services.geocoder;

import java.util.ArrayList;
import java.util.List;

public class RegeocodeAddress {
    private final String province, city, district;
    private final List<RegeocodeRoad> roads = new ArrayList<>();

    RegeocodeAddress(String province, String city, String district, List<String> roadNames) {
        this.province = province;
        this.city = city;
        this.district = district;
        for (String name : roadNames) roads.add(new RegeocodeRoad(name));
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    /** Nearest road first. */
    public List<RegeocodeRoad> getRoads() {
        return roads;
    }
}
