/*
 * Sends login, registration and verification requests as form POSTs under AppClient.BASEURL, and
 * the reply goes only to the callback. Five of the calls take nothing but the callback, so they
 * depend on the request headers alone. Some requests add a fixed value the caller cannot change:
 * register, authUser and authDriver always send type 1.
 */
package com.dalvonix.facaiwuliu.Request;

import com.dalvonix.facaiwuliu.Net.AppClient;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

public class LoginMapper {
    //获取引导页
    public static void getGuidePic(int type, Callback callback) {
        // type is an int here, while several type parameters in the other mapper classes are
        // Strings.
        OkGo.post(AppClient.BASEURL + "v1/5f1e4896c963a")
                .params("type", type)
                .execute(callback);
    }

    //注册条款
    public static void getAgreee(Callback callback) {
        OkGo.post(AppClient.BASEURL + "v1/5f1e37bf12ecf").execute(callback);
    }

    //验证码
    public static void getCode(String phone, int type, Callback callback) {
        // Here the caller picks type, unlike register, where it is fixed. Every method in this
        // class that sends a phone number uses the key "mobile".
        OkGo.post(AppClient.BASEURL + "v1/5b5bdc44796e8")
                .params("mobile", phone)
                .params("type", type)
                .execute(callback);
    }

    //忘記密碼
    public static void forget(String phone, String code, String pwd, Callback callback) {
        // Only one password value is sent, unlike alterPws in SettingMapper, so any check that two
        // entries match must happen before this call.
        OkGo.post(AppClient.BASEURL + "v1/5caeeba9866aa")
                .params("mobile", phone)
                .params("code", code)
                .params("password", pwd)
                .execute(callback);
    }

    //注册
    public static void register(String phone, String code, String pwd, int group, Callback callback) {
        // type is always 1 here, so group is the only caller-chosen value besides the credentials.
        OkGo.post(AppClient.BASEURL + "v1/5cad9f63e4f94")
                .params("mobile", phone)
                .params("code", code)
                .params("type", 1)
                .params("password", pwd)
                .params("group", group)
                .execute(callback);
    }

    //登陆
    public static void login(String phone, String pwd, String aurora_id, Callback callback) {
        // aurora_id is passed as given. login and codeLogin send the same keys except that one
        // sends "password" and the other "code".
        OkGo.post(AppClient.BASEURL + "v1/5c78dbfd977cf")
                .params("mobile", phone)
                .params("password", pwd)
                .params("aurora_id", aurora_id)
                .execute(callback);
    }

    //验证码登陆
    public static void codeLogin(String phone, String code, String aurora_id, Callback callback) {
        OkGo.post(AppClient.BASEURL + "v1/5c78dca45ebc1")
                .params("mobile", phone)
                .params("code", code)
                .params("aurora_id", aurora_id)
                .execute(callback);
    }

    //获取公司认证状态
    public static void getCompanyAuth(Callback callback) {
        // Status queries send no form data, so which account is checked comes from the headers,
        // such as the user-token added by OkGoStringCallBack.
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
        // The four company fields go under keys matching their parameter names, with a fixed type
        // of 1.
        OkGo.post(AppClient.BASEURL + "v1/5f1d35f93a765")
                .params("type", 1)
                .params("company_title", company_title)
                .params("company_address", company_address)
                .params("linkman", linkman)
                .params("business", business)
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
        // Fifteen String fields are sent under keys equal to their parameter names, followed by a
        // fixed type of 1. Because every argument is a String, a swapped argument still compiles
        // and silently sends a value under the wrong key.
        OkGo.post(AppClient.BASEURL + "v1/5f1e23be4208e")
                .params("driver_title", driver_title)
                .params("license", license)
                .params("car_lenght", car_lenght)
                .params("car_wide", car_wide)
                .params("car_high", car_high)
                .params("cubic_number", cubic_number)
                .params("tunnage_num", tunnage_num)
                .params("identity_front", identity_front)
                .params("identity_reverse", identity_reverse)
                .params("driving", driving)
                .params("license_a", license_a)
                .params("operate", operate)
                .params("chit", chit)
                .params("car_hend", car_hend)
                .params("car_side", car_side)
                .params("type", 1)
                .execute(callback);
    }

    //获取司机认证条款
    public static void authDriverAgree(Callback callback) {
        OkGo.post(AppClient.BASEURL + "v1/5f1d73837a72b")
                .execute(callback);
    }
}
