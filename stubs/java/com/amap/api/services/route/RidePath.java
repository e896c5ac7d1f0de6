// Stand-in for AMap search (com.amap.api.services): a ride path: the straight line between the points
// in three steps; distance by haversine (metres).
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RidePath {
    private static final int STEPS = 3;
    private final List<RideStep> steps = new ArrayList<>();
    private final float distance;

    RidePath(LatLonPoint from, LatLonPoint to) {
        float total = 0;
        // Equal straight pieces with great-circle distances take the place of AMap's
        // road-following steps and road distance.
        for (int i = 0; i < STEPS; i++) {
            LatLonPoint a = along(from, to, (double) i / STEPS), b = along(from, to, (double) (i + 1) / STEPS);
            float d = haversine(a, b);
            total += d;
            steps.add(new RideStep(Arrays.asList(a, b), "骑行" + Math.round(d) + "米"));
        }
        distance = total;
    }

    private static LatLonPoint along(LatLonPoint a, LatLonPoint b, double f) {
        return new LatLonPoint(a.getLatitude() + (b.getLatitude() - a.getLatitude()) * f,
                a.getLongitude() + (b.getLongitude() - a.getLongitude()) * f);
    }

    private static float haversine(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.pow(Math.sin(dLon / 2), 2);
        return (float) (2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    public List<RideStep> getSteps() {
        return steps;
    }

    public float getDistance() {
        return distance;
    }
}
