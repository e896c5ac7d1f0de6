/*
 * Draws a cycling route from a route-search path onto a map. The constructor stores the map and
 * path and converts the start and end points into inherited fields. addToMap then resets one
 * shared PolylineOptions and walks every step: it places a station marker at the step's first
 * point and appends that step's points. Finally it adds the start and end markers and draws the
 * accumulated points as a single polyline.
 */
package com.nordaro.mlpt.widget.map;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideStep;
import com.nordaro.mlpt.R;
import com.nordaro.mlpt.utils.AMapUtil;

import java.util.List;

/**
 * 骑行路线规划线路
 */
public class RideRouteOverlay extends RouteOverlay {

    private RidePath ridePath;

    public RideRouteOverlay(Context context, AMap amap, RidePath path,
                            LatLonPoint start, LatLonPoint end) {
        super(context);
        this.mAMap = amap;
        this.ridePath = path;
        startPoint = AMapUtil.convertToLatLng(start);
        endPoint = AMapUtil.convertToLatLng(end);
    }

    /**
     * 添加骑行路线到地图中。
     */
    public void addToMap(String type) {
        initPolylineOptions();
        try {
            List<RideStep> rideSteps = ridePath.getSteps();
            RideStep rideStep;
            LatLng stepLatLng;
            for (int i = 0; i < rideSteps.size(); i++) {
                rideStep = rideSteps.get(i);
                // Reading index 0 throws if a step's polyline is empty; the catch below then ends
                // the loop, leaving any markers already added on the map and no line drawn.
                stepLatLng = AMapUtil.convertToLatLng(rideStep.getPolyline().get(0));
                addRideStationMarkers(rideStep, stepLatLng);
                addRidePolyLines(rideStep);
            }
            addStartAndEndMarker(type);
            showPolyline();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private BitmapDescriptor rideStationDescriptor = null;
    private PolylineOptions mPolylineOptions;

    /**
     * 添加骑行的每一段的信息到地图中
     */
    private void addRidePolyLines(RideStep rideStep) {
        mPolylineOptions.addAll(AMapUtil.convertArrList(rideStep.getPolyline()));
    }

    private void addRideStationMarkers(RideStep rideStep, LatLng point) {
        // An anchor of 0.5, 0.5 centers the icon on the step's first point, and the title puts the
        // action and the road on two lines.
        addStationMarker(new MarkerOptions()
                .position(point)
                .title("方向:" + rideStep.getAction()
                        + "\n道路:" + rideStep.getRoad())
                .snippet(rideStep.getInstruction()).visible(nodeIconVisible)
                .anchor(0.5f, 0.5f).icon(rideStationDescriptor));
    }

    private void initPolylineOptions() {
        if (rideStationDescriptor == null) {
            rideStationDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.amap_ride);
        }

        // A new options object on each call keeps points from an earlier addToMap out of the next
        // line, while the icon is created once and reused.
        mPolylineOptions = null;

        mPolylineOptions = new PolylineOptions();
        mPolylineOptions.color(getDriveColor()).width(getRouteWidth());

    }

    private void showPolyline() {
        addPolyLine(mPolylineOptions);
    }
}
