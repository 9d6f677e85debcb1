/*
 * Adapts OkGo's string callback so subclasses receive a parsed bean. onStart optionally shows the
 * loading dialog and sets the stored cookie as the user-token header. onSuccess passes the body
 * through JsonUtils.json, and onFinish hides the dialog when it was shown. A null parse result is
 * turned into an error response, so subclasses handle the good case in onSuccess2Bean and may
 * override onError for the rest.
 */
package com.dalvonix.facaiwuliu.Net;

import android.content.Context;
import android.util.Log;

import com.dalvonix.facaiwuliu.App;
import com.dalvonix.facaiwuliu.Utils.ShowLoads;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class OkGoStringCallBack<T> extends StringCallback {
    private Context context;
    private Class<T> clazz;
    private Boolean openDialog;

    public OkGoStringCallBack(Context context, Class<T> clazz, Boolean openDialog) {
        this.context = context;
        this.clazz = clazz;
        this.openDialog = openDialog;
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        super.onStart(request);
        // openDialog is a boxed Boolean, so passing null to the constructor throws here on
        // unboxing.
        if (openDialog) {
            ShowLoads.showDialog(context);
        }

        request.headers("user-token", App.getCookie(context));
    }

    @Override
    public void onSuccess(Response<String> response) {
        if (response == null) {
            // onError accepts null because its logging checks the response first.
            onError(null);
        } else {
            Log.i("Json 解析结果", "onSuccess: " + response.body());
            Object json = JsonUtils.json(context, response.body(), clazz);
            if (json != null) {
                onSuccess2Bean((T) json);
            } else {
                // Setting the exception before calling onError lets error handlers read why
                // parsing failed. The message also carries the raw body.
                response.setException(new IllegalStateException("json 解析出错---返回---" + response.body()));
                onError(response);
            }
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (openDialog) {
            ShowLoads.dissMissDialog();
        }

    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        if (response != null) {
            Log.i("Json 解析结果", "onError: " + response.body());
        }
    }

    protected abstract void onSuccess2Bean(T bean);
}
