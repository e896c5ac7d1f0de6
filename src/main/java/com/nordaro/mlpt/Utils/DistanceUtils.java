/*
 * One shared instance runs ride route searches. calculateDistanceAndLatLng stores the caller's
 * callback and starts an asynchronous ride query; the listener answers that callback only if it is
 * still the stored one. A newer call, or cancelCalculate, replaces or clears the stored callback,
 * so late results of older queries are dropped. Only the ride listener acts; the bus, drive and
 * walk listeners do nothing.
 */
package com.nordaro.mlpt.Utils;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RideStep;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.nordaro.mlpt.callback.onRquest3;

import java.util.ArrayList;

/** Ride route between two points (AMap route search): its points and its length in km; only the latest request answers. */
public class DistanceUtils {
    private static DistanceUtils instance;
    /**
     * Callback of the newest request; null once it has been answered or cancelled.
     */
    private onRquest3<ArrayList<LatLonPoint>, String> callback;

    public static synchronized DistanceUtils getInstance() {
        if (instance == null) {
            instance = new DistanceUtils();
        }
        return instance;
    }

    public void calculateDistanceAndLatLng(Context context, LatLonPoint from, LatLonPoint to, int mode,
                                           final onRquest3<ArrayList<LatLonPoint>, String> request) {
        callback = request;
        RouteSearch search = new RouteSearch(context);
        search.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onRideRouteSearched(RideRouteResult result, int code) {
                // Identity check: if another request started or cancelCalculate ran since, this
                // result belongs to a stale query and is dropped without calling anyone.
                if (callback != request) {
                    return;
                }
                // Cleared before answering, so each request is answered at most once.
                callback = null;
                // Any code other than 1000, a null result or a result with no paths goes to
                // onFailed with the code as text; an empty path list with code 1000 still reports
                // "1000".
                if (code != 1000 || result == null || result.getPaths().isEmpty()) {
                    request.onFailed(String.valueOf(code));
                    return;
                }
                // Only the first path is used.
                RidePath path = result.getPaths().get(0);
                ArrayList<LatLonPoint> points = new ArrayList<>();
                // The step polylines are joined in step order into one point list.
                for (RideStep step : path.getSteps()) {
                    points.addAll(step.getPolyline());
                }
                request.onSucess(points, String.valueOf(path.getDistance() / 1000));
            }

            @Override
            public void onBusRouteSearched(BusRouteResult result, int code) {
            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult result, int code) {
            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult result, int code) {
            }
        });
        // mode is passed through unchanged as the ride query's mode; the answer arrives later on
        // the listener above.
        search.calculateRideRouteAsyn(new RouteSearch.RideRouteQuery(new RouteSearch.FromAndTo(from, to), mode));
    }

    public void cancelCalculate() {
        callback = null;
    }
}
