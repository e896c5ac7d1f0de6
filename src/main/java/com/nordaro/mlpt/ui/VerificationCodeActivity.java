/*
 * Shows the number stored as "phoneNumber" and, on confirm, sends it with the typed code to
 * checkMessageCode through the presenter's disposable container. Only when that request succeeds
 * is the presenter's setUserPwd called with the typed password, and the result comes back through
 * onSettingPwdSucess or onSettingPwdFailed. mLoginPresenter is assigned only through setPresenter,
 * and the confirm handler reads it at click time.
 */
package com.nordaro.mlpt.ui;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nordaro.mlpt.R;
import com.nordaro.mlpt.Utils.ActivityUtils;
import com.nordaro.mlpt.Utils.SharePreferenceUtils;
import com.nordaro.mlpt.Utils.ToastUtils;
import com.nordaro.mlpt.bean.MessageEvent;
import com.nordaro.mlpt.bean.UserResultEntry;
import com.nordaro.mlpt.login.LoginConstract;
import com.nordaro.mlpt.login.LoginPresenter;
import com.nordaro.mlpt.login.RequestObserver;
import com.nordaro.mlpt.retrofit.RetrofitUtils;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.Disposable;

/**
 * Last step of SMS-code login, register and forgot password: the code sent to the saved "phoneNumber" and the
 * password to set; the saved "type" names the flow. Success logs in and opens the home.
 */
public class VerificationCodeActivity extends AppCompatActivity implements LoginConstract.SettingPwdView {
    LoginConstract.Presenter mLoginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_code);
        // The new presenter is not stored here; the field is filled only by setPresenter.
        new LoginPresenter(this, this);
        EditText etCode = findViewById(R.id.et_code);
        EditText etPwd = findViewById(R.id.et_pwd);
        ((TextView) findViewById(R.id.tv_phone)).setText("验证码已发送至" + SharePreferenceUtils.getString("phoneNumber"));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The code is checked first; setUserPwd then sets the password of the checked number.
        findViewById(R.id.bt_sure).setOnClickListener(v -> ((LoginPresenter) mLoginPresenter).addCompositionDisposeable(
                RetrofitUtils.getInstance().apiService.checkMessageCode(SharePreferenceUtils.getString("phoneNumber"),
                        etCode.getText().toString()), new RequestObserver() {
                    @Override
                    public void saveDisponse(Disposable disposable) {
                    }

                    @Override
                    public void onSucess(UserResultEntry enty) {
                        mLoginPresenter.setUserPwd(etPwd.getText().toString());
                    }

                    @Override
                    public void onFailed(String msg) {
                        // On a failed check the password step is skipped, and the user may correct
                        // the code and press confirm again.
                        ToastUtils.showShortToast(msg);
                    }
                }));
    }

    @Override
    public void setPresenter(LoginConstract.Presenter presenter) {
        mLoginPresenter = presenter;
    }

    @Override
    public void onSettingPwdSucess(UserResultEntry userResultEntry) {
        // The token is taken from getData().toString() by dropping the braces and "token=". For
        // example, the text "{token=abc}" is saved as "abc".
        SharePreferenceUtils.put("token", userResultEntry.getData().toString().replace("{", "").replace("}", "").replace("token=", ""));
        // The event is posted before MainActivity starts, so only subscribers registered at this
        // moment receive it.
        EventBus.getDefault().post(new MessageEvent("login sucess"));
        ActivityUtils.startAvtivity(this, MainActivity.class);
        // Finishing keeps this screen out of the back stack behind the home screen.
        finish();
    }

    @Override
    public void onSettingPwdFailed(String msg) {
        ToastUtils.showShortToast(msg);
    }
}
