// Stand-in for AMap search (com.amap.api.services): no POI server is reachable here, so places come from
// the device's Geocoder: near the bound's centre (within its radius) or by name; answered on the main
// thread, error 1804 (network unreachable) when the Geocoder is absent or fails.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.List;

public class PoiSearch {
    private static final int MAX = 20;
    private final Context context;
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context;
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        new Handler(Looper.getMainLooper()).post(() -> {
            PoiResult result = new PoiResult();
            int code = search(result);
            if (listener != null) listener.onPoiSearched(result, code);
        });
    }

    private int search(PoiResult result) {
        if (!Geocoder.isPresent()) return 1804;
        try {
            Geocoder geocoder = new Geocoder(context);
            // With a bound, the keyword is ignored and any address near the centre counts, unlike
            // AMap, which searches the keyword within the circle.
            List<Address> found = bound == null ? geocoder.getFromLocationName(query.query, MAX)
                    : geocoder.getFromLocation(bound.center.getLatitude(), bound.center.getLongitude(), MAX);
            float[] metres = new float[1];
            for (Address a : found) {
                if (!a.hasLatitude() || !a.hasLongitude()) continue;
                if (bound != null) {
                    Location.distanceBetween(bound.center.getLatitude(), bound.center.getLongitude(), a.getLatitude(), a.getLongitude(), metres);
                    if (metres[0] > bound.radius) continue;
                }
                result.getPois().add(new PoiItem(a));
            }
            return 1000;
        } catch (Exception e) {
            return 1804;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String query;

        /**
         * The category and city are dropped, while AMap uses them to filter the search.
         */
        public Query(String query, String ctgr, String city) {
            this.query = query;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            radius = radiusInMeters;
        }
    }
}
