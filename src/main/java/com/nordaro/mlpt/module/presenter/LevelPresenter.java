/*
 * Requests a LevelRecord through HttpUtil.bangdan and reports it to a LevelView through
 * LevelSuccess or LevelFail. It uses the same state check and fail routing as the other presenters
 * in this package.
 */
package com.nordaro.mlpt.module.presenter;

import android.app.Activity;

import com.nordaro.mlpt.http.HttpUtil;
import com.nordaro.mlpt.http.RxUtils;
import com.nordaro.mlpt.module.Iview.LevelView;
import com.nordaro.mlpt.module.record.LevelRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class LevelPresenter implements BasePresenter {
    private Activity activity;
    private LevelView iView;

    public LevelPresenter(Activity activity, LevelView iView) {
        this.activity = activity;
        this.iView = iView;
    }

    /**
     * Sends userCode and type unchanged. Only a state of exactly "SUCCESS" reaches LevelSuccess; any
     * other state passes the server's msg to LevelFail.
     */
    public void bangdan(String userCode, String type) {
        HttpUtil.getInstance().bangdan(userCode,type).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<LevelRecord>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            // This request carries no token, unlike most calls in this package. Only userCode and
            // type reach the server.
            @Override
            public void onSuccess(LevelRecord record) {
                if (record != null && record.getState().equals("SUCCESS")) {

                    iView.LevelSuccess(record);

                } else {

                    iView.LevelFail(record.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                // Errors from the Single reuse LevelFail with the fixed message, giving the view
                // one fail path for both server refusals and transport errors.
                iView.LevelFail("网络异常");
            }
        });
    }
}
