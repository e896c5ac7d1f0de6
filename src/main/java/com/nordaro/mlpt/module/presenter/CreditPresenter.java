/*
 * Fetches a credit record for a user through the HttpUtil singleton and reports it to the
 * CreditView given at construction. The Single goes through RxUtils.toSimpleSingle before an
 * anonymous SingleObserver subscribes without keeping the Disposable. A reply with state exactly
 * "SUCCESS" reaches CreditSuccess, any other reply sends its msg to CreditFail, and a stream error
 * sends a fixed message.
 */
package com.nordaro.mlpt.module.presenter;

import android.app.Activity;

import com.nordaro.mlpt.http.HttpUtil;
import com.nordaro.mlpt.http.RxUtils;
import com.nordaro.mlpt.module.Iview.CreditView;
import com.nordaro.mlpt.module.record.CreditRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class CreditPresenter implements BasePresenter {
    private Activity activity;
    private CreditView iView;

    public CreditPresenter(Activity activity, CreditView iView) {
        this.activity = activity;
        this.iView = iView;
    }

    public void userXinyongRecord(String userId){
        HttpUtil.getInstance().userXinyongRecord(userId).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CreditRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CreditRecord value) {
                        // The check is case-sensitive, so a state such as "Success" is reported
                        // through CreditFail.
                        if (value != null && value.getState().equals("SUCCESS")){
                            iView.CreditSuccess(value);
                        } else {
                            iView.CreditFail(value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable's details are dropped; only the fixed text reaches the
                        // view.
                        iView.CreditFail("网络异常");
                    }
                });
    }
}
