// Stand-in for AMap search (com.amap.api.services): one straight step of a ride path (no road names:
// no map data here).
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class RideStep {
    private final List<LatLonPoint> polyline;
    private final String instruction;

    RideStep(List<LatLonPoint> polyline, String instruction) {
        this.polyline = polyline;
        this.instruction = instruction;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    public String getInstruction() {
        return instruction;
    }

    /**
     * This stub always gives straight-on and an empty road, unlike AMap, which gives each step its
     * own action and road name.
     */
    public String getAction() {
        return "直行";
    }

    public String getRoad() {
        return "";
    }
}
