/*
 * Shows centered loading dialogs that hold a DialogCreator indicator, and closes them all at once.
 * createDialog(Context) records the context in a soft reference before delegating, and the styled
 * overload reads that reference, so the one-argument form has to run first. Every shown dialog
 * stays in a shared static list until cancel closes and clears them.
 */
package com.nordaro.mlpt.Utils;

import android.content.Context;
import androidx.appcompat.app.AppCompatDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;

import com.wang.avi.AVLoadingIndicatorView;
import com.nordaro.mlpt.R;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

public class DialogShow {
    private static LoadingStyle defaultLoadingStyle = LoadingStyle.BallPulseIndicator;
    private static ArrayList<AppCompatDialog> appCompatDialogArrayList = new ArrayList<>();
    private static SoftReference<Context> activitySoftReference;

    public static void createDialog(Context context, String styleName) {
        // Skipped when the recorded context has been cleared; the dialog itself is built from the
        // context argument.
        if (activitySoftReference.get() != null) {
            AppCompatDialog appCompatDialog = new AppCompatDialog(context, R.style.dialog);
            AVLoadingIndicatorView avLoadingIndicatorView = DialogCreator.createDialog(context, styleName);
            appCompatDialog.setContentView(avLoadingIndicatorView);
            WindowManager.LayoutParams layoutParams = appCompatDialog.getWindow().getAttributes();
            // Sized to a quarter of the screen width and a tenth of its height; on a 1080 by 1920
            // screen that is 270 by 192 pixels.
            layoutParams.width = Utils.getScreenWidth(context) / 4;
            layoutParams.height = Utils.getScreenHeight(context) / 10;
            layoutParams.gravity = Gravity.CENTER;
            appCompatDialogArrayList.add(appCompatDialog);
            appCompatDialog.show();
        }

    }

    public static void createDialog(Context context) {
        activitySoftReference = new SoftReference<Context>(context);
        createDialog(activitySoftReference.get(), defaultLoadingStyle.name());
    }

    public static void cancel() {
        Log.d("VerifyResult", "cancel: thread= " + Thread.currentThread().getName());
        for (AppCompatDialog appCompatDialog : appCompatDialogArrayList) {
            if (appCompatDialog.isShowing())
                appCompatDialog.cancel();
        }
        appCompatDialogArrayList.clear();
    }
}
