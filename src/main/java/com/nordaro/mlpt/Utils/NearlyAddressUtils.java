/*
 * A shared instance runs keyword searches for places, limited to a circle around lat/lng, and
 * converts each found item with toAddress. Like DistanceUtils, it stores the caller's callback and
 * answers only while that callback is still the stored one. A newer query or cancelQuery therefore
 * makes results of older queries vanish.
 */
package com.nordaro.mlpt.Utils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.nordaro.mlpt.BaseApplication;
import com.nordaro.mlpt.bean.AddressBean;
import com.nordaro.mlpt.callback.onRquest;

import java.util.ArrayList;

/** Places within a radius of a point (AMap POI search); a failure gives its code ("1804": no network). */
public class NearlyAddressUtils {
    private static NearlyAddressUtils instance;
    /**
     * Callback of the newest query; null once it has been answered or cancelled.
     */
    private onRquest<ArrayList<AddressBean>> callback;

    public static synchronized NearlyAddressUtils getInstance() {
        if (instance == null) {
            instance = new NearlyAddressUtils();
        }
        return instance;
    }

    public void query(String keyword, String type, double lat, double lng, int radius, String city,
                      final onRquest<ArrayList<AddressBean>> request) {
        callback = request;
        // keyword, type and city go into the query as given; radius is passed unchanged as the
        // bound around the point.
        PoiSearch search = new PoiSearch(BaseApplication.getBaseApplicationContext(), new PoiSearch.Query(keyword, type, city));
        search.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lng), radius));
        search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int code) {
                // A reply for a query that has been replaced or cancelled is dropped without
                // calling anyone.
                if (callback != request) {
                    return;
                }
                callback = null;
                // Any code but 1000 calls onFailed with the code as text.
                if (code != 1000) {
                    request.onFailed(String.valueOf(code));
                    return;
                }
                // Items keep the order the search returned them in; an empty page gives an empty
                // list, not a failure.
                ArrayList<AddressBean> list = new ArrayList<>();
                for (PoiItem item : result.getPois()) {
                    list.add(toAddress(item));
                }
                request.onSucess(list);
            }

            @Override
            public void onPoiItemSearched(PoiItem item, int code) {
            }
        });
        search.searchPOIAsyn();
    }

    /**
     * Public so other code can convert a single place too: title becomes address, snippet the
     * detail, province code proviceId, and ad code the area.
     */
    public static AddressBean toAddress(PoiItem item) {
        AddressBean bean = new AddressBean();
        bean.setAddress(item.getTitle());
        bean.setDetailAddress(item.getSnippet());
        bean.setLatitude(item.getLatLonPoint().getLatitude());
        bean.setLongitude(item.getLatLonPoint().getLongitude());
        bean.setProviceId(item.getProvinceCode());
        bean.setArea(item.getAdCode());
        return bean;
    }

    public void cancelQuery() {
        callback = null;
    }
}
