/*
 * Holds one city's five Strings, which are fixed by the constructor because there are no setters;
 * only name, pinyin and index have getters. All five parameters are Strings, so swapped arguments
 * compile without error. The order is name, province, pinyin, code, index.
 */
package com.dalvonix.facaiwuliu.Bean;

/**
 * A city of the bundled database (assets/china_cities_v2.db, read by DBManager); index is the
 * first letter of its name's pinyin, the letter of the index bar.
 */
public class City {
    private String name;
    private String province;
    private String pinyin;
    private String code;
    private String index;

    public City(String name, String province, String pinyin, String code, String index) {
        this.name = name;
        this.province = province;
        this.pinyin = pinyin;
        this.code = code;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getIndex() {
        return index;
    }
}
