/*
 * Confirmation dialog that shows a title, a text and ok and cancel labels from one layout, and
 * reports the pressed button to one of two listener kinds. Each constructor stores its listener,
 * binds the views and then fills in the texts; binding must come first, since the TextView fields
 * are null until then.
 */
package com.nordaro.mlpt.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordaro.mlpt.R;

public class CommonDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_ok)
    TextView tv_ok;


    /**
     * Only one of these two is set, depending on which constructor was used.
     */
    private CommonDialog.OnCommitClickListener mListener;
    private CommonDialog.OnOKCancelListener mListener1;

    public CommonDialog(Context context, String title, String desc, String ok, String cancel, OnCommitClickListener listener) {
        super(context, R.style.dialog);
        mListener = listener;
        View view = LayoutInflater.from(context).inflate(
                R.layout.common_dialog_layout, null);
        setContentView(view);
        init(view);
        initView(title, desc, ok, cancel);
    }

    public CommonDialog(Context context, String title, String desc, String ok, String cancel, OnOKCancelListener listener) {
        super(context, R.style.dialog);
        mListener1 = listener;
        View view = LayoutInflater.from(context).inflate(
                R.layout.common_dialog_layout, null);
        setContentView(view);
        init(view);
        initView(title, desc, ok, cancel);
    }

    private void initView(String title, String desc, String ok, String cancel) {
        tv_title.setText(title);
        tv_desc.setText(desc);
        tv_ok.setText(ok);
        tv_cancel.setText(cancel);
    }

    private void init(View view) {
        ButterKnife.bind(this, view);
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);

    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        // Both buttons dismiss the dialog before calling back, so a listener sees it already
        // closed.
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                // OnCommitClickListener has no cancel callback, so its users get no notice of a
                // cancel.
                if (mListener1 != null)
                    mListener1.cancel();
                break;
            case R.id.tv_ok:
                dismiss();
                if (mListener != null)
                    mListener.onCommitClick();
                // Each listener is null-checked, so a null listener just closes the dialog.
                if (mListener1 != null)
                    mListener1.ok();
                break;
        }
    }

    public interface OnCommitClickListener {
        void onCommitClick();
    }

    public interface OnOKCancelListener {
        void ok();

        void cancel();
    }
}
