/*
 * Each instance creates one location client lazily, set to locate once. Every call installs a new
 * listener for the given callback and starts locating. Error code 0 goes to onSucess; any other
 * code passes the error text to onFailed.
 */
package com.nordaro.mlpt.Utils;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocation;
import com.nordaro.mlpt.BaseApplication;
import com.nordaro.mlpt.callback.onRquest;

/** The device's position with its address, located once. */
public class LocationsUtils {
    private AMapLocationClient client;

    public void getOnceLocationAddress(onRquest<AMapLocation> callback) {
        if (client == null) {
            client = new AMapLocationClient(BaseApplication.getBaseApplicationContext());
            // Created once per instance and reused by later calls.
            client.setLocationOption(new AMapLocationClientOption().setOnceLocation(true));
        }
        // The listener is replaced on each call, so only the latest callback hears the next fix.
        client.setLocationListener(location -> {
            if (location.getErrorCode() == 0) {
                callback.onSucess(location);
            } else {
                callback.onFailed(location.getErrorInfo());
            }
        });
        client.startLocation();
    }

    /**
     * Does nothing if no location was ever requested.
     */
    public void stopLocation() {
        if (client != null) {
            client.stopLocation();
        }
    }
}
