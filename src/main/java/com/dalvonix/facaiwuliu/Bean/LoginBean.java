/*
 * Extends BaseBean, which supplies msg, and adds the nested path down to Userinfo. A caller reads
 * the token as getData().getUserinfo().getUser_token(), and each step is null if the reply lacks
 * that level.
 */
package com.dalvonix.facaiwuliu.Bean;

import com.dalvonix.facaiwuliu.Net.BaseBean;

/**
 * Answer of password and code login: {"data":{"userinfo":{"user_token","group"}}}, with the msg shown.
 */
public class LoginBean extends BaseBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private Userinfo userinfo;

        public Userinfo getUserinfo() {
            return userinfo;
        }

        public void setUserinfo(Userinfo userinfo) {
            this.userinfo = userinfo;
        }
    }

    /**
     * Declared as a member of LoginBean rather than of Data, although in the JSON it sits inside
     * data; Gson nests it by the type of the Data.userinfo field, not by where the class is
     * declared.
     */
    public static class Userinfo {
        private String user_token;
        private String group;

        public String getUser_token() {
            return user_token;
        }

        public void setUser_token(String user_token) {
            this.user_token = user_token;
        }

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }
    }
}
