/*
 * Stores two plain strings. A setter given null replaces the empty default, and Gson by default
 * leaves null fields out of its output.
 */
package com.dalvonix.facaiwuliu.Bean;

/**
 * One departure or destination row of a free-truck publication. Sent with Gson as
 * {"province","city"}; the fields start empty so an unpicked row goes out as empty strings.
 */
public class MudiBean {
    private String province = "";
    private String city = "";

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
