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

        public static class arr {
            private String aid;
            private String change_money;
            private String remark;
            private String time;

            public String getAid() {
                return aid;
            }

            public void setAid(String aid) {
                this.aid = aid;
            }

            public String getChange_money() {
                return change_money;
            }

            public void setChange_money(String change_money) {
                this.change_money = change_money;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
