/*
 * Wraps one data object with a single String, notice, which is null until set.
 */
package com.dalvonix.facaiwuliu.Bean;

/**
 * A certification notice (company or driver).
 */
public class AuthBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String notice;

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }
    }
}
