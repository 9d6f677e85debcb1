/*
 * Sends settings and account requests under AppClient.BASEURL. These are one upload that attaches
 * files, three calls with no fields, and form POSTs for feedback, messages, a password change and
 * paged limit queries. Each method returns at once, and results and failures arrive only through
 * the callback.
 */
package com.dalvonix.facaiwuliu.Request;

import com.dalvonix.facaiwuliu.Net.AppClient;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

import java.io.File;
import java.util.List;

public class SettingMapper {
    //图片上传
    public static void upLoadImg(List<File> files, Callback callback) {
        // Every file in the list is attached under the same key "file", and the list goes to OkGo
        // as given.
        OkGo.post(AppClient.BASEURL + "v1/5d5fa8984f0c2")
                .addFileParams("file", files)
                .execute(callback);
    }

    //联系我们
    public static void contactUs(Callback callback) {
        // No fields are sent, so the reply does not depend on any argument.
        OkGo.post(AppClient.BASEURL + "v1/5f229cefbc7b2").execute(callback);
    }

    //个人信息
    public static void getUserInfo(Callback callback) {
        // Only the headers say whose information comes back; with OkGoStringCallBack, that is the
        // user-token set in onStart.
        OkGo.post(AppClient.BASEURL + "v1/5c78c4772da97").execute(callback);

    }

    //意见反馈
    public static void setIdea(String content, Callback callback) {
        // The feedback text travels under "body".
        OkGo.post(AppClient.BASEURL + "v1/5cc3f28296cf0")
                .params("body", content)
                .execute(callback);

    }

    //获取消息列表
    public static void getMsgList(int page, String type, Callback callback) {
        // page is an int and type a String, the same split the OrderMapper list calls use.
        OkGo.post(AppClient.BASEURL + "v1/5f3273397571a")
                .params("page", page)
                .params("type", type)
                .execute(callback);
    }

    //修改密码
    public static void alterPws(String oldPws, String newpws, String secondPws, Callback callback) {
        // The mapping is oldPws to "security_code", newpws to "password", and secondPws to
        // "password_code". Swapping arguments sends values under the wrong keys.
        OkGo.post(AppClient.BASEURL + "v1/5f31efe1770f0")
                .params("security_code", oldPws)
                .params("password", newpws)
                .params("password_code", secondPws)
                .execute(callback);
    }

    //我的限额
    public static void getMylimit(int page, Callback callback) {
        // getMylimit and getMylimitYy both send only "page" and differ solely in their endpoint.
        OkGo.post(AppClient.BASEURL + "v1/5f23b25a99d7b")
                .params("page", page)
                .execute(callback);
    }

    //我的限额预约
    public static void getMylimitYy(int page, Callback callback) {
        OkGo.post(AppClient.BASEURL + "v1/5f23e18fc6541")
                .params("page", page)
                .execute(callback);
    }

    //我的限额查询
    public static void getMylimitAll(String type, String time, int page, Callback callback) {
        // type and time are sent as Strings with no format check, so their format is whatever the
        // caller builds.
        OkGo.post(AppClient.BASEURL + "v1/5f23e80305d60")
                .params("type", type)
                .params("time", time)
                .params("page", page)
                .execute(callback);
    }

    //限额详情
    public static void getLimitDetail(String id, Callback callback) {
        // The id is a String, sent unchanged under "id".
        OkGo.post(AppClient.BASEURL + "v1/5f23de8300f3e")
                .params("id", id)
                .execute(callback);
    }
}
