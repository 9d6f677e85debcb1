/*
 * Wraps a list of addresses under data, where each entry holds four Strings with getters and
 * setters. is_default is a String, not a boolean, so callers compare its text. getData returns
 * null, not an empty list, until setData is called.
 */
package com.dalvonix.facaiwuliu.Bean;

import java.util.List;

/**
 * The user's address book (UserMapper.getAddressList): address_info is the region line (province,
 * city, district), address the detail line, is_default "1" for the default address.
 */
public class AdressBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Static nested, so an entry can be created without an enclosing AdressBean instance.
     */
    public static class Data {
        private String address_id;
        private String address_info;
        private String address;
        private String is_default;

        public String getAddress_id() {
            return address_id;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

        public String getAddress_info() {
            return address_info;
        }

        public void setAddress_info(String address_info) {
            this.address_info = address_info;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }
    }
}
