package com.dalvonix.facaiwuliu.Request;

import com.dalvonix.facaiwuliu.Net.AppClient;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

/**
 * Login, registration and certification endpoints. Like the other mappers, these only build and
 * send requests, and results arrive through the callback.
 */
public class LoginMapper {
    //获取引导页
    public static void getGuidePic(int type, Callback callback) {
        OkGo.post(AppClient.BASEURL + "v1/5f1e4896c963a")
                .params("type", type, new boolean[0])
                .execute(callback);
    }

    //注册条款
    public static void getAgreee(Callback callback) {
        OkGo.post(AppClient.BASEURL + "v1/5f1e37bf12ecf").execute(callback);
    }

    //验证码
    public static void getCode(String phone, int type, Callback callback) {
        // type is an int chosen by the caller and sent unchanged alongside the phone number.
        OkGo.post(AppClient.BASEURL + "v1/5b5bdc44796e8")
                .params("mobile", phone, new boolean[0])
                .params("type", type, new boolean[0])
                .execute(callback);
    }

    //忘記密碼
    public static void forget(String phone, String code, String pwd, Callback callback) {
        OkGo.post(AppClient.BASEURL + "v1/5caeeba9866aa")
                .params("mobile", phone, new boolean[0])
                .params("code", code, new boolean[0])
                .params("password", pwd, new boolean[0])
                .execute(callback);
    }

    //注册
    public static void register(String phone, String code, String pwd, int group, Callback callback) {
        // "type" is fixed at 1 here, and only group comes from the caller.
        OkGo.post(AppClient.BASEURL + "v1/5cad9f63e4f94")
                .params("mobile", phone, new boolean[0])
                .params("code", code, new boolean[0])
                .params("type", 1, new boolean[0])
                .params("password", pwd, new boolean[0])
                .params("group", group, new boolean[0])
                .execute(callback);
    }

    //登陆
    public static void login(String phone, String pwd, String aurora_id, Callback callback) {
        // Password login and code login send the same keys apart from "password" versus "code",
        // and both include aurora_id.
        OkGo.post(AppClient.BASEURL + "v1/5c78dbfd977cf")
                .params("mobile", phone, new boolean[0])
                .params("password", pwd, new boolean[0])
                .params("aurora_id", aurora_id, new boolean[0])
                .execute(callback);
    }

    //验证码登陆
    public static void codeLogin(String phone, String code, String aurora_id, Callback callback) {
        OkGo.post(AppClient.BASEURL + "v1/5c78dca45ebc1")
                .params("mobile", phone, new boolean[0])
                .params("code", code, new boolean[0])
                .params("aurora_id", aurora_id, new boolean[0])
                .execute(callback);
    }

    //获取公司认证状态
    public static void getCompanyAuth(Callback callback) {
        // Sends no parameters. The user is identified only by headers a callback such as
        // OkGoStringCallBack adds.
        OkGo.post(AppClient.BASEURL + "v1/5f1d3703187b7")
                .execute(callback);
    }

    //获取司机认证状态
    public static void getDriverAuth(Callback callback) {
        OkGo.post(AppClient.BASEURL + "v1/5f1d72ee39f00")
                .execute(callback);
    }

    //公司认证提交
    public static void authUser(String company_title, String company_address, String linkman, String business, Callback callback) {
        // The same fixed "type" of 1 is used by register and authDriver.
        OkGo.post(AppClient.BASEURL + "v1/5f1d35f93a765")
                .params("type", 1, new boolean[0])
                .params("company_title", company_title, new boolean[0])
                .params("company_address", company_address, new boolean[0])
                .params("linkman", linkman, new boolean[0])
                .params("business", business, new boolean[0])
                .execute(callback);

    }

    //获取公司认证条款
    public static void authUserAgree(Callback callback) {
        OkGo.post(AppClient.BASEURL + "v1/5f1d372b08a1e")
                .execute(callback);
    }

    //司机认证提交
    public static void authDriver(String driver_title, String license, String car_lenght, String car_wide,
                                  String car_high, String cubic_number, String tunnage_num, String identity_front,
                                  String identity_reverse, String driving, String license_a, String operate,
                                  String chit, String car_hend, String car_side, Callback callback) {
        // Fifteen caller fields plus a fixed "type" of 1. Keys such as "car_lenght" and "car_hend"
        // are sent verbatim, so renaming them changes what the server receives. Dimensions and
        // tonnage travel as text.
        OkGo.post(AppClient.BASEURL + "v1/5f1e23be4208e")
                .params("driver_title", driver_title, new boolean[0])
                .params("license", license, new boolean[0])
                .params("car_lenght", car_lenght, new boolean[0])
                .params("car_wide", car_wide, new boolean[0])
                .params("car_high", car_high, new boolean[0])
                .params("cubic_number", cubic_number, new boolean[0])
                .params("tunnage_num", tunnage_num, new boolean[0])
                .params("identity_front", identity_front, new boolean[0])
                .params("identity_reverse", identity_reverse, new boolean[0])
                .params("driving", driving, new boolean[0])
                .params("license_a", license_a, new boolean[0])
                .params("operate", operate, new boolean[0])
                .params("chit", chit, new boolean[0])
                .params("car_hend", car_hend, new boolean[0])
                .params("car_side", car_side, new boolean[0])
                .params("type", 1, new boolean[0])
                .execute(callback);
    }

    //获取司机认证条款
    public static void authDriverAgree(Callback callback) {
        OkGo.post(AppClient.BASEURL + "v1/5f1d73837a72b")
                .execute(callback);
    }
}
