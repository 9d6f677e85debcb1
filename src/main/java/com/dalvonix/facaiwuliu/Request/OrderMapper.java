/*
 * Sends order and reservation requests as form POSTs under AppClient.BASEURL, eight of the ten
 * keyed by "order_no". The two list calls take a type filter, a search string and an int page.
 * Several methods come in pairs that send the same keys to different endpoints: cancelOrder and
 * cancelYuyue, orderDetail and orderDetail2, arriveTop1 and arriveTop2, finishEnd1 and finishEnd2.
 */
package com.dalvonix.facaiwuliu.Request;

import com.dalvonix.facaiwuliu.Net.AppClient;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

public class OrderMapper {
    //全部发布列表
    public static void myPublish(String type, int page, String like, Callback callback) {
        // like carries the search text, and an empty or null string is passed on as given. The
        // order of the params calls does not change which value goes under which key.
        OkGo.post(AppClient.BASEURL + "v1/5f27d715ce3cc")
                .params("type", type)
                .params("page", page)
                .params("like", like)
                .execute(callback);
    }

    //订单取消
    public static void cancelOrder(String orderNo, String type, Callback callback) {
        // The caller's type goes next to the order number, unchecked.
        OkGo.post(AppClient.BASEURL + "v1/5f2800bcc76dd")
                .params("order_no", orderNo)
                .params("type", type)
                .execute(callback);
    }

    //全部订单详情
    public static void orderDetail(String orderNo, Callback callback) {
        OkGo.post(AppClient.BASEURL + "v1/5f27ee3a2fe33")
                .params("order_no", orderNo)
                .execute(callback);
    }

    //全部预约列表
    public static void myYuyue(String type, String serch, int page, Callback callback) {
        // serch is sent under "like", the same key myPublish uses for its search text.
        OkGo.post(AppClient.BASEURL + "v1/5f290ee497925")
                .params("type", type)
                .params("like", serch)
                .params("page", page)
                .execute(callback);

    }
    //取消预约
    public static void cancelYuyue(String orderNo, String type, Callback callback) {
        OkGo.post(AppClient.BASEURL + "v1/5f2a1071aabb1")
                .params("order_no", orderNo)
                .params("type", type)
                .execute(callback);
    }

    //预约详情
    public static void orderDetail2(String orderNo, Callback callback) {
        OkGo.post(AppClient.BASEURL + "v1/5f29fda960f84")
                .params("order_no", orderNo)
                .execute(callback);
    }

    //装货到达
    public static void arriveTop1(String orderNo, String images, Callback callback) {
        // images is a single String under "arrive_images", so any set of pictures has to fit into
        // that one value before the call.
        OkGo.post(AppClient.BASEURL + "v1/5f293ff660e63")
                .params("order_no", orderNo)
                .params("arrive_images", images)
                .execute(callback);
    }

    //卸货到达
    public static void arriveTop2(String orderNo, String images, Callback callback) {
        // Sends the same two keys as arriveTop1, to a different endpoint.
        OkGo.post(AppClient.BASEURL + "v1/5f2a10b20b7f3")
                .params("order_no", orderNo)
                .params("arrive_images", images)
                .execute(callback);
    }

    //完成装货
    public static void finishEnd1(String orderNo,  Callback callback) {
        // Only "order_no" is sent. finishEnd1 and finishEnd2 differ only in their endpoint.
        OkGo.post(AppClient.BASEURL + "v1/5f3c90e19f75a")
                .params("order_no", orderNo)
                .execute(callback);
    }

    //完成卸货
    public static void finishEnd2(String orderNo,  Callback callback) {
        OkGo.post(AppClient.BASEURL + "v1/5f2a10ff23b46")
                .params("order_no", orderNo)
                .execute(callback);
    }

    //地址变更
    public static void changeEndLo(String orderNo, String add_id, Callback callback) {
        // add_id is sent under "address_id", and only the order and that id go with the request.
        OkGo.post(AppClient.BASEURL + "v1/5f39e3a896c93")
                .params("order_no", orderNo)
                .params("address_id", add_id)
                .execute(callback);
    }
}
