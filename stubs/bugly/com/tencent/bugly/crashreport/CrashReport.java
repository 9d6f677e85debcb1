/*
 * Stand-in for the Bugly crash reporting SDK (com.tencent.bugly:crashreport), a remote service that is
 * not rebuilt: nothing is reported and no traffic leaves the machine; the start is written to the log.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import com.tencent.bugly.BuglyStrategy;

public class CrashReport {
    public static class UserStrategy extends BuglyStrategy {
        public UserStrategy(Context context) {
        }
    }

    /**
     * Ignores appId and isDebug, unlike Bugly, which reports under appId.
     */
    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
        Log.i("CrashReport", "crash reporting stand-in for " + strategy.getAppPackageName() + " " + strategy.getAppVersion());
    }
}
