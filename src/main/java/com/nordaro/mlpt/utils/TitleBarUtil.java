/*
 * Makes an activity's window draw edge to edge behind its status bar.
 */
package com.nordaro.mlpt.utils;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class TitleBarUtil {
    /** Draws the content under a transparent status bar with dark icons. */
    public static void setStatusBar(Window window) {
        // The translucent flag must be off and DRAWS_SYSTEM_BAR_BACKGROUNDS on, or
        // setStatusBarColor below has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN starts the content at the top edge, so layouts must pad themselves
        // below the bar. LIGHT_STATUS_BAR turns the icons dark.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
