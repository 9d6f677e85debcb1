/*
 * Wraps one booking record under data. It combines the truck fields also in DriverDetailBean
 * (user_info, free_time, place, purpose_info, surplus_tonnage, surplus_cube, car_desc, image) with
 * cargo_status, is_pay, actual_seven_time, arrive_images and create_time. image and arrive_images
 * are lists of Strings, and every other value is a single String, including the numeric-looking
 * ones. Its User_info is a separate nested class not shared with the other beans, so values move
 * between them only field by field.
 */
package com.dalvonix.facaiwuliu.Bean;

import java.util.List;

/**
 * The detail of a booking (orderDetail2): the booked driver and truck, the state and the arrival photos.
 */
public class DOrderDetailBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * State and payment values are kept as text, so checks compare strings, for example
         * "1".equals(getIs_pay()), not numbers.
         */
        private String cargo_status;
        private User_info user_info;
        private String is_pay;
        private String actual_seven_time;
        /**
         * Null until set, as is image. Callers must check for null before reading the size or an
         * element.
         */
        private List<String> arrive_images;
        private String free_time;
        private String place;
        private String purpose_info;
        /**
         * Tonnage and cube are Strings. Arithmetic needs a parse such as Double.parseDouble, which
         * throws NumberFormatException on empty or non-numeric text.
         */
        private String surplus_tonnage;
        private String surplus_cube;
        private String car_desc;
        private List<String> image;
        private String create_time;

        public String getCargo_status() {
            return cargo_status;
        }

        public void setCargo_status(String cargo_status) {
            this.cargo_status = cargo_status;
        }

        public User_info getUser_info() {
            return user_info;
        }

        public void setUser_info(User_info user_info) {
            this.user_info = user_info;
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

        public List<String> getArrive_images() {
            return arrive_images;
        }

        public void setArrive_images(List<String> arrive_images) {
            this.arrive_images = arrive_images;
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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        /**
         * Carries only the picture String and the nickname of the person on the booking. It is
         * static nested, so it can be created without an enclosing Data.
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
