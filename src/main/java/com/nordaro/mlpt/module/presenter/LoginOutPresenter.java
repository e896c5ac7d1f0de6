/*
 * Sends a logout request carrying the token and tells the LoginOutView the outcome.
 * LoginOutSuccess receives the CommonRecord when the state is exactly "SUCCESS"; otherwise
 * LoginOutFail receives the server msg, or the fixed text when the Single errors.
 */
package com.nordaro.mlpt.module.presenter;

import android.app.Activity;

import com.nordaro.mlpt.http.HttpUtil;
import com.nordaro.mlpt.http.RxUtils;
import com.nordaro.mlpt.module.Iview.LoginOutView;
import com.nordaro.mlpt.module.record.CommonRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class LoginOutPresenter implements BasePresenter {
    private Activity activity;
    private LoginOutView iView;

    public LoginOutPresenter(Activity activity, LoginOutView iView) {
        this.activity = activity;
        this.iView = iView;
    }

    public void loginOut(String token) {
        HttpUtil.getInstance().loginOut(token).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<CommonRecord>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(CommonRecord record) {
                // Any state other than exactly "SUCCESS" counts as failure. Whatever the view does
                // in LoginOutSuccess therefore only runs after the server confirms.
                if (record != null && record.getState().equals("SUCCESS")) {

                    iView.LoginOutSuccess(record);

                } else {

                    iView.LoginOutFail(record.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                iView.LoginOutFail("网络异常");
            }
        });
    }
}
