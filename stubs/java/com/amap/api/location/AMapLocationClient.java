// Stand-in for AMap location (com.amap.api.location): answers on the main thread from Android's
// LocationManager (newest last-known fix of the GPS and network providers), once or every interval and
// at once on each provider update; error 12 without permission, 13 with no fix.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Only cached last-known fixes are read, however old, so a once-mode result can be stale; AMap's
 * client takes a fresh fix for each result.
 */
public class AMapLocationClient {
    private final Context context;
    private final LocationManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            if (listener != null) listener.onLocationChanged(locate());
            if (option.onceLocation) stopLocation();
            else handler.postDelayed(this, option.interval);
        }
    };
    /**
     * Each provider update triggers a result at once, so results can arrive more often than the
     * interval, unlike AMap, which keeps to the interval.
     */
    private final LocationListener updates = fix -> {
        handler.removeCallbacks(tick);
        handler.post(tick);
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        stopLocation();
        started = true;
        if (!option.onceLocation) {
            for (String p : providers()) {
                try {
                    manager.requestLocationUpdates(p, option.interval, 0, updates, Looper.getMainLooper());
                } catch (SecurityException ignored) {
                    // reported by locate() as error 12
                }
            }
        }
        handler.post(tick);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(tick);
        manager.removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private List<String> providers() {
        List<String> all = new ArrayList<>(manager.getAllProviders());
        all.retainAll(Arrays.asList(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER));
        return all;
    }

    private AMapLocation locate() {
        Location best = null;
        try {
            for (String p : providers()) {
                Location fix = manager.getLastKnownLocation(p);
                if (fix != null && (best == null || fix.getTime() > best.getTime())) best = fix;
            }
        } catch (SecurityException e) {
            return new AMapLocation(12, "缺少定位权限");
        }
        if (best == null) return new AMapLocation(13, "定位失败，没有可用的定位信息");
        Address place = null;
        if (Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (found != null && !found.isEmpty()) place = found.get(0);
            } catch (IOException ignored) {
                // no place: adCode, city and address stay empty
            }
        }
        return new AMapLocation(best, place);
    }
}
