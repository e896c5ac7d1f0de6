// Stand-in for AMap search (com.amap.api.services): the ride paths between two points.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.Collections;
import java.util.List;

public class RideRouteResult {
    private final List<RidePath> paths;
    private final LatLonPoint start, target;

    RideRouteResult(RidePath path, LatLonPoint start, LatLonPoint target) {
        paths = Collections.singletonList(path);
        this.start = start;
        this.target = target;
    }

    public List<RidePath> getPaths() {
        return paths;
    }

    public LatLonPoint getStartPos() {
        return start;
    }

    public LatLonPoint getTargetPos() {
        return target;
    }
}
