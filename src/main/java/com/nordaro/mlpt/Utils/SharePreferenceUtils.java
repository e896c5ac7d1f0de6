package com.nordaro.mlpt.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.nordaro.mlpt.utils.SPUtil;

/**
 * Saved settings of the old screens, in the same file as SPUtil so both read one state. Values are
 * Strings or Booleans; a String never saved reads "", as in SPUtil.
 */
public class SharePreferenceUtils {
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getSharedPreferences(SPUtil.FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        if (value instanceof Boolean) {
            SPUtil.put(key, (boolean) (Boolean) value);
        } else {
            SPUtil.put(key, (String) value);
        }
    }

    public static Object get(String key, Object defValue) {
        if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        }
        return sp.getString(key, (String) defValue);
    }

    public static String getString(String key) {
        return SPUtil.getString(key);
    }

    public static boolean getBoolean(String key) {
        return SPUtil.getBoolean(key);
    }

    public static boolean contains(String key) {
        return sp.contains(key);
    }

    public static void clearAll() {
        sp.edit().clear().apply();
    }
}
