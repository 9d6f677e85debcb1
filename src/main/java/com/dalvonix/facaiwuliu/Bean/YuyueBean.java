/*
 * Holds one page of booking rows under data. Each row joins the order keys order_no and
 * cargo_status with a head_img and user_nickname, like those in UserInfoBean, and with free_time,
 * place and purpose_info, all kept as sent.
 */
package com.dalvonix.facaiwuliu.Bean;

import java.util.List;

/**
 * A page of bookings of a driver's free truck (myYuyue).
 */
public class YuyueBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {
        /**
         * These match the keys of OrderBean.Data, so status strings compare the same way in both
         * lists.
         */
        private String order_no;
        private String cargo_status;
        private String head_img;
        private String user_nickname;
        /**
         * Single strings; nothing here splits place into province and city the way MudiBean does.
         */
        private String free_time;
        private String place;
        private String purpose_info;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getCargo_status() {
            return cargo_status;
        }

        public void setCargo_status(String cargo_status) {
            this.cargo_status = cargo_status;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getFree_time() {
            return free_time;
        }

        public void setFree_time(String free_time) {
            this.free_time = free_time;
        }

        public String getPlace() {
            return place;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public String getPurpose_info() {
            return purpose_info;
        }

        public void setPurpose_info(String purpose_info) {
            this.purpose_info = purpose_info;
        }
    }
}
