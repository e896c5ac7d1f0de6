/*
 * Shows a loading dialog built from the dialog_avld layout, whose msg view can show custom text or
 * be hidden. The constructors only store flags and text, and onCreate applies them after
 * setContentView, because msgView can only be found once the layout is set. By default a touch
 * outside does not dismiss the dialog, while back-press cancelling stays enabled unless isCancel
 * is false.
 */
package com.nordaro.mlpt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nordaro.mlpt.R;

/**
 * 加载中Dialog
 */

public class CustomDialogLoading extends Dialog {
    private TextView msgView;
    private boolean isHideOutside = false;
    private boolean isCancel = true;
    private boolean isNoneTip = false;
    private String msg = null;

    public CustomDialogLoading(Context context) {
        super(context, R.style.CustomTheme_Dialog);
    }

    public CustomDialogLoading(Context context, int style) {
        super(context, style);
    }

    public CustomDialogLoading(Context context, int style, boolean NoneTip, boolean HideOutside) {
        super(context, style);
        this.isHideOutside = HideOutside;
        this.isNoneTip = NoneTip;
    }

    public CustomDialogLoading(Context context, String msg) {
        super(context, R.style.CustomTheme_Dialog);
        this.msg = msg;
    }

    public CustomDialogLoading(Context context, String msg, boolean HideOutside, boolean cancel) {
        super(context, R.style.CustomTheme_Dialog);
        this.isHideOutside = HideOutside;
        this.isCancel = cancel;
        this.msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_avld);

        msgView = findViewById(R.id.msg);

        if (!isHideOutside) {
            this.setCanceledOnTouchOutside(false);
        }
        if (!isCancel) {
            this.setCancelable(false);
        }
        // A null or empty msg leaves the view's existing text in place.
        if (msg != null && msg.length() > 0) {
            msgView.setText(msg);
        }
        // This check comes last, so a hidden tip wins even when a message was set.
        if (isNoneTip) {
            msgView.setVisibility(View.GONE);
        }
    }
}
