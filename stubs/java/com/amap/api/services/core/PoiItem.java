// Stand-in for AMap search (com.amap.api.services): a place found by a POI search. No POI server is
// reachable here, so searches find none.
package com.amap.api.services.core;

public class PoiItem {
    private LatLonPoint point;
    private String title, snippet, provinceName, provinceCode, cityName, cityCode, adName, adCode;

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
