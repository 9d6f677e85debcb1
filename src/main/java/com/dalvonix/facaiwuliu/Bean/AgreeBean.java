/*
 * Wraps one data object holding two long texts as plain Strings. Both stay null until set, and so
 * does data itself.
 */
package com.dalvonix.facaiwuliu.Bean;

/**
 * The user agreement (register) and the platform's booking rules (platform).
 */
public class AgreeBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created on its own without an AgreeBean instance.
     */
    public static class Data {
        private String register;
        private String platform;

        public String getRegister() {
            return register;
        }

        public void setRegister(String register) {
            this.register = register;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }
    }
}
