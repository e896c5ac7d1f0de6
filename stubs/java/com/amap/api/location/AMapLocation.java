// Stand-in for AMap location (com.amap.api.location): a fix with its place (from Android's Geocoder;
// the area code is the Address extra "adcode") or an error code.
package com.amap.api.location;

import android.location.Address;
import android.location.Location;

public class AMapLocation extends Location {
    private int errorCode;
    private String errorInfo = "success", adCode = "", city = "", address = "";

    AMapLocation(Location fix, Address place) {
        super(fix);
        if (place == null) return;
        if (place.getExtras() != null) adCode = place.getExtras().getString("adcode", "");
        if (place.getLocality() != null) city = place.getLocality();
        if (place.getMaxAddressLineIndex() >= 0) address = place.getAddressLine(0);
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }
}
