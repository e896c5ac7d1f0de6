/*
 * init must run before any toast is shown, because every toast uses the stored context. Keeping
 * the application context means no activity is held.
 */
package com.nordaro.mlpt.Utils;

import android.content.Context;
import android.widget.Toast;

/** Toasts on the application context given to init. */
public class ToastUtils {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /**
     * duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    public static void showToast(String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }

    public static void showShortToast(String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String msg) {
        showToast(msg, Toast.LENGTH_LONG);
    }
}
