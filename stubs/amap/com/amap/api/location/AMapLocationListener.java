/* Stand-in for AMap's AMapLocationListener: receives each position (or error) of the location client. */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
