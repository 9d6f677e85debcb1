/*
 * Stand-in for the JPush push SDK (cn.jiguang.sdk:jpush), a remote service that no registry here
 * serves and that is not rebuilt: no traffic leaves the machine. It keeps a registration id made on
 * this device, which the app sends at login as aurora_id.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    private static boolean debug;

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void init(Context context) {
        getRegistrationID(context);
    }

    /**
     * Gives an id at once; JPush's id comes from its server and is empty until registration
     * finishes.
     */
    public static String getRegistrationID(Context context) {
        SharedPreferences sp = context.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
        String id = sp.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            sp.edit().putString("registration_id", id).apply();
        }
        return id;
    }
}
