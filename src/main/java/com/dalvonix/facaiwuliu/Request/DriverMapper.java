/*
 * Each method copies its Java arguments onto fixed form keys without checking or converting them.
 * The caller's Strings and ints reach params exactly as given. When the callback is an
 * OkGoStringCallBack, its onStart adds the user-token header, which is the only per-user data on
 * requests with no fields.
 */
package com.dalvonix.facaiwuliu.Request;

import com.dalvonix.facaiwuliu.Net.AppClient;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

/**
 * Driver-side endpoints. Each call posts form parameters under AppClient.BASEURL and hands the
 * callback straight to OkGo, so parsing and error handling belong to the callback.
 */
public class DriverMapper {
    //获取协议文件
    public static void getPDF(Callback callback) {
        // Sends no form fields at all, so the reply depends only on the headers.
        OkGo.post(AppClient.BASEURL + "v1/5f22b373b53d2").execute(callback);
    }

    //报价
    public static void ApplyBuy(String is_register, String is_make, Callback callback) {
        // Both flags are Strings chosen entirely by the caller, and nothing here limits their
        // values.
        OkGo.post(AppClient.BASEURL + "v1/5f23643c7c126")
                .params("is_register", is_register)
                .params("is_make", is_make).execute(callback);
    }

    //货主询价
    public static void getUserList(String type, String province, String resident, int page, Callback callback) {
        // The Java names differ from the wire keys: province is sent as "like" and resident as
        // "search_type". page is an int.
        OkGo.post(AppClient.BASEURL + "v1/5f227394bc11d")
                .params("type", type)
                .params("like", province)
                .params("search_type", resident)
                .params("page", page)
                .execute(callback);
    }

    //货主询价详情
    public static void getUserDetail(String id, Callback callback) {
        // The id is a String here, unlike the int page of the list call.
        OkGo.post(AppClient.BASEURL + "v1/5f228bc144ab1")
                .params("id", id)
                .execute(callback);

    }

    //竞价
    public static void submitRob(String cargo_id, Callback callback) {
        // cargo_id is the only value sent, under its own name.
        OkGo.post(AppClient.BASEURL + "v1/5f27636a48c63")
                .params("cargo_id", cargo_id)
                .execute(callback);
    }

    //获取抢单列表
    public static void getRobList(String type, String like, int page, Callback callback) {
        // The keys are added in a different order than the arguments.
        OkGo.post(AppClient.BASEURL + "v1/5f2d106693a61")
                .params("type", type)
                .params("page", page)
                .params("like", like).execute(callback);
    }

    //发布车源
    public static void publishDriver(String free_time, String purpose, String surplus_tonnage, String surplus_cube, String car_desc, String img, String province, String city, Callback callback) {
        // img is sent under the key "image". All other keys match their parameter names, and
        // province and city go as two separate keys.
        OkGo.post(AppClient.BASEURL + "v1/5f215c3cf2e6a")
                .params("free_time", free_time)
                .params("purpose", purpose)
                .params("surplus_tonnage", surplus_tonnage)
                .params("surplus_cube", surplus_cube)
                .params("car_desc", car_desc)
                .params("image", img)
                .params("province", province)
                .params("city", city)
                .execute(callback);
    }

    //确认订单
    public static void sureOrder(String orderNo, Callback callback) {
        // orderNo travels under "order_no", the same key the order calls in OrderMapper use.
        OkGo.post(AppClient.BASEURL + "v1/5f4c4526b286b")
                .params("order_no", orderNo)
                .execute(callback);
    }
}
