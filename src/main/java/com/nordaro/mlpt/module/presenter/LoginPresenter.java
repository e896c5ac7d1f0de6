/*
 * Submits login credentials through HttpUtil.getLogin and reports a LoginRecord to LoginSuccess,
 * or a message string to LoginFail. The state check and error routing match the other presenters
 * here.
 */
package com.nordaro.mlpt.module.presenter;

import android.app.Activity;

import com.nordaro.mlpt.http.HttpUtil;
import com.nordaro.mlpt.http.RxUtils;
import com.nordaro.mlpt.module.Iview.LoginView;
import com.nordaro.mlpt.module.record.LoginRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class LoginPresenter implements BasePresenter {
    private Activity activity;
    private LoginView iView;

    public LoginPresenter(Activity activity, LoginView iView) {
        this.activity = activity;
        this.iView = iView;
    }

    /**
     * Arguments are forwarded in the order type, jpushId, telephoneNumber, userPwd. Swapping two
     * of these Strings still compiles, so keep this order in step with getLogin's parameters.
     */
    public void login(String type, String jpushId, String telephoneNumber, String userPwd) {
        HttpUtil.getInstance().getLogin(type,jpushId,telephoneNumber,userPwd).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<LoginRecord>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(LoginRecord record) {
                if (record != null && record.getState().equals("SUCCESS")) {

                    iView.LoginSuccess(record);

                } else {

                    iView.LoginFail(record.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                iView.LoginFail("网络异常");
            }
        });
    }
}
