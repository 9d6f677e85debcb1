/* Stand-in for AMap's AMapLocationClientOption: what the location client stand-in uses (interval, once, address); the rest is kept as given. */
package com.amap.api.location;

public class AMapLocationClientOption {
    long interval = 2000;
    boolean onceLocation;
    boolean needAddress = true;

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    /**
     * This stub ignores the mode; AMap's client uses it to choose satellite and/or network
     * positioning.
     */
    public void setLocationMode(AMapLocationMode mode) {
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    public void setWifiActiveScan(boolean wifiActiveScan) {
    }

    public void setMockEnable(boolean mockEnable) {
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }
}
