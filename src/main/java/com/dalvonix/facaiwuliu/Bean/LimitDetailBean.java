/*
 * Wraps one record under data. Every value, change_money included, stays the string the server
 * sent, so any arithmetic or comparison needs parsing first, and an absent key is null.
 */
package com.dalvonix.facaiwuliu.Bean;

/**
 * 流水详情: one limit record and the order it belongs to (getLimitDetail).
 */
public class LimitDetailBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * order_no and order_type tie the record to its order, while change_type and change_money
     * describe the change itself; MyLimitBean.Data.money_log rows carry the same two keys.
     */
    public static class Data {
        private String change_money;
        private String remark;
        private String order_no;
        private String order_type;
        private String change_type;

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

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getChange_type() {
            return change_type;
        }

        public void setChange_type(String change_type) {
            this.change_type = change_type;
        }
    }
}
