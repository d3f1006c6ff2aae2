/*
 * Background service that registers for GPS and network location updates and writes each new
 * latitude and longitude into Hawk, so other code can read the last position. The static
 * startService and stopService share a saved application context; stopService does nothing if
 * startService was never called.
 */
package com.rennotec.lyz.goods.app.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

import com.orhanobut.hawk.Hawk;

import timber.log.Timber;

/**
 * 功能描述：定位服务，最新位置存入 latitude / longitude
 */
public class LocationService extends Service {

    /**
     * Application context saved by startService, so that stopService can address the same service
     * later.
     */
    private static Context mContext;
    private LocationManager locationManager;

    public static void startService(Context context) {
        mContext = context.getApplicationContext();
        mContext.startService(new Intent(mContext, LocationService.class));
    }

    public static void stopService() {
        if (mContext != null) {
            mContext.stopService(new Intent(mContext, LocationService.class));
        }
    }

    private LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            Hawk.put("latitude", location.getLatitude());
            Hawk.put("longitude", location.getLongitude());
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

    @Override
    public void onCreate() {
        super.onCreate();
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Every provider in this array that the device has is registered, so whichever reports
        // last overwrites the stored position.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager.getAllProviders().contains(provider)) {
                try {
                    // The arguments ask for updates about every 10000 ms (10 s) and only after a
                    // move of at least 10 m.
                    locationManager.requestLocationUpdates(provider, 10000, 10, listener);
                } catch (SecurityException e) {
                    // A missing location permission is logged for that provider instead of
                    // crashing the service.
                    Timber.e(e, "无定位权限");
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        locationManager.removeUpdates(listener);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
