// Stand-in for AMap search (com.amap.api.services): named by the route listener; never produced here.
package com.amap.api.services.route;

public class DriveRouteResult {
}
