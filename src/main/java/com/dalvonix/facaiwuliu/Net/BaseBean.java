/*
 * Carries the code and msg of a response envelope. Code is kept as a string, so success is a
 * string comparison with "1", not a numeric one.
 */
package com.dalvonix.facaiwuliu.Net;

/**
 * The envelope of every answer: {"code","msg","data"}; code "1" is success.
 */
public class BaseBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
