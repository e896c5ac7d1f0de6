// Stand-in for AMap location (com.amap.api.location): how often and how many times to locate.
package com.amap.api.location;

public class AMapLocationClientOption {
    long interval = 2000;
    boolean onceLocation;

    /**
     * Only Hight_Accuracy exists in this stub; AMap's enum also has Battery_Saving and
     * Device_Sensors.
     */
    public enum AMapLocationMode { Hight_Accuracy }

    /** Both GPS and network providers are always asked. */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        onceLocation = once;
        return this;
    }

    /** The newest of the providers' fixes is always the one given. */
    public AMapLocationClientOption setOnceLocationLatest(boolean latest) {
        return this;
    }

    /** No network request is made. */
    public AMapLocationClientOption setHttpTimeOut(long timeout) {
        return this;
    }
}
