/*
 * Holds one page of order rows under data. Each row has an order_no, a cargo_status string and two
 * address pairs, deliver with f_address and take with s_address, all strings that display code
 * shows or formats.
 */
package com.dalvonix.facaiwuliu.Bean;

import java.util.List;

/**
 * A page of published orders (myPublish) or of a driver's bids (getRobList).
 */
public class OrderBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {
        /**
         * A row is acted on through this key: OrderRobFragment passes it as the id extra of the
         * detail screen and as the order to cancel.
         */
        private String order_no;
        /**
         * Kept as a string, so checks against status values are string comparisons.
         */
        private String cargo_status;
        private String deliver;
        private String f_address;
        private String take;
        private String s_address;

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

        public String getDeliver() {
            return deliver;
        }

        public void setDeliver(String deliver) {
            this.deliver = deliver;
        }

        public String getF_address() {
            return f_address;
        }

        public void setF_address(String f_address) {
            this.f_address = f_address;
        }

        public String getTake() {
            return take;
        }

        public void setTake(String take) {
            this.take = take;
        }

        public String getS_address() {
            return s_address;
        }

        public void setS_address(String s_address) {
            this.s_address = s_address;
        }
    }
}
