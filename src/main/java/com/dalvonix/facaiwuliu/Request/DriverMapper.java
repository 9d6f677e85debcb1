package com.dalvonix.facaiwuliu.Request;

import com.dalvonix.facaiwuliu.Net.AppClient;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

/**
 * Driver-side endpoints. Each call posts form parameters under AppClient.BASEURL and hands the
 * callback straight to OkGo, so parsing and error handling belong to the callback. The empty
 * boolean array fills OkGo's isReplace varargs and leaves its default.
 */
public class DriverMapper {
    //获取协议文件
    public static void getPDF(Callback callback) {
        OkGo.post(AppClient.BASEURL + "v1/5f22b373b53d2").execute(callback);
    }

    //报价
    public static void ApplyBuy(String is_register, String is_make, Callback callback) {
        OkGo.post(AppClient.BASEURL + "v1/5f23643c7c126")
                .params("is_register", is_register, new boolean[0])
                .params("is_make", is_make, new boolean[0]).execute(callback);
    }

    //货主询价
    public static void getUserList(String type, String province, String resident, int page, Callback callback) {
        // The argument names differ from the keys sent: province goes out as "like" and resident
        // as "search_type".
        OkGo.post(AppClient.BASEURL + "v1/5f227394bc11d")
                .params("type", type, new boolean[0])
                .params("like", province, new boolean[0])
                .params("search_type", resident, new boolean[0])
                .params("page", page, new boolean[0])
                .execute(callback);
    }

    //货主询价详情
    public static void getUserDetail(String id, Callback callback) {
        OkGo.post(AppClient.BASEURL + "v1/5f228bc144ab1")
                .params("id", id, new boolean[0])
                .execute(callback);

    }

    //竞价
    public static void submitRob(String cargo_id, Callback callback) {
        OkGo.post(AppClient.BASEURL + "v1/5f27636a48c63")
                .params("cargo_id", cargo_id, new boolean[0])
                .execute(callback);
    }

    //获取抢单列表
    public static void getRobList(String type, String like, int page, Callback callback) {
        // The keys are added in a different order than the arguments.
        OkGo.post(AppClient.BASEURL + "v1/5f2d106693a61")
                .params("type", type, new boolean[0])
                .params("page", page, new boolean[0])
                .params("like", like, new boolean[0]).execute(callback);
    }

    //发布车源
    public static void publishDriver(String free_time, String purpose, String surplus_tonnage, String surplus_cube, String car_desc, String img, String province, String city, Callback callback) {
        // img goes out under "image". All other values, including tonnage and cube, travel as
        // strings unchanged.
        OkGo.post(AppClient.BASEURL + "v1/5f215c3cf2e6a")
                .params("free_time", free_time, new boolean[0])
                .params("purpose", purpose, new boolean[0])
                .params("surplus_tonnage", surplus_tonnage, new boolean[0])
                .params("surplus_cube", surplus_cube, new boolean[0])
                .params("car_desc", car_desc, new boolean[0])
                .params("image", img, new boolean[0])
                .params("province", province, new boolean[0])
                .params("city", city, new boolean[0])
                .execute(callback);
    }

    //确认订单
    public static void sureOrder(String orderNo, Callback callback) {
        OkGo.post(AppClient.BASEURL + "v1/5f4c4526b286b")
                .params("order_no", orderNo, new boolean[0])
                .execute(callback);
    }
}
