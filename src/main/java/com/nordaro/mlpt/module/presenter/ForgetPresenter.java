/*
 * Resets a password and requests an SMS code through the HttpUtil singleton, reporting to the
 * ForgetView given at construction. Each call composes its Single with RxUtils.toSimpleSingle and
 * subscribes an anonymous SingleObserver that does not keep the Disposable. A reply whose state is
 * exactly "SUCCESS" goes to the success callback. Other replies pass their msg to the failure
 * callback, and stream errors pass a fixed message.
 */
package com.nordaro.mlpt.module.presenter;

import android.app.Activity;

import com.nordaro.mlpt.http.HttpUtil;
import com.nordaro.mlpt.http.RxUtils;
import com.nordaro.mlpt.module.Iview.ForgetView;
import com.nordaro.mlpt.module.record.ForgetRecord;
import com.nordaro.mlpt.module.record.SmsRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class ForgetPresenter implements BasePresenter {
    private Activity activity;
    private ForgetView iView;

    public ForgetPresenter(Activity activity, ForgetView iView) {
        this.activity = activity;
        this.iView = iView;
    }

    /**
     * phone, smsCode and password go to HttpUtil.getForgetPwd as given; this class does not check
     * that an SMS code was requested first.
     */
    public void forgetPwd(String phone,String smsCode,String password){
        HttpUtil.getInstance().getForgetPwd(phone,smsCode,password).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<ForgetRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ForgetRecord value) {
                        // Reads the public state and msg fields directly, unlike the other
                        // presenters here, which call getState and getMsg.
                        if (value != null && value.state.equals("SUCCESS")){
                            iView.forgetSuccess(value);
                        } else {
                            iView.forgetFail(value.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.forgetFail("网络异常");
                    }
                });
    }

    /**
     * Sends only the phone number, and the reply arrives on the Sms pair of the view.
     */
    public void getCode(String phone){
        HttpUtil.getInstance().getCode(phone).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SmsRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(SmsRecord value) {
                        if (value != null && value.state.equals("SUCCESS")){
                            iView.SmsSuccess(value);
                        } else {
                            iView.SmsFail(value.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed code request reports through SmsFail, separately from
                        // forgetFail, with the fixed message in place of the throwable's text.
                        iView.SmsFail("网络异常");
                    }
                });
    }
}
