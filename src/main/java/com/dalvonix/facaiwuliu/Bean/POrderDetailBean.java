/*
 * Wraps one cargo record under data. One class serves both readers, so every key either screen
 * needs sits on the same Data object, and a field one side never receives stays null. All values
 * arrive as strings, including money, weights, sizes and times, so any arithmetic or date handling
 * must parse them first. Only arrive_images is a list.
 */
package com.dalvonix.facaiwuliu.Bean;

import java.util.List;

/** One published cargo: the order detail of a shipper and the cargo detail a driver bids on. */
public class POrderDetailBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * cargo_status and is_pay are strings, so checks against them compare text; neither is
         * validated or converted here.
         */
        private String cargo_status;
        private String is_pay;
        /**
         * All of the time keys (actual_seven_time, arrive_order_time, start_time, truck_time,
         * arrive_time, create_time and affirm_time) keep the server's format; nothing here
         * converts, compares or orders them.
         */
        private String actual_seven_time;
        private String arrive_order_time;
        /**
         * Two address pairs, f_address_info with f_address and s_address_info with s_address, use
         * the same f_ and s_ prefixes that OrderBean and UserListBean put next to deliver and
         * take.
         */
        private String f_address_info;
        private String f_address;
        private String s_address_info;
        private String s_address;
        private String start_time;
        private String truck_time;
        private String arrive_time;
        private String cargo_title;
        /**
         * The measurements tonnage, cube, length, wide and high are separate strings with no unit
         * attached, so a blank or non-numeric value must be handled wherever one is parsed.
         */
        private String cargo_tonnage;
        private String cargo_cube;
        private String cargo_length;
        private String cargo_wide;
        private String cargo_high;
        /**
         * A single string here, whereas ZcSpDataBean offers the choices as a list of strings.
         */
        private String special_goods;
        private String cargo_desc;
        /**
         * Null when the key is absent and possibly empty, so code showing these images must check
         * both before indexing.
         */
        private List<String> arrive_images;
        /**
         * The same key as OrderBean.Data.order_no, so a list row and its detail share one
         * identifier.
         */
        private String order_no;
        private String create_time;
        private String affirm_time;
        /**
         * Like the other amounts, a string, so a missing value is null rather than zero.
         */
        private String freight;

        public String getCargo_status() {
            return cargo_status;
        }

        public void setCargo_status(String cargo_status) {
            this.cargo_status = cargo_status;
        }

        public String getIs_pay() {
            return is_pay;
        }

        public void setIs_pay(String is_pay) {
            this.is_pay = is_pay;
        }

        public String getActual_seven_time() {
            return actual_seven_time;
        }

        public void setActual_seven_time(String actual_seven_time) {
            this.actual_seven_time = actual_seven_time;
        }

        public String getArrive_order_time() {
            return arrive_order_time;
        }

        public void setArrive_order_time(String arrive_order_time) {
            this.arrive_order_time = arrive_order_time;
        }

        public String getF_address_info() {
            return f_address_info;
        }

        public void setF_address_info(String f_address_info) {
            this.f_address_info = f_address_info;
        }

        public String getF_address() {
            return f_address;
        }

        public void setF_address(String f_address) {
            this.f_address = f_address;
        }

        public String getS_address_info() {
            return s_address_info;
        }

        public void setS_address_info(String s_address_info) {
            this.s_address_info = s_address_info;
        }

        public String getS_address() {
            return s_address;
        }

        public void setS_address(String s_address) {
            this.s_address = s_address;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getTruck_time() {
            return truck_time;
        }

        public void setTruck_time(String truck_time) {
            this.truck_time = truck_time;
        }

        public String getArrive_time() {
            return arrive_time;
        }

        public void setArrive_time(String arrive_time) {
            this.arrive_time = arrive_time;
        }

        public String getCargo_title() {
            return cargo_title;
        }

        public void setCargo_title(String cargo_title) {
            this.cargo_title = cargo_title;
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

        public String getCargo_length() {
            return cargo_length;
        }

        public void setCargo_length(String cargo_length) {
            this.cargo_length = cargo_length;
        }

        public String getCargo_wide() {
            return cargo_wide;
        }

        public void setCargo_wide(String cargo_wide) {
            this.cargo_wide = cargo_wide;
        }

        public String getCargo_high() {
            return cargo_high;
        }

        public void setCargo_high(String cargo_high) {
            this.cargo_high = cargo_high;
        }

        public String getSpecial_goods() {
            return special_goods;
        }

        public void setSpecial_goods(String special_goods) {
            this.special_goods = special_goods;
        }

        public String getCargo_desc() {
            return cargo_desc;
        }

        public void setCargo_desc(String cargo_desc) {
            this.cargo_desc = cargo_desc;
        }

        /**
         * Returns the held list itself, so changes made through it alter this bean.
         */
        public List<String> getArrive_images() {
            return arrive_images;
        }

        public void setArrive_images(List<String> arrive_images) {
            this.arrive_images = arrive_images;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getAffirm_time() {
            return affirm_time;
        }

        public void setAffirm_time(String affirm_time) {
            this.affirm_time = affirm_time;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }
    }
}
