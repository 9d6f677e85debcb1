/*
 * Issues four form POSTs under AppClient.BASEURL, three of which send no form fields, and leaves
 * the reply to the callback.
 */
package com.dalvonix.facaiwuliu.Request;

import com.dalvonix.facaiwuliu.Net.AppClient;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

public class MainMapper {
    public static void getBanner(String type,Callback callback) {
        // The type argument is sent under the key "typeid", not "type".
        OkGo.post(AppClient.BASEURL + "v1/5c94aa1a043e7")
                .params("typeid", type)
                .execute(callback);
    }

    public static void getPostponeBg(Callback callback) {
        OkGo.post(AppClient.BASEURL + "v1/5f229a5456f5d")
                .execute(callback);
    }


    public static void getSearchHis(Callback callback) {
        OkGo.post(AppClient.BASEURL + "v1/5f2266ed3fbfc")
                .execute(callback);
    }

    public static void deleteSearchHis(Callback callback) {
        // No entry id or other field is sent with this request.
        OkGo.post(AppClient.BASEURL + "v1/5f2267177906c")
                .execute(callback);
    }
}
