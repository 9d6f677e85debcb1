/* Stand-in for OkGo's Response (see com.lzy.okgo.OkGo): the converted body or the failure. */
package com.lzy.okgo.model;

/**
 * Lacks OkGo's isSuccessful(), headers() and raw call and response accessors.
 */
public class Response<T> {
    private T body;
    private Throwable exception;
    private int code;

    public static <T> Response<T> success(int code, T body) {
        Response<T> response = new Response<>();
        response.code = code;
        response.body = body;
        return response;
    }

    public static <T> Response<T> error(int code, Throwable exception) {
        Response<T> response = new Response<>();
        response.code = code;
        response.exception = exception;
        return response;
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public Throwable getException() {
        return exception;
    }

    public void setException(Throwable exception) {
        this.exception = exception;
    }
}
