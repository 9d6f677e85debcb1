/*
 * Wraps one data object with two Strings. The status is kept as text, so callers compare it as
 * strings, not numbers. getData returns null until setData is called.
 */
package com.dalvonix.facaiwuliu.Bean;

/**
 * Certification status of the logged-in user: audit_status "0" pending, "1" approved, "2" rejected,
 * "3" not certified, and desc, the text shown with it (the reason when rejected).
 */
public class AuthStatusBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an enclosing AuthStatusBean.
     */
    public static class Data {
        private String audit_status;
        private String desc;

        public String getAudit_status() {
            return audit_status;
        }

        public void setAudit_status(String audit_status) {
            this.audit_status = audit_status;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
