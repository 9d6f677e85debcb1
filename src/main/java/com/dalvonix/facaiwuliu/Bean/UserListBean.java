/*
 * Holds one page of cargo rows under data, with every value the string that was sent so the list
 * can show it directly. The page is null if data is absent and empty for an empty array.
 */
package com.dalvonix.facaiwuliu.Bean;

import java.util.List;

/** A page of published cargo; aid is the cargo id, deliver/take the start and end region lines. */
public class UserListBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {
        /**
         * Rows here are keyed by aid, whereas OrderBean and POrderDetailBean carry order_no; the
         * two are separate fields and nothing here links them.
         */
        private String aid;
        private String start_time;
        /**
         * A string, so a display that sums or compares amounts has to parse it and handle null or
         * blank.
         */
        private String freight;
        private String special_goods;
        /**
         * deliver pairs with f_address and take with s_address, the same layout OrderBean uses, so
         * a row view for either bean can read them in the same order.
         */
        private String deliver;
        private String f_address;
        private String take;
        private String s_address;
        /**
         * cargo_tonnage and cargo_cube share their names with the fields of POrderDetailBean, so
         * both beans read the same keys for these values.
         */
        private String cargo_tonnage;
        private String cargo_cube;
        /**
         * Has no counterpart in POrderDetailBean and exists only on list rows.
         */
        private String cargo_data;

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getSpecial_goods() {
            return special_goods;
        }

        public void setSpecial_goods(String special_goods) {
            this.special_goods = special_goods;
        }

        public String getDeliver() {
            return deliver;
        }

        public void setDeliver(String deliver) {
            this.deliver = deliver;
        }

        public String getF_address() {
            return f_address;
        }

        public void setF_address(String f_address) {
            this.f_address = f_address;
        }

        public String getTake() {
            return take;
        }

        public void setTake(String take) {
            this.take = take;
        }

        public String getS_address() {
            return s_address;
        }

        public void setS_address(String s_address) {
            this.s_address = s_address;
        }

        public String getCargo_tonnage() {
            return cargo_tonnage;
        }

        public void setCargo_tonnage(String cargo_tonnage) {
            this.cargo_tonnage = cargo_tonnage;
        }

        public String getCargo_cube() {
            return cargo_cube;
        }

        public void setCargo_cube(String cargo_cube) {
            this.cargo_cube = cargo_cube;
        }

        public String getCargo_data() {
            return cargo_data;
        }

        public void setCargo_data(String cargo_data) {
            this.cargo_data = cargo_data;
        }
    }
}
