/*
 * Builds one form POST per backend call: the base address plus a fixed path, the caller's values
 * as named parameters, and the answer handed to the given OkGo Callback. Nothing is kept between
 * calls and no call blocks, so results reach callers only through the callback. Several wire names
 * differ from the Java names: district goes as area, searchword as like, role as search_type,
 * zcTime as truck_time and qMoney as freight.
 */
package com.dalvonix.facaiwuliu.Request;

import com.dalvonix.facaiwuliu.Net.AppClient;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

/**
 * Shipper-side endpoints: the address book, the free drivers, publishing and booking cargo, and
 * the postponement fee.
 */
public class UserMapper {
    //地址列表
    public static void getAddressList(Callback callback) {
        // Sends an empty form, and the whole list comes back through the callback.
        OkGo.post(AppClient.BASEURL + "v1/5f1fd0b2c4a01").execute(callback);
    }

    //新增地址
    public static void addAddress(String type, String province, String city, String area, String address, Callback callback) {
        // The region travels as three separate fields plus the street detail, not as one joined
        // line, so callers must split it before calling.
        OkGo.post(AppClient.BASEURL + "v1/5f1fd0b2c4a02")
                .params("type", type)
                .params("province", province)
                .params("city", city)
                .params("area", area)
                .params("address", address)
                .execute(callback);
    }

    //删除地址
    public static void deleteAddress(String id, Callback callback) {
        // Only the id is sent, so the caller must already hold it from an earlier list answer.
        OkGo.post(AppClient.BASEURL + "v1/5f1fd0b2c4a03")
                .params("address_id", id)
                .execute(callback);
    }

    //设为默认地址
    public static void setSelect(String id, Callback callback) {
        OkGo.post(AppClient.BASEURL + "v1/5f1fd0b2c4a04")
                .params("address_id", id)
                .execute(callback);
    }

    //修改地址
    public static void alterAddress(String id, String province, String city, String district, String address, String type, Callback callback) {
        // Same fields as addAddress plus address_id, but the parameter order differs: type comes
        // last here. Callers matching by position must follow this order.
        OkGo.post(AppClient.BASEURL + "v1/5f1fd0b2c4a05")
                .params("address_id", id)
                .params("province", province)
                .params("city", city)
                .params("area", district)
                .params("address", address)
                .params("type", type)
                .execute(callback);
    }

    //空闲司机列表
    public static void getDriverList(String type, String searchword, String role, int page, Callback callback) {
        // page is the only int parameter, and OkGo sends it as decimal text.
        OkGo.post(AppClient.BASEURL + "v1/5f2273b1c4a06")
                .params("type", type)
                .params("like", searchword)
                .params("search_type", role)
                .params("page", page)
                .execute(callback);
    }

    //空闲司机详情
    public static void getDriverDetail(String id, Callback callback) {
        OkGo.post(AppClient.BASEURL + "v1/5f2273b1c4a07")
                .params("id", id)
                .execute(callback);
    }

    //装车时间和特殊物品选项
    public static void getChooseData(Callback callback) {
        // Takes no input, and the options come back through the callback.
        OkGo.post(AppClient.BASEURL + "v1/5f2273b1c4a08").execute(callback);
    }

    //发布货源
    public static void publishData(String startId, String endId, String startTime, String zcTime, String endTime,
                                   String cargoName, String cargoWeight, String cargoVolume, String cargoLong,
                                   String cargoWidth, String cargoHeight, String qMoney, String specialType,
                                   String cargoContent, Callback callback) {
        // Fourteen strings map one to one onto form fields. startId and endId go as f_address_id
        // and s_address_id. Weight, volume and sizes are sent exactly as typed, so any formatting
        // or checking is the caller's job.
        OkGo.post(AppClient.BASEURL + "v1/5f2273b1c4a09")
                .params("f_address_id", startId)
                .params("s_address_id", endId)
                .params("start_time", startTime)
                .params("truck_time", zcTime)
                .params("arrive_time", endTime)
                .params("cargo_title", cargoName)
                .params("cargo_tonnage", cargoWeight)
                .params("cargo_cube", cargoVolume)
                .params("cargo_length", cargoLong)
                .params("cargo_wide", cargoWidth)
                .params("cargo_high", cargoHeight)
                .params("freight", qMoney)
                .params("special_goods", specialType)
                .params("cargo_desc", cargoContent)
                .execute(callback);
    }

    //预约空闲司机
    public static void bookData(String id, String startId, String endId, String startTime, String zcTime, String endTime,
                                String cargoName, String cargoWeight, String cargoVolume, String cargoLong,
                                String cargoWidth, String cargoHeight, String qMoney, String specialType,
                                String cargoContent, Callback callback) {
        // Sends exactly publishData's fields plus id, so a field added to or renamed in one of
        // these two methods must change in the other too.
        OkGo.post(AppClient.BASEURL + "v1/5f2273b1c4a0a")
                .params("id", id)
                .params("f_address_id", startId)
                .params("s_address_id", endId)
                .params("start_time", startTime)
                .params("truck_time", zcTime)
                .params("arrive_time", endTime)
                .params("cargo_title", cargoName)
                .params("cargo_tonnage", cargoWeight)
                .params("cargo_cube", cargoVolume)
                .params("cargo_length", cargoLong)
                .params("cargo_wide", cargoWidth)
                .params("cargo_high", cargoHeight)
                .params("freight", qMoney)
                .params("special_goods", specialType)
                .params("cargo_desc", cargoContent)
                .execute(callback);
    }

    //申请延期
    public static void applyFee(String money1, String money2, String check1, String check2, String check3,
                                String money3, String time, Callback callback) {
        // Seven raw strings named money1 to money3, check1 to check3 and time. Their meaning comes
        // only from the caller, which must pass them in this positional order.
        OkGo.post(AppClient.BASEURL + "v1/5f2299c1c4a0b")
                .params("money1", money1)
                .params("money2", money2)
                .params("check1", check1)
                .params("check2", check2)
                .params("check3", check3)
                .params("money3", money3)
                .params("time", time)
                .execute(callback);
    }
}
