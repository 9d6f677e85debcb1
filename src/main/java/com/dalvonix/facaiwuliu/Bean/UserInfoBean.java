/*
 * Wraps one profile under data: head_img, user_nickname, mobile, sex and address, each the string
 * exactly as sent.
 */
package com.dalvonix.facaiwuliu.Bean;

public class UserInfoBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * Kept as given; null means the reply had no such key.
         */
        private String head_img;
        private String user_nickname;
        private String mobile;
        /**
         * Text, not a number or enum, so any mapping to a label is done by whoever reads it, and
         * an unexpected value passes through untouched.
         */
        private String sex;
        private String address;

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

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
