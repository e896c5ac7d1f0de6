/*
 * Base class that tracks everything a route overlay puts on an AMap. Subclasses set mAMap,
 * startPoint and endPoint, then call the protected add methods. These record each marker and
 * polyline the map returns, so removeFromMap can take them all off again. zoomToSpan frames the
 * two end points. mAMap must be set before any add call, because each one calls into it directly.
 */
package com.nordaro.mlpt.widget.map;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.nordaro.mlpt.R;

import java.util.ArrayList;
import java.util.List;

/** Base of the route overlays: start and end markers, station markers and the route's lines on one map. */
public class RouteOverlay {
    protected AMap mAMap;
    protected LatLng startPoint;
    protected LatLng endPoint;
    protected boolean nodeIconVisible = true;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();

    /**
     * mAMap and both points start out null, so subclasses must set them before drawing.
     */
    public RouteOverlay(Context context) {
    }

    /** The start icon follows the order type: a shop to buy at, a place to queue, or the pick-up. */
    protected void addStartAndEndMarker(String type) {
        // The string literals on the left keep the comparison null-safe: a null or unknown type
        // falls through to runman_normal.
        int startIcon = "我要买".equals(type) ? R.drawable.shop_normal
                : "我要排队".equals(type) ? R.drawable.order_pai : R.drawable.runman_normal;
        addMarker(new MarkerOptions().position(startPoint).title("起点")
                .icon(BitmapDescriptorFactory.fromResource(startIcon)));
        addMarker(new MarkerOptions().position(endPoint).title("终点")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.user_normal)));
    }

    protected void addStationMarker(MarkerOptions options) {
        // A null options object is skipped silently instead of reaching the map.
        if (options != null) {
            addMarker(options);
        }
    }

    private void addMarker(MarkerOptions options) {
        Marker marker = mAMap.addMarker(options);
        // A null marker isn't recorded, so removeFromMap only touches markers the map actually
        // created.
        if (marker != null) {
            markers.add(marker);
        }
    }

    protected void addPolyLine(PolylineOptions options) {
        Polyline polyline = mAMap.addPolyline(options);
        if (polyline != null) {
            polylines.add(polyline);
        }
    }

    protected int getDriveColor() {
        // Parsed on every call; subclasses can override it to draw in another colour.
        return Color.parseColor("#537EDC");
    }

    protected float getRouteWidth() {
        // Shared line width for subclasses; override to change it.
        return 18f;
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        // Cleared after removal, so a second call does nothing and the overlay can draw a fresh
        // route.
        markers.clear();
        polylines.clear();
    }

    /** Moves the camera so the start and end points fit on screen. */
    public void zoomToSpan() {
        // Needs both points and the map; otherwise the camera stays where it was.
        if (startPoint != null && endPoint != null && mAMap != null) {
            LatLngBounds bounds = LatLngBounds.builder().include(startPoint).include(endPoint).build();
            // The padding of 50 around the bounds keeps both markers off the screen edges.
            mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
        }
    }
}
