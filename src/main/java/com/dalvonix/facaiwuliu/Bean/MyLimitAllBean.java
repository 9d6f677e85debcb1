/*
 * Wraps a list under data.arr whose rows reuse every field and getter of
 * MyLimitBean.Data.money_log by subclassing it, so any change to money_log also changes the shape
 * of these rows.
 */
package com.dalvonix.facaiwuliu.Bean;

import java.util.List;

/**
 * 全部记录: one page of limit records of a type and date range (getMylimitAll).
 */
public class MyLimitAllBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private List<arr> arr;

        public List<arr> getArr() {
            return arr;
        }

        public void setArr(List<arr> arr) {
            this.arr = arr;
        }

        /** The same record as a row of the limit log. */
        public static class arr extends MyLimitBean.Data.money_log {
        }
    }
}
