/*
 * Turns a server reply into a typed bean, but only when its envelope reports success. The text is
 * first parsed as BaseBean to read code and msg. checkJsonBean then decides, and on success the
 * same text is parsed a second time into the caller's class. Any failure returns null, including a
 * parse error, a null body or a null code, because the exception is caught.
 */
package com.dalvonix.facaiwuliu.Net;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.dalvonix.facaiwuliu.Activity.LoginActivity;
import com.dalvonix.facaiwuliu.App;
import com.dalvonix.facaiwuliu.Base.ActivityManager;
import com.dalvonix.facaiwuliu.Utils.ToastUtils;

public class JsonUtils {
    /**
     * Static, so every call overwrites the same envelope.
     */
    private static BaseBean baseBean;

    public static Object json(Context context, String json, Class clazz) {
        try {
            baseBean = JSON.parseObject(json, BaseBean.class);
            // The first parse only reads the shared envelope fields. The second parse maps the
            // whole body onto clazz. For example, {"code":"1",...} yields a clazz instance, while
            // {"code":"-203","msg":...} runs the logout branch and yields null.
            return checkJsonBean(context, baseBean) ? JSON.parseObject(json, clazz) : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean checkJsonBean(Context context, BaseBean baseBean) {
        // Only the string "1" counts as success. "-201" and "-203" both take the last branch, and
        // every other code only shows msg and returns false.
        if (baseBean.getCode().equals("1")) {
            return true;
        } else if (!baseBean.getCode().equals("-201") && !baseBean.getCode().equals("-203")) {
            ToastUtils.showShortToastCenter(context, baseBean.getMsg());
            return false;
        } else {
            // Session invalid: clear stored login data and go back to the login screen
            ToastUtils.showShortToastCenter(context, baseBean.getMsg());
            App.setCookie(context, "");
            App.setLogin(context, false);
            App.setPhone(context, "");
            App.setPwd(context, "");
            App.setUserType(context, "");
            ActivityManager.getInstance().exit();
            context.startActivity(new Intent(context, LoginActivity.class));
            return false;
        }
    }
}
