/*
 * Second step of password login: takes the phone number from the previous screen, enables the
 * login button once a password is typed, and sends both to LoginPresenter.pwdLogin. On success,
 * loginSucess saves the token and phone number in preferences, posts a MessageEvent on EventBus
 * and opens MainActivity. On failure, loginFaid either routes to registration or shows the error.
 * The forgot-password link stores "msgFindPwd" as the flow type in preferences before opening
 * RememberActivity.
 */
package com.nordaro.mlpt.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.nordaro.mlpt.R;
import com.nordaro.mlpt.Utils.ActivityUtils;
import com.nordaro.mlpt.Utils.SharePreferenceUtils;
import com.nordaro.mlpt.Utils.ToastUtils;
import com.nordaro.mlpt.bean.MessageEvent;
import com.nordaro.mlpt.bean.UserResultEntry;
import com.nordaro.mlpt.ui.MainActivity;
import com.nordaro.mlpt.ui.RememberActivity;
import com.nordaro.mlpt.ui.VerificationCodeActivity;
import com.nordaro.mlpt.view.ShowHideEditText;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * 密码登录密码输入
 */
public class PwdEnterActivity extends AppCompatActivity implements LoginConstract.View{
    @BindView(R.id.tv_remember)
    TextView tvRemember;
    @BindView(R.id.iv_login_back)
    ImageView ivLoginBack;
    @BindView(R.id.bt_login)
    TextView btLogin;
    @BindView(R.id.et_login_pwd)
    ShowHideEditText etLoginPwd;
    public static final String TAG = "PwdEnterActivity";
    /**
     * Filled by LoginPresenter's constructor through setPresenter; null until onCreate has built
     * the presenter.
     */
    LoginConstract.Presenter mLoginPresenter;
    private String mUserName;
    private String mUserPwd;
    String token;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_enter);
        ButterKnife.bind(this);
        initEvent();
        new LoginPresenter(this,this);
        // The "username" extra is put there by PwdLoginActivity; without it mUserName stays null
        // and is sent as such to pwdLogin.
        mUserName = getIntent().getStringExtra("username");
    }

    private void initEvent() {
        Observable<CharSequence> mLoginPwdObservable = RxTextView.textChanges(etLoginPwd);

        // Combines the password text stream with itself, and the result is true exactly when the
        // latest text is non-empty: typing "a" emits true, clearing the field emits false.
        Observable.combineLatest(mLoginPwdObservable, mLoginPwdObservable, new BiFunction<CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean apply(CharSequence charSequence, CharSequence charSequence2) throws Exception {
                String password = charSequence.toString();
                String pwd = charSequence2.toString();
                Log.d("tag", "apply: size= " + password.length());
                if (pwd.length() > 0) {
                    return true;
                } else {
                    return false;
                }
            }
        })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // The button's enabled state follows that flag, so bt_login can be clicked
                        // only while a password is present.
                        if (aBoolean) {
                            btLogin.setEnabled(true);
                            btLogin.setTextColor(Color.WHITE);
                        } else {
                            btLogin.setEnabled(false);
                            btLogin.setTextColor(Color.WHITE);
                        }
                    }
                });

    }

    @OnClick({R.id.bt_login, R.id.iv_login_back,R.id.tv_remember})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.bt_login:

                // Reads the password at click time rather than from the text stream.
                mUserPwd = etLoginPwd.getText().toString();
                mLoginPresenter.pwdLogin(mUserName,mUserPwd);
                break;
            case R.id.iv_login_back:
                intent = new Intent(this,PwdLoginActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_remember:
                // LoginPresenter.setUserPwd later reads this "type" key when building its request.
                SharePreferenceUtils.put("type","msgFindPwd");
                ActivityUtils.startAvtivity(this,RememberActivity.class);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(LoginConstract.Presenter presenter) {
        mLoginPresenter = presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void isBindPhoneNumber(boolean isbind) {
        if(!isbind){
            //用户没有注册就启动注册页面
            ActivityUtils.startAvtivity(this, RegisterAvtivity.class);
        }
    }

    @Override
    public void loginSucess(UserResultEntry userResultEntry) {
        // Strips the braces and the "token=" prefix from the data's string form, so
        // "{token=abc123}" becomes "abc123"; any other keys in the data would stay in the stored
        // string.
        String results = userResultEntry.getData().toString();
        results = results.replace("{","").replace("}","").replace("token=","");
        token = results;
        SharePreferenceUtils.put("token", token);//存入token
        SharePreferenceUtils.put("phoneNumber", mUserName);
        //EventBus发送一个消息
        EventBus.getDefault().post(new MessageEvent("login sucess"));
        ActivityUtils.startAvtivity(this, MainActivity.class);
        finish();
    }

    @Override
    public void loginFaid(String errorMsg) {
        Log.d(TAG, "loginFaid: errmsg " + errorMsg);
        // A failure message containing this server text is treated as an unregistered account and
        // opens RegisterAvtivity; any other message is only shown as a toast.
        if(errorMsg.contains("该第三方账号未注册")){
            //没有注册
            ToastUtils.showShortToast("请先绑定手机号");
            ActivityUtils.startAvtivity(this,RegisterAvtivity.class);
        }else{
            ToastUtils.showShortToast(errorMsg);
        }
    }

    @Override
    public void numberGetCodeSucess(UserResultEntry userResultEntry) {
        //发送验证码成功
        ActivityUtils.startAvtivity(this,VerificationCodeActivity.class);

    }

    @Override
    public void numberGetCodeFailed(String msg) {
        //发送验证码失败
        ToastUtils.showShortToast(msg);
    }
}
