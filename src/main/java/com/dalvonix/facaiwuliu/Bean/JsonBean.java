/*
 * Models the province list for an address picker: each JsonBean is a province and each CityBean a
 * city with its area names, nested the way the JSON nests them.
 */
package com.dalvonix.facaiwuliu.Bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province of assets/province.json, read with Gson: {"name", "city": [{"name", "area": [...]}]}.
 * The picker shows getPickerViewText().
 */
public class JsonBean implements IPickerViewData {
    private String name;
    /**
     * Keeps the key name city because Gson maps by field name, so the getter and setter names such
     * as getCityList do not affect parsing.
     */
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    public void setCityList(List<CityBean> city) {
        this.city = city;
    }

    @Override
    public String getPickerViewText() {
        return this.name;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
