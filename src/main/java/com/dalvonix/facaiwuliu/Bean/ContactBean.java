/*
 * Wraps one contact record under data with four Strings: mobile, email, address and work_time.
 * Each has a getter and setter and stays null until set.
 */
package com.dalvonix.facaiwuliu.Bean;

public class ContactBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static nested, so the record can be created without a ContactBean instance. Every field is
     * text, including work_time, which is shown or parsed as the caller needs.
     */
    public static class Data {
        private String mobile;
        private String email;
        private String address;
        private String work_time;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getWork_time() {
            return work_time;
        }

        public void setWork_time(String work_time) {
            this.work_time = work_time;
        }
    }
}
