/*
 * Fetches an account record and submits a withdrawal through the HttpUtil singleton, then reports
 * each outcome to the AccountView given at construction. Each call passes its Single through
 * RxUtils.toSimpleSingle and subscribes an anonymous SingleObserver that does not keep the
 * Disposable. A reply whose state is exactly "SUCCESS" goes to the success callback. Any other
 * reply hands its msg to the failure callback, and a stream error sends a fixed message.
 */
package com.nordaro.mlpt.module.presenter;

import android.app.Activity;

import com.nordaro.mlpt.http.HttpUtil;
import com.nordaro.mlpt.http.RxUtils;
import com.nordaro.mlpt.module.Iview.AccountView;
import com.nordaro.mlpt.module.record.AccountRecord;
import com.nordaro.mlpt.module.record.CommonRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class AccountPresenter implements BasePresenter {
    private Activity activity;
    private AccountView iView;

    public AccountPresenter(Activity activity, AccountView iView) {
        this.activity = activity;
        this.iView = iView;
    }

    public void userAcountRecord(String userId){
        HttpUtil.getInstance().userAcountRecord(userId).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<AccountRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(AccountRecord value) {
                        // The comparison is exact and case-sensitive, so a state of "success"
                        // takes the failure branch and its msg is shown.
                        if (value != null && value.getState().equals("SUCCESS")){
                            iView.AccountSuccess(value);
                        } else {
                            iView.AccountFail(value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable's own text is dropped, so the view sees only this fixed
                        // message for any error the stream signals.
                        iView.AccountFail("网络异常");
                    }
                });
    }

    /**
     * money and payPwd go to HttpUtil as plain strings, with no format or range check in this
     * class; the result arrives on the Amount pair.
     */
    public void withdrawal(String userId, String money, String payPwd){
        HttpUtil.getInstance().withdrawal(userId,money,payPwd).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommonRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonRecord value) {
                        if (value != null && value.getState().equals("SUCCESS")){
                            iView.AmountSuccess(value);
                        } else {
                            iView.AmountFail(value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.AmountFail("网络异常");
                    }
                });
    }
}
