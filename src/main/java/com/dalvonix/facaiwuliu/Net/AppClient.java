/*
 * Holds the base address that every request path is appended to, and sets up OkGo, which must be
 * initialised with the application before any request goes out.
 */
package com.dalvonix.facaiwuliu.Net;

import android.app.Application;

import com.lzy.okgo.OkGo;

public class AppClient {
    /**
     * The backend's address, from the setting "facaiwuliu.baseurl" (README: the backend replacement
     * listens on 127.0.0.1:8960 unless it is told another port).
     */
    public static final String BASEURL = System.getProperty("facaiwuliu.baseurl", "http://127.0.0.1:8960/");

    public static void initOkGo(Application app) {
        OkGo.getInstance().init(app);
    }
}
