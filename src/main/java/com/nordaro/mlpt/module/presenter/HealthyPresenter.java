/*
 * Submits a health record for a user through the HttpUtil singleton and reports the outcome to the
 * HealthyView given at construction. The Single goes through RxUtils.toSimpleSingle, and an
 * anonymous SingleObserver subscribes without keeping the Disposable. A state of exactly "SUCCESS"
 * reaches HealthySuccess, any other reply sends its msg to HealthyFail, and a stream error sends a
 * fixed message.
 */
package com.nordaro.mlpt.module.presenter;

import android.app.Activity;

import com.nordaro.mlpt.http.HttpUtil;
import com.nordaro.mlpt.http.RxUtils;
import com.nordaro.mlpt.module.Iview.HealthyView;
import com.nordaro.mlpt.module.record.CommonRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class HealthyPresenter implements BasePresenter {
    private Activity activity;
    private HealthyView iView;

    public HealthyPresenter(Activity activity, HealthyView iView) {
        this.activity = activity;
        this.iView = iView;
    }

    /**
     * All four arguments are forwarded as given; healthCertificateImg is passed as a String, not
     * as file data.
     */
    public void addRunManHealthy(String userId,String realName, String idCardNo, String healthCertificateImg){
        HttpUtil.getInstance().addRunManHealthy(userId,realName,idCardNo,healthCertificateImg).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommonRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonRecord value) {
                        // Only the exact, case-sensitive "SUCCESS" counts as success, and the
                        // plain CommonRecord is handed over unchanged.
                        if (value != null && value.getState().equals("SUCCESS")){
                            iView.HealthySuccess(value);
                        } else {
                            iView.HealthyFail(value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.HealthyFail("网络异常");
                    }
                });
    }
}
