/*
 * Stand-in for OkGo's Request (see com.lzy.okgo.OkGo). execute(): onStart on the calling (main)
 * thread before the call is built, so its headers go out; then the call runs on OkHttp's threads and
 * onSuccess or onError, then onFinish, run on the main thread. HTTP 404 and 5xx are errors.
 */
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.RequestBody;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value == null ? "" : value);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value == null ? "" : value);
        return (R) this;
    }

    protected abstract RequestBody body();

    public void execute(final Callback<T> callback) {
        callback.onStart(this);
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).post(body());
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        OkGo.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Delivered at once here; OkGo retries a timed-out call up to its retry count
                // first.
                deliver(callback, Response.<T>error(0, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                int code = response.code();
                if (code == 404 || code >= 500) {
                    response.close();
                    deliver(callback, Response.<T>error(code, new IllegalStateException("HTTP " + code)));
                    return;
                }
                try {
                    deliver(callback, Response.success(code, callback.convertResponse(response)));
                } catch (Throwable t) {
                    deliver(callback, Response.<T>error(code, t));
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliver(final Callback<T> callback, final Response<T> response) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (response.getException() == null) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
