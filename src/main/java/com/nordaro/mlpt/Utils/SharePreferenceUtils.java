/*
 * All methods share one static SharedPreferences opened by init, so init must run before any other
 * call. put and get choose the Boolean or String method by the value's runtime type. Writes use
 * apply, so they return before the data reaches disk.
 */
package com.nordaro.mlpt.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Saved settings of the old screens, in a file of their own, apart from the rider program's SPUtil:
 * each side's login, token and clearAll() touch that side only. Values are Strings or Booleans; a
 * String never saved reads "", as in SPUtil.
 */
public class SharePreferenceUtils {
    private static final String FILE_NAME = "share_data";
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Anything that is not a Boolean is cast to String, so callers must pass a Boolean or a
     * String.
     */
    public static void put(String key, Object value) {
        if (value instanceof Boolean) {
            sp.edit().putBoolean(key, (Boolean) value).apply();
        } else {
            sp.edit().putString(key, (String) value).apply();
        }
    }

    /**
     * The default's type picks the reader: get("k", false) reads a boolean and get("k", "") a
     * String. The caller casts the result back.
     */
    public static Object get(String key, Object defValue) {
        if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        }
        return sp.getString(key, (String) defValue);
    }

    public static String getString(String key) {
        return sp.getString(key, "");
    }

    /**
     * A flag that was never saved reads false.
     */
    public static boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public static boolean contains(String key) {
        return sp.contains(key);
    }

    public static void clearAll() {
        sp.edit().clear().apply();
    }
}
