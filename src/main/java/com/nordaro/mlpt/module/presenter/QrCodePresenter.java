/*
 * Requests a user's QR code data: getEwm hands userId and token to HttpUtil.getInstance().getEwm
 * and runs the returned Single through RxUtils.toSimpleSingle, the same pipeline the other
 * presenters use, with the reply typed as QrCodeRecord.
 */
package com.nordaro.mlpt.module.presenter;

import android.app.Activity;

import com.nordaro.mlpt.http.HttpUtil;
import com.nordaro.mlpt.http.RxUtils;
import com.nordaro.mlpt.module.Iview.QrCodeView;
import com.nordaro.mlpt.module.record.QrCodeRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class QrCodePresenter implements com.nordaro.mlpt.module.presenter.BasePresenter {
    private Activity activity;
    private QrCodeView iView;

    public QrCodePresenter(Activity activity, QrCodeView iView) {
        this.activity = activity;
        this.iView = iView;
    }



    /**
     * Each call starts a new request; nothing here tracks or cancels an earlier one.
     */
    public void getEwm(String userId, String token) {
        HttpUtil.getInstance().getEwm(userId, token)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<QrCodeRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(QrCodeRecord qrCodeRecord) {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}
