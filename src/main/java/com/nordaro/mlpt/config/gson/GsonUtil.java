/*
 * Supplies one lazily cached shared Gson, plus a helper that parses JSON into a given class and
 * returns null instead of throwing when parsing fails.
 */
package com.nordaro.mlpt.config.gson;

import com.google.gson.Gson;

public class GsonUtil {
    private static Gson gson;

    public static Gson getGson() {
        if (gson != null) {
            return gson;
        }
        gson = new Gson();
        return gson;
    }

    public static <T> T parseJsonToBean(String json, Class<T> cls) {
        T t = null;
        try {
            t = new Gson().fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }
}
