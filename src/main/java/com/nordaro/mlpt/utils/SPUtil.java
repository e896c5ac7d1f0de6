/*
 * Reads and writes string and boolean settings in the private preferences file FILE_NAME. The file
 * is fetched from the application context on each call.
 */
package com.nordaro.mlpt.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.nordaro.mlpt.config.MlptApplication;

/**
 * The app's saved settings, in one SharedPreferences file. A value never saved reads "" or false.
 */
public class SPUtil {
    public static final String FILE_NAME = "mlpt";

    private static SharedPreferences sp() {
        return MlptApplication.context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        // apply() updates memory at once and writes to disk in the background. A read right after
        // sees the new value, but a process crash before the write can lose it.
        sp().edit().putString(key, value).apply();
    }

    public static void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key) {
        // A key stored as a boolean makes getString throw ClassCastException, so each key must
        // always keep one type.
        return sp().getString(key, "");
    }

    public static boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }
}
