/*
 * Sets up the app process: OkGo networking through AppClient, JPush push messaging, and Bugly
 * crash reporting, and it keeps a static reference to itself in app. The static setters and
 * getters save the session state through SPUtils under fixed string keys: cookie, phone, password,
 * login flag, first-launch flag and user type. Each getter must use the same key as its setter,
 * and it returns a default when nothing is stored: "" for strings, false for login and true for
 * first launch. MultiDex is installed in attachBaseContext, which runs before onCreate.
 */
package com.dalvonix.facaiwuliu;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.dalvonix.facaiwuliu.Net.AppClient;
import com.dalvonix.facaiwuliu.Utils.SPUtils;
import com.tencent.bugly.crashreport.CrashReport;

public class App extends Application {
    /**
     * app is assigned only in onCreate, so it stays null until the Application has been created.
     */
    public static App app;
    public static boolean isLogin = true;
    public static String jPushId = "";//极光推送的ID
    @Override
    public void onCreate() {
        super.onCreate();
        AppClient.initOkGo(this);
        app = this;
        JPushInterface.setDebugMode(true);//设置调试模式
        JPushInterface.init(this);
        // The registration ID is read once, right after init, and jPushId keeps that value;
        // nothing in this class refreshes it.
        jPushId = JPushInterface.getRegistrationID(this);
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setAppChannel("myChannel");        //设置渠道
        strategy.setAppVersion("1.0");      //App的版本
        strategy.setAppPackageName("com.dalvonix.facaiwuliu");  //App的包名
        // Bugly SDK初始化，第三个参数为调试模式
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", true, strategy);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This runs in attachBaseContext so classes in secondary dex files can be loaded before
        // onCreate uses them.
        MultiDex.install(base);
    }


    /**
     * cookie must not be null, because isEmpty() would throw NullPointerException. An empty string
     * simply overwrites the stored cookie with "".
     */
    public static void setCookie(Context context,String cookie){
        if(!cookie.isEmpty()){
            SPUtils.put(context,"CookieSting",cookie);
        }else{
            SPUtils.put(context,"CookieSting","");
        }
    }
    public static String getCookie(Context context){
        return SPUtils.get(context,"CookieSting","").toString();
    }
    public static void setPhone(Context context,String phone){
        if(!phone.isEmpty()){
            SPUtils.put(context,"Phones",phone);
        }else{
            SPUtils.put(context,"Phones","");
        }
    }
    public static String getPhone(Context context){
        return SPUtils.get(context,"Phones","").toString();
    }
    public static void setPwd(Context context,String pwd){
        if(!pwd.isEmpty()){
            SPUtils.put(context,"Pwds",pwd);
        }else{
            SPUtils.put(context,"Pwds","");
        }
    }
    public static String getPwd(Context context){
        return SPUtils.get(context,"Pwds","").toString();
    }
    public static void setLogin(Context context,boolean isLogin){
        SPUtils.put(context,"isLogin",isLogin);
    }
    public static  boolean getLogin(Context context){
        // The cast works because setLogin stores a Boolean. Before the first setLogin call, the
        // default false is returned.
        return (boolean) SPUtils.get(context,"isLogin",false);
    }
    public static void setFirst(Context context,boolean isFirst){
        SPUtils.put(context,"First",isFirst);
    }
    public static boolean getFirst(Context context){
        // The default is true, so every call before setFirst(false) reports a first launch.
        return (boolean) SPUtils.get(context,"First",true);
    }

    public static void setUserType(Context context,String type){
        // TextUtils.isEmpty accepts null, so a null type stores "" here instead of throwing.
        if(!TextUtils.isEmpty(type)){
            SPUtils.put(context,"UserType",type);
        }else{
            SPUtils.put(context,"UserType","");
        }
    }

    public static String getUserType(Context context){
        // MainActivity compares this value against "1" and "2"; "" means no type has been saved
        // yet.
        return (String) SPUtils.get(context,"UserType","");
    }
}
