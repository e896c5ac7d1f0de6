/*
 * Sends the login, third-party login, verification-code and password-setting requests and passes
 * each result back to one view. Each public method builds an API call from RetrofitUtils and hands
 * it to addCompositionDisposeable with an anonymous RequestObserver, whose onSucess and onFailed
 * forward to the view given at construction. That view is held as a BaseView and cast in each
 * callback to the interface the call expects. A caller must therefore pass a view implementing
 * that interface, or the callback throws ClassCastException. The constructor registers itself with
 * the view through setPresenter, which is how the activities get their presenter.
 */
package com.nordaro.mlpt.login;

import android.app.Activity;
import android.util.Log;

import com.nordaro.mlpt.BaseView;
import com.nordaro.mlpt.Utils.DeviceUtils;
import com.nordaro.mlpt.Utils.SharePreferenceUtils;
import com.nordaro.mlpt.Utils.ToastUtils;
import com.nordaro.mlpt.Utils.Utils;
import com.nordaro.mlpt.bean.ThirdLoginRequestEnty;
import com.nordaro.mlpt.bean.UserLoginEnty;
import com.nordaro.mlpt.bean.UserResultEntry;
import com.nordaro.mlpt.retrofit.RetrofitUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class LoginPresenter implements LoginConstract.Presenter {
    LoginModel loginModel;
    public static final String TAG = "LoginPresenter";
    /**
     * Shared by every callback; its concrete type decides which of the casts below succeed.
     */
    private BaseView mLoginView;

    Activity activity;
    private CompositeDisposable mCompositeDisposable;

    /**
     * The view's presenter field is filled only by the setPresenter call here, so activities
     * construct this with themselves as both arguments and need not store the returned instance.
     */
    public LoginPresenter(Activity activity, BaseView loginView) {
        this.activity = activity;
        mLoginView = loginView;
        mLoginView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * QQ第三方登录
     */
    @Override
    public void threeThirdQQLogin(ThirdLoginRequestEnty enty) {
        // Sends the third-party openId, device id, type and client id to the isBindPhoneNumber
        // endpoint and delivers its answer as a login result to LoginConstract.View.
        addCompositionDisposeable(RetrofitUtils.getInstance().apiService.isBindPhoneNumber(enty.getOpenId()
                , enty.getDeviceId(), enty.getType(),
                Utils.getClientId()), new RequestObserver() {
            @Override
            public void saveDisponse(Disposable disposable) {

            }

            @Override
            public void onSucess(UserResultEntry userResultEntry) {
                ((LoginConstract.View)mLoginView).loginSucess(userResultEntry);
            }

            @Override
            public void onFailed(String msg) {
                ((LoginConstract.View)mLoginView).loginFaid(msg);
            }
        });
    }

    /**
     * 微信第三方登录
     * @param enty
     */
    @Override
    public void threeThirdWechatLogin(ThirdLoginRequestEnty enty) {
        // Same request as the QQ path; it differs only in logging and in casting the view to
        // LoginConstract.WechatView, so the view passed in must implement that interface.
        addCompositionDisposeable(RetrofitUtils.getInstance().apiService.isBindPhoneNumber(enty.getOpenId()
                , enty.getDeviceId(), enty.getType(),
                Utils.getClientId()), new RequestObserver() {
            @Override
            public void saveDisponse(Disposable disposable) {

            }

            @Override
            public void onSucess(UserResultEntry userResultEntry) {
                Log.d(TAG, "onSucess: userReslutEntry= "+userResultEntry.toString());
                ((LoginConstract.WechatView)mLoginView).loginSucess(userResultEntry);
            }

            @Override
            public void onFailed(String msg) {
                Log.d(TAG, "onFailed: msg= " + msg);
                ((LoginConstract.WechatView) mLoginView).loginFaid(msg);
            }
        });
    }

    /**
     * 用户登录
     *
     * @param userLoginEnty
     */
    @Override
    public void userLogin(UserLoginEnty userLoginEnty) {
        // Casts to the concrete LoginActivity rather than an interface, so only a LoginActivity
        // view can receive this result.
        addCompositionDisposeable(RetrofitUtils.getInstance().apiService.userdoLogin(userLoginEnty.getUserNumber(),
                userLoginEnty.getDeviceId(), userLoginEnty.getPassWord(), Utils.getClientId()),
                new RequestObserver() {
                    @Override
                    public void saveDisponse(Disposable disposable) {
                    }

                    @Override
                    public void onSucess(UserResultEntry userResultEntry) {
                        ((LoginActivity) mLoginView).loginSucess(userResultEntry);
                    }

                    @Override
                    public void onFailed(String msg) {
                        ((LoginActivity) mLoginView).loginFaid(msg);
                    }
                });
    }

    /**
     * 发送验证码
     *
     * @param phoneNumer
     * @param type
     */
    @Override
    public void isBindPhoneNumber(final String phoneNumer, final String type) {
        Log.d(TAG, "isBindPhoneNumber: phone= " + phoneNumer + " type= " + type);
        // The parameters are final because the anonymous observer reads type later, when the
        // response arrives.
        addCompositionDisposeable(RetrofitUtils.getInstance().apiService.sendMessageCode(phoneNumer, type),
                new RequestObserver() {
                    @Override
                    public void saveDisponse(Disposable disposable) {
                    }

                    @Override
                    public void onSucess(UserResultEntry userResultEntry) {
                        // The same type string picks the receiver on both success and failure:
                        // "msgLogin" goes to LoginConstract.View, "msgFindPwd" to
                        // LoginConstract.RememberPwdView, and any other value, registration
                        // included, to RegisterConstract.View; a null type throws on equals.
                        if (type.equals("msgLogin")) {
                            ((LoginConstract.View) mLoginView).numberGetCodeSucess(userResultEntry);

                        } else if (type.equals("msgFindPwd")) {
                            ((LoginConstract.RememberPwdView) mLoginView).numberGetCodeSucess(userResultEntry);
                        } else {
                            //注册
                            ((RegisterConstract.View) mLoginView).onVerificationSucess(userResultEntry);
                        }

                    }

                    @Override
                    public void onFailed(String msg) {
                        if (type.equals("msgLogin")) {
                            ((LoginConstract.View) mLoginView).numberGetCodeFailed(msg);
                        } else if( type.equals("msgFindPwd")) {
                            ((LoginConstract.RememberPwdView) mLoginView).numberGetCodeFailed(msg);
                        } else{
                            //注册
                            ((RegisterConstract.View)mLoginView).onVerificationFailed(msg);
                        }

                    }
                });
    }

    /**
     * 注册或改密码
     * @param pwd
     */
    @Override
    public void setUserPwd(String pwd) {
        // Builds the form from values saved earlier in the flow, read with an empty-string
        // fallback argument: "phoneNumber", which PwdEnterActivity stores on login success, and
        // "type", such as "msgFindPwd" set by its forgot-password link.
        HashMap<String,String> params = new HashMap<>();
        params.put("deviceId", DeviceUtils.getDeviceId());
        params.put("mobile", (String) SharePreferenceUtils.get("phoneNumber",""));
        params.put("type", (String) SharePreferenceUtils.get("type",""));
        params.put("password", pwd);
        params.put("clientid", Utils.getClientId());
        addCompositionDisposeable(RetrofitUtils.getInstance().apiService.setPwd(params),
                new RequestObserver() {
                    @Override
                    public void saveDisponse(Disposable disposable) {

                    }

                    @Override
                    public void onSucess(UserResultEntry enty) {
                        ((LoginConstract.SettingPwdView)mLoginView).onSettingPwdSucess(enty);
                    }

                    @Override
                    public void onFailed(String msg) {
                        // Failure is shown as a toast here and not passed to the view, so
                        // SettingPwdView only receives the success callback.
                        ToastUtils.showShortToast(msg);
                    }
        });
    }

    /**
     * 密码登录
     * @param user
     * @param pwd
     */
    @Override
    public void pwdLogin(String user, String pwd) {
        // Unlike userLogin, this reads the device id through DeviceUtils and sends the result to
        // LoginConstract.View; PwdEnterActivity calls it with the phone number from its intent and
        // the typed password.
        addCompositionDisposeable(RetrofitUtils.getInstance().apiService.userdoLogin(user, DeviceUtils.getDeviceId(), pwd,
                Utils.getClientId()), new RequestObserver() {
            @Override
            public void saveDisponse(Disposable disposable) {

            }

            @Override
            public void onSucess(UserResultEntry enty) {
                ((LoginConstract.View)mLoginView).loginSucess(enty);
            }

            @Override
            public void onFailed(String msg) {
                ((LoginConstract.View)mLoginView).loginFaid(msg);
            }
        });
    }

    /**
     * Subscribes on the io scheduler so the network call runs off the main thread, and observes on
     * the Android main thread so the observer callbacks can touch views directly.
     */
    public void addCompositionDisposeable(Observable observable, Observer observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
