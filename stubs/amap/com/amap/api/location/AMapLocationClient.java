/*
 * Stand-in for AMap's location client (a device): it takes the position the platform's location
 * service reports (the newest last-known fix of the enabled providers, then its updates) and hands
 * it on as an AMapLocation whose address the stand-ins' place list fills in (the nearest place).
 * Answers come on the main thread; without location permission it answers error 12.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceList;

public class AMapLocationClient {
    private final LocationManager manager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        started = true;
        try {
            Location last = null;
            for (String provider : manager.getProviders(true)) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
                manager.requestLocationUpdates(provider, option.interval, 0, updates, Looper.getMainLooper());
            }
            if (last != null) {
                final Location fix = last;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(fix);
                    }
                });
            }
        } catch (SecurityException e) {
            final AMapLocation error = new AMapLocation(new Location(""));
            error.errorCode = 12;
            error.errorInfo = "缺少定位权限";
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (started && listener != null) listener.onLocationChanged(error);
                }
            });
        }
    }

    public void stopLocation() {
        started = false;
        manager.removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver(Location location) {
        if (!started || listener == null) return;
        // The platform's coordinates are handed on unchanged, whereas the AMap client reports
        // positions inside China in AMap's own coordinate system, so the two can differ.
        AMapLocation a = new AMapLocation(location);
        // Only types 1 and 5 occur here; the AMap client also reports other types, such as
        // cell-tower or cached fixes.
        a.locationType = LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? 1 : 5;
        if (option.needAddress) {
            PlaceList.Place p = PlaceList.nearest(location.getLatitude(), location.getLongitude());
            a.country = "中国";
            a.province = p.city.province;
            a.city = p.city.city;
            a.district = p.district;
            a.street = PlaceList.roads(p.city, location.getLatitude(), location.getLongitude()).get(0);
            // The street number is always left empty here, unlike the AMap client, which fills it
            // when its address data has one.
            a.streetNum = "";
            a.cityCode = p.city.citycode;
            a.adCode = p.city.adcode;
            a.aoiName = p.name;
            a.address = a.province + a.city + a.district + a.street;
        }
        if (option.onceLocation) stopLocation();
        listener.onLocationChanged(a);
    }
}
