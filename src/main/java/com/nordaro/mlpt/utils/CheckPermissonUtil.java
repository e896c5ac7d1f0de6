/*
 * Checks that every permission in a list is granted, and requests a whole list at once under a
 * request code the caller chooses; the user's answer arrives in that activity's permission-result
 * callback.
 */
package com.nordaro.mlpt.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.List;

public class CheckPermissonUtil {
    public static boolean hasPermission(Activity activity, List<String> permissions) {
        for (String permission : permissions) {
            // Stops at the first permission that is not granted; an empty list returns true.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Activity activity, List<String> permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions.toArray(new String[0]), requestCode);
    }
}
