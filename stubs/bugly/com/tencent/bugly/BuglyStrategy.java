/* Stand-in for Bugly's BuglyStrategy (see com.tencent.bugly.crashreport.CrashReport). */
package com.tencent.bugly;

public class BuglyStrategy {
    /**
     * Unlike Bugly's class, this stub has no getAppChannel to read this back.
     */
    private String appChannel;
    private String appVersion;
    private String appPackageName;

    public BuglyStrategy setAppChannel(String appChannel) {
        this.appChannel = appChannel;
        return this;
    }

    public BuglyStrategy setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public BuglyStrategy setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
        return this;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppPackageName() {
        return appPackageName;
    }
}
