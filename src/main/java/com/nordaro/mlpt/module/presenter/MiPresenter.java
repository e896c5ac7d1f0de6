/*
 * Fetches a MiRecord through HttpUtil.selUserMidian for a token, month and is_duizhang value, and
 * reports it to MiView. A state of exactly "SUCCESS" goes to MiSuccess; anything else, or an
 * error, goes to MiFail.
 */
package com.nordaro.mlpt.module.presenter;

import android.app.Activity;

import com.nordaro.mlpt.http.HttpUtil;
import com.nordaro.mlpt.http.RxUtils;
import com.nordaro.mlpt.module.Iview.MiView;
import com.nordaro.mlpt.module.record.MiRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class MiPresenter implements BasePresenter {
    private Activity activity;
    private MiView iView;

    public MiPresenter(Activity activity, MiView iView) {
        this.activity = activity;
        this.iView = iView;
    }

    /**
     * month and is_duizhang are plain strings passed straight through. No format is checked here,
     * so whatever month string the caller builds is what the server receives.
     */
    public void selUserMidian(String token, String month, String is_duizhang) {
        HttpUtil.getInstance().selUserMidian(token,month,is_duizhang).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<MiRecord>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(MiRecord record) {
                if (record != null && record.getState().equals("SUCCESS")) {

                    iView.MiSuccess(record);

                } else {

                    iView.MiFail(record.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                iView.MiFail("网络异常");
            }
        });
    }
}
