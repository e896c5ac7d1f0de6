/*
 * Drives registration, verification-code and login requests, reporting each outcome to the
 * RegisterView given to the constructor. Each of the three methods gets a Single from
 * HttpUtil.getInstance(), runs it through RxUtils.toSimpleSingle and branches on the reply. A
 * non-null record with state equal to "SUCCESS" calls the Success method with the record; anything
 * else calls the Fail method with msg, and onError sends the fixed "网络异常". The three calls are
 * independent, and none checks that another has run first.
 */
package com.nordaro.mlpt.module.presenter;

import android.app.Activity;

import com.nordaro.mlpt.http.HttpUtil;
import com.nordaro.mlpt.http.RxUtils;
import com.nordaro.mlpt.module.Iview.RegisterView;
import com.nordaro.mlpt.module.record.LoginRecord;
import com.nordaro.mlpt.module.record.RegisRecord;
import com.nordaro.mlpt.module.record.SmsRecord;
import com.nordaro.mlpt.utils.SPUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class RegisterPresenter implements com.nordaro.mlpt.module.presenter.BasePresenter {

    private Activity activity;
    private RegisterView iView;

    public RegisterPresenter(Activity activity, RegisterView iView) {
        this.activity = activity;
        this.iView = iView;
    }


    /**
     * All five strings, including code and userPwd, are forwarded as received; nothing here
     * compares them or checks their length.
     */
    public void register(String telephoneNumber, String code, String userPwd, String registerReferences, String liveCounty) {
        HttpUtil.getInstance().register(telephoneNumber, code, userPwd, registerReferences, liveCounty)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<RegisRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(RegisRecord registerRecord) {
                        // RegisRecord is read through its public state and msg fields rather than
                        // through getters, unlike LoginRecord in login.
                        if (registerRecord != null && registerRecord.state.equals("SUCCESS")) {
                            iView.registerSuccess(registerRecord);
                        } else {
                            iView.registerFail(registerRecord.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.registerFail("网络异常");
                    }
                });
    }


    /*
    * 获取验证码
    * */
    public void getCode(String telephone) {
        // Repeated calls each send a new request; this method has no cooldown and does not merge
        // duplicate requests.
        HttpUtil.getInstance().getCode(telephone)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SmsRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(SmsRecord smsRecord) {
                        if (smsRecord != null && smsRecord.state.equals("SUCCESS")) {
                            iView.SmsSuccess(smsRecord);
                        } else {
                            iView.SmsFail(smsRecord.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.SmsFail("网络异常");
                    }
                });
    }


    /*
   * 登录
   * */
    public void login(String userCode, String userPwd) {
        // The first argument is the fixed string "runMan", and the jpushId is read from SPUtil at
        // call time, so the value stored at the moment login runs is the one that gets sent.
        HttpUtil.getInstance().getLogin("runMan", SPUtil.getString("jpushId"), userCode, userPwd)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<LoginRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(LoginRecord loginRecord) {
                        if (loginRecord != null && loginRecord.getState().equals("SUCCESS")) {
                            iView.LoginSuccess(loginRecord);
                        } else {
                            iView.LoginFail(loginRecord.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.LoginFail("网络异常");
                    }
                });
    }
}
