// Stand-in for AMap search (com.amap.api.services): a place found by a POI search, made from a Geocoder
// address (area code from its extra "adcode"; the province code is that code's first two digits + "0000").
package com.amap.api.services.core;

import android.location.Address;

public class PoiItem {
    private LatLonPoint point;
    private String title, snippet, provinceName, provinceCode, cityName, cityCode, adName, adCode;

    public PoiItem(Address a) {
        point = new LatLonPoint(a.getLatitude(), a.getLongitude());
        snippet = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : a.getThoroughfare();
        title = a.getFeatureName() != null ? a.getFeatureName() : snippet;
        provinceName = a.getAdminArea();
        cityName = a.getLocality();
        adName = a.getSubLocality();
        adCode = a.getExtras() == null ? null : a.getExtras().getString("adcode");
        provinceCode = adCode == null || adCode.length() < 2 ? null : adCode.substring(0, 2) + "0000";
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCityName() {
        return cityName;
    }

    /**
     * Always null here, since nothing assigns cityCode; AMap's PoiItem carries the city code.
     */
    public String getCityCode() {
        return cityCode;
    }

    public String getAdName() {
        return adName;
    }

    public String getAdCode() {
        return adCode;
    }
}
