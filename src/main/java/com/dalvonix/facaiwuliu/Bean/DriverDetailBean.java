/*
 * Wraps one truck record under data: the driver in a nested User_info, the free time, place,
 * purpose, remaining tonnage and cube, a description, and a list of picture Strings. All single
 * values are Strings, and the list and the nested object are null until set. Its fields match the
 * truck part of DOrderDetailBean, but the classes are unrelated, so an instance of one is not an
 * instance of the other.
 */
package com.dalvonix.facaiwuliu.Bean;

import java.util.List;

/** One free truck with its driver and photo urls. */
public class DriverDetailBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private User_info user_info;
        private String free_time;
        private String place;
        private String purpose_info;
        /**
         * Numeric values held as text. Callers parse them before comparing or adding, and parsing
         * empty text throws NumberFormatException.
         */
        private String surplus_tonnage;
        private String surplus_cube;
        private String car_desc;
        /**
         * Null until set. Callers check it before handing it to a picture list or pager.
         */
        private List<String> image;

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

        public String getCar_desc() {
            return car_desc;
        }

        public void setCar_desc(String car_desc) {
            this.car_desc = car_desc;
        }

        public List<String> getImage() {
            return image;
        }

        public void setImage(List<String> image) {
            this.image = image;
        }

        /**
         * Only the picture String and the nickname. It is static nested, so it can be created
         * without an enclosing Data.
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
