/*
 * Nests the balances and the log under data. All three money values and every log field are
 * strings, so sums or comparisons need parsing first. The nested money_log class is also the
 * parent of MyLimitAllBean.Data.arr, which makes it the shared row shape of both replies.
 */
package com.dalvonix.facaiwuliu.Bean;

import java.util.List;

/**
 * 我的额度: the three balances and one page of the limit log (getMylimit, getMylimitYy).
 */
public class MyLimitBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * total_money, lading_money and user_money are three separate keys; nothing here checks
         * that one equals the sum of the others.
         */
        private String total_money;
        private String lading_money;
        private String user_money;
        /**
         * The field, its getter and its element type all share the name money_log to match the
         * JSON key, so renaming the field alone would break parsing.
         */
        private List<money_log> money_log;

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public String getLading_money() {
            return lading_money;
        }

        public void setLading_money(String lading_money) {
            this.lading_money = lading_money;
        }

        public String getUser_money() {
            return user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
        }

        public List<money_log> getMoney_log() {
            return money_log;
        }

        public void setMoney_log(List<money_log> money_log) {
            this.money_log = money_log;
        }

        /**
         * Public and static so that MyLimitAllBean.Data.arr can extend it without an enclosing
         * instance. aid is carried as given beside change_type, change_money, remark and time.
         */
        public static class money_log {
            private String aid;
            private String change_type;
            private String change_money;
            private String remark;
            private String time;

            public String getAid() {
                return aid;
            }

            public void setAid(String aid) {
                this.aid = aid;
            }

            public String getChange_type() {
                return change_type;
            }

            public void setChange_type(String change_type) {
                this.change_type = change_type;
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
