/*
 * Three form POSTs for account details under AppClient.BASEURL. Each returns at once, and its
 * result arrives only through the callback.
 */
package com.dalvonix.facaiwuliu.Request;

import com.dalvonix.facaiwuliu.Net.AppClient;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

public class InfoMapper {
    //获取分享二维码
    public static void shareImg(Callback callback) {
        OkGo.post(AppClient.BASEURL + "v1/5f24b81bc9f29").execute(callback);
    }
    //验证手机号
    public static void bindPhone(String phone, String code, String step, Callback callback) {
        // phone goes under "mobile", as in LoginMapper. step is passed exactly as given.
        OkGo.post(AppClient.BASEURL + "v1/5d5f4c28b8636")
                .params("mobile", phone)
                .params("code", code)
                .params("step", step)
                .execute(callback);
    }

    //更新个人信息
    public static void alterInfo(String head_img, String user_nickname, String sex, String address, Callback callback) {
        // All four fields are sent on every call, and this method has no way to leave one out.
        OkGo.post(AppClient.BASEURL + "v1/5cb54af125f1c")
                .params("head_img", head_img)
                .params("user_nickname", user_nickname)
                .params("sex", sex)
                .params("address", address)
                .execute(callback);
    }
}
