/*
 * Checks whether either of two map apps is installed and sends it a navigation request as a URI.
 * isInstalled asks the application's package manager. The open methods build an app-specific URI
 * from the destination, bind the Intent to that one package and start it. Callers should check the
 * matching is…Installed method first, because startActivity throws ActivityNotFoundException when
 * the bound package is missing.
 */
package com.nordaro.mlpt.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.nordaro.mlpt.config.MlptApplication;

/** Hands navigation to an installed map app. mode "1" rides, "2" drives. */
public class MapUtil {
    private static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";
    private static final String GAODE_PACKAGE = "com.autonavi.minimap";

    public static boolean isBaiduMapInstalled() {
        return isInstalled(BAIDU_PACKAGE);
    }

    public static boolean isGdMapInstalled() {
        return isInstalled(GAODE_PACKAGE);
    }

    private static boolean isInstalled(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, and that
            // exception is the "not installed" answer.
            MlptApplication.context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openBaiDuNavi(Context context, double lat, double lng, String name, String mode) {
        // mode "1" gives riding; any other value, null included, gives driving. coord_type=gcj02
        // declares lat and lng as GCJ-02 coordinates, so callers must pass them in that system.
        open(context, BAIDU_PACKAGE, "baidumap://map/direction?destination=latlng:" + lat + "," + lng + "|name:" + name
                + "&coord_type=gcj02&mode=" + ("1".equals(mode) ? "riding" : "driving"));
    }

    public static void openGaoDeNavi(Context context, double lat, double lng, String name, String mode) {
        // Same mode rule: "1" gives t=3 and every other value, null included, gives t=0.
        open(context, GAODE_PACKAGE, "amapuri://route/plan/?sourceApplication=mlpt&dlat=" + lat + "&dlon=" + lng
                + "&dname=" + name + "&dev=0&t=" + ("1".equals(mode) ? "3" : "0"));
    }

    private static void open(Context context, String packageName, String uri) {
        // setPackage limits resolution to that one app, so no chooser appears.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
