/*
 * Starts a login by SMS code. The user types a phone number; the screen checks it, saves it and
 * the login type to shared preferences, and asks the LoginConstract presenter whether the number
 * is bound. The presenter answers through the View callbacks: an unbound number opens
 * registration, a sent code opens VerificationCodeActivity, and a successful login stores the
 * token and posts a "login sucess" MessageEvent. mLoginPresenter is filled only by setPresenter,
 * so presenter calls depend on the LoginPresenter built in onCreate passing itself in.
 */
package com.nordaro.mlpt.login;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordaro.mlpt.R;
import com.nordaro.mlpt.Utils.ActivityUtils;
import com.nordaro.mlpt.Utils.SharePreferenceUtils;
import com.nordaro.mlpt.Utils.ToastUtils;
import com.nordaro.mlpt.Utils.Utils;
import com.nordaro.mlpt.bean.MessageEvent;
import com.nordaro.mlpt.bean.UserResultEntry;
import com.nordaro.mlpt.ui.VerificationCodeActivity;

import org.greenrobot.eventbus.EventBus;

public class CodeloginActivity extends AppCompatActivity implements LoginConstract.View {
    public static final String TAG="CodeloginActivity";
    @BindView(R.id.iv_login_back)
    ImageView ivLoginBack;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.bt_login_next)
    TextView btLoginNext;
    @BindView(R.id.etNumber)
    EditText etNumber;
    LoginConstract.Presenter mLoginPresenter;
    String token;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_codelogin);
        ButterKnife.bind(this);
        new LoginPresenter(this,this);
        // setCompoundDrawables draws a drawable at its current bounds, so the arrow icon gets a 30
        // by 30 pixel box first; without setBounds it would be drawn with no size.
        Drawable drawable=getResources().getDrawable(R.drawable.go);
        drawable.setBounds(0, 0, 30, 30);
        tvRegister.setCompoundDrawables(null,null,drawable,null);
    }

    @OnClick({R.id.bt_login_next, R.id.tv_register, R.id.iv_login_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_login_back:

                Intent intent=new Intent(this,LoginActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_register:
                SharePreferenceUtils.put("type","msgRegister");
                Intent intent1=new Intent(this,RegisterAvtivity.class);
                startActivity(intent1);
                finish();
                break;
            case R.id.bt_login_next:
                String phoneNumber=etNumber.getText().toString();
                // The check here is Utils.isVaildPhoneNumber, not the static method below; an
                // invalid number only shows a toast and leaves the screen open.
                if (Utils.isVaildPhoneNumber(phoneNumber)) {
                    Log.i("CodeloginActivity", "phoneNumber" + phoneNumber);
                    // The number and the msgLogin type are saved before the presenter call, and
                    // the screen finishes right after handing the request off, without waiting for
                    // its result.
                    SharePreferenceUtils.put("phoneNumber",phoneNumber);
                    SharePreferenceUtils.put("type","msgLogin");
                    mLoginPresenter.isBindPhoneNumber(phoneNumber, "msgLogin");
                    finish();
                } else {
                    ToastUtils.showShortToast("请输入正确手机号码");
                }
                break;
        }


    }

    /**
     * Accepts exactly 11 characters: the length check rejects anything shorter, and the pattern
     * must match the whole string and allows at most 11 (a 1, a second digit from 3 to 8, then up
     * to nine digits). For example 13812345678 passes, 12812345678 fails on its second digit, and
     * a 12-digit number fails the pattern; only failures past the length check show a toast.
     */
    public static boolean isVaildPhoneNumber(String number) {
        String pattren;
        boolean result;
        if (number.length() < 11) {
            result = false;
        } else {
            Log.d(TAG, "isVaildPhoneNumber: number= " + number);
            pattren = "[1][3-8][0-9]{0,9}";
            result = number.matches(pattren);
            if (!result) {
                ToastUtils.showToast("请输入正确手机号码", Toast.LENGTH_SHORT);
            }
        }

        return result;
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
    public void isBindPhoneNumber(boolean bind) {
        // Only the unbound case acts; a bound number gets no action here.
        if (!bind) {
            ActivityUtils.startAvtivity(this, RegisterAvtivity.class);
        }
    }

    @Override
    public void loginSucess(UserResultEntry userResultEntry) {
        Log.d(TAG, "loginSucess: data received");
        // The token is taken from the string form of the data by removing braces and the token=
        // prefix, so data printed as {token=abc} yields abc.
        token = userResultEntry.getData().toString().replace("{", "").replace("}", "").replace("token=", "");
        Log.d(TAG, "loginSucess: token stored");
        SharePreferenceUtils.put("token", token);
        // LoginActivity subscribes to this exact message and finishes when it arrives.
        EventBus.getDefault().post(new MessageEvent("login sucess"));
    }

    @Override
    public void loginFaid(String errorMsg) {
        Log.d(TAG, "loginFaid: errmsg " + errorMsg);
        // errorMsg must not be null, since contains is called on it; the fixed
        // unregistered-third-party-account phrase sends the user to registration, and any other
        // text is shown as it is.
        if (errorMsg.contains("该第三方账号未注册")) {
            ToastUtils.showShortToast("请先绑定手机号");
            ActivityUtils.startAvtivity(this, RegisterAvtivity.class);
        } else {
            ToastUtils.showShortToast(errorMsg);
        }

    }


    @Override
    public void numberGetCodeSucess(UserResultEntry userResultEntry) {
        ActivityUtils.startAvtivity(this, VerificationCodeActivity.class);
    }

    @Override
    public void numberGetCodeFailed(String msg) {
        ToastUtils.showShortToast(msg);
    }
}
