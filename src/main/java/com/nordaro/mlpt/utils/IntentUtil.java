/*
 * Small helpers that start another screen from an activity. They either delegate to ActivityUtils
 * or build an explicit Intent carrying up to two string extras. With the ForResult variants, the
 * answer comes back to the caller's onActivityResult under the given requestCode.
 */
package com.nordaro.mlpt.utils;

import android.app.Activity;
import android.content.Intent;

import com.nordaro.mlpt.Utils.ActivityUtils;

public class IntentUtil {
    public static void startActivity(Activity activity, Class<?> cls) {
        ActivityUtils.startAvtivity(activity, cls);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        ActivityUtils.startAvtivityForResult(activity, cls, requestCode);
    }

    public static void startActivityWithString(Activity activity, Class<?> cls, String key, String value) {
        // value may be null; the extra is then present, holding null.
        activity.startActivity(new Intent(activity, cls).putExtra(key, value));
    }

    public static void startActivityForsultWithTwoString(Activity activity, Class<?> cls, String key1, String value1,
                                                         String key2, String value2, int requestCode) {
        // Both extras go on one explicit Intent. If key1 equals key2, value2 replaces value1.
        activity.startActivityForResult(new Intent(activity, cls).putExtra(key1, value1).putExtra(key2, value2), requestCode);
    }

    public static void startIntent(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
