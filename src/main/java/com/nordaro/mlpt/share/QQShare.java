/*
 * Shares a link to QQ. Each call creates a Tencent client and packs title, summary, target URL,
 * image URL and a fixed app name into a Bundle. It then posts the share to the main thread and
 * shows a toast on completion or cancel.
 */
package com.nordaro.mlpt.share;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.nordaro.mlpt.Utils.ToastUtils;

public class QQShare implements ShareImpl {

    Tencent mQQTencent;

    @Override
    public void share(Activity context, String title, String content, String targetUrl, String imageUrl, int type) {
        // A new client is made on every call and stored in the field. The posted task reads this
        // field when it runs, so a later call made before the task runs replaces the client it
        // uses.
        mQQTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context.getApplicationContext());
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", content);
        params.putString("targetUrl", targetUrl);
        params.putString("imageUrl", imageUrl);
        params.putString("appName", "米乐跑腿");
        // Posting to the main looper runs shareToQQ on the UI thread, whatever thread share is
        // called from. The type argument is not used.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mQQTencent.shareToQQ(context, params, new IUiListener() {
                    @Override
                    public void onComplete(Object response) {
                        ToastUtils.showShortToast("分享成功");
                    }

                    @Override
                    public void onError(UiError uiError) {

                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.showShortToast("取消分享");
                    }
                });
            }
        });
    }
}
