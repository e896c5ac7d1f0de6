/*
 * Holds a process-wide debug switch, plus helpers that show a toast or write to logcat, the latter
 * only while isDebug is true.
 */
package com.nordaro.mlpt.utils.debug;

import android.util.Log;
import android.widget.Toast;

import com.nordaro.mlpt.config.MlptApplication;

public class DebugUtil {
    /** true: the test server and logs; false: the release server. */
    public static boolean isDebug = false;
    public static int loginFlag;

    public static void toast(String msg) {
        // Uses the application context, so no activity is needed. It must still run on a thread
        // with a Looper.
        Toast.makeText(MlptApplication.context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void log(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, msg);
        }
    }

    public static void logTest(String tag, String msg) {
        // Same as log, so it is also silent unless isDebug is set.
        log(tag, msg);
    }
}
