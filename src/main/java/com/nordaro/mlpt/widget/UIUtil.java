/*
 * Converts between dp and pixels using the application context's display density, rounding by
 * adding 0.5 before truncating.
 */
package com.nordaro.mlpt.widget;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.nordaro.mlpt.config.MlptApplication;

public class UIUtil {

    private static float getDensity() {
        return MlptApplication.getContext().getResources().getDisplayMetrics().density;
    }

    public static int dip2px(double value) {
        // Example: density 2.0 and 10.3 dp give 0.5 + 20.6 = 21.1, which truncates to 21 px.
        return (int)(0.5D + getDensity() * value);
    }

    public static int px2dip(int value) {
        return (int)(0.5F + value / getDensity());
    }

    public static int getDpi(Activity context) {
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
        return (int)(160.0F * localDisplayMetrics.density);
    }
}
