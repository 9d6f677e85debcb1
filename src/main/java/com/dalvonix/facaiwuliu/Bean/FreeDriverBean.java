/*
 * Wraps a list of truck entries under data, each with an aid String plus the driver, free time,
 * place, purpose, and remaining tonnage and cube. It has no car_desc or image, so a full truck
 * view needs a separate DriverDetailBean. getData returns null until set.
 */
package com.dalvonix.facaiwuliu.Bean;

import java.util.List;

/** A page of free trucks; aid is the truck publication id. */
public class FreeDriverBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {
        /**
         * The id of this entry. A caller picking a row passes this value on to fetch that truck's
         * full record.
         */
        private String aid;
        private User_info user_info;
        private String free_time;
        private String place;
        private String purpose_info;
        /**
         * Remaining tonnage and cube are Strings, so they are shown as given and parsed before any
         * arithmetic.
         */
        private String surplus_tonnage;
        private String surplus_cube;

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public User_info getUser_info() {
            return user_info;
        }

        public void setUser_info(User_info user_info) {
            this.user_info = user_info;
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

        public String getSurplus_tonnage() {
            return surplus_tonnage;
        }

        public void setSurplus_tonnage(String surplus_tonnage) {
            this.surplus_tonnage = surplus_tonnage;
        }

        public String getSurplus_cube() {
            return surplus_cube;
        }

        public void setSurplus_cube(String surplus_cube) {
            this.surplus_cube = surplus_cube;
        }

        /**
         * Its own nested driver class with only the picture String and the nickname. It is static,
         * so it can be created without an enclosing Data.
         */
        public static class User_info {
            private String head_img;
            private String user_nickname;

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
        }
    }
}
