/*
 * Static helpers with no shared state: an id and a timestamp for requests, screen size, two
 * foreground checks and a phone-number test.
 */
package com.nordaro.mlpt.Utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import com.nordaro.mlpt.BaseApplication;

/** Small helpers of the old screens. */
public class Utils {

    /** The push registration id, sent with logins. */
    public static String getClientId() {
        return BaseApplication.clientId;
    }

    /** Seconds since the epoch, as sent to the server. */
    public static String getTIMESTAMP() {
        // Integer division drops the milliseconds, so 12345678 ms gives "12345".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * Measured in pixels, from the display metrics of the context's resources.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Whether the newest activity registered with ActivityManagers has this class name. */
    public static boolean isActivityTop(Context context, String className) {
        // Only activities that registered themselves are seen.
        Activity top = ActivityManagers.getInstance().getTopActivity();
        // Compares the full, package-qualified class name, not the simple name.
        return top != null && top.getClass().getName().equals(className);
    }

    /** Whether a process of this package runs in the foreground. */
    public static boolean isContainCurrentPackageName(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A null process list counts as not in the foreground.
        if (am.getRunningAppProcesses() == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            // Needs an exact process-name match and foreground importance; a process that is
            // visible but not in the foreground gives false.
            if (info.processName.equals(packageName)
                    && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /** An 11-digit mainland mobile number: 1, then 3-9, then nine digits. */
    public static boolean isVaildPhoneNumber(String number) {
        // matches needs the whole string to fit, so spaces or a +86 prefix fail. "13800000000"
        // passes; "12800000000" fails on its second digit.
        return number != null && number.matches("1[3-9]\\d{9}");
    }
}
