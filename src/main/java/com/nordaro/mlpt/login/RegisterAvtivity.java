/*
 * Registration entry screen: a valid phone number is saved in shared preferences along with the
 * type and sent to the presenter's isBindPhoneNumber check. The presenter answers through the
 * RegisterConstract.View callbacks: success opens VerificationCodeActivity and closes this screen,
 * and failure shows the message as a toast.
 */
package com.nordaro.mlpt.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.nordaro.mlpt.BasePresenter;
import com.nordaro.mlpt.R;
import com.nordaro.mlpt.Utils.ActivityUtils;
import com.nordaro.mlpt.Utils.SharePreferenceUtils;
import com.nordaro.mlpt.Utils.ToastUtils;
import com.nordaro.mlpt.Utils.Utils;
import com.nordaro.mlpt.bean.UserResultEntry;
import com.nordaro.mlpt.ui.VerificationCodeActivity;

/**
 * 注册: the phone number a "msgRegister" code is sent to; the code and password follow on VerificationCodeActivity.
 */
public class RegisterAvtivity extends AppCompatActivity implements RegisterConstract.View {
    LoginConstract.Presenter mLoginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_avtivity);
        // mLoginPresenter is assigned only in setPresenter, so the next-button handler relies on
        // this constructor calling setPresenter back.
        new LoginPresenter(this, this);
        EditText etNumber = findViewById(R.id.etNumber);
        // Back opens LoginActivity and finishes this screen so that it is not left on the stack.
        findViewById(R.id.iv_login_back).setOnClickListener(v -> {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        });
        findViewById(R.id.bt_login_next).setOnClickListener(v -> {
            String phoneNumber = etNumber.getText().toString();
            // Only a number that passes Utils.isVaildPhoneNumber is saved or sent; anything else
            // gets a toast and no request.
            if (Utils.isVaildPhoneNumber(phoneNumber)) {
                // Stored before the request so the values outlive this activity, which finishes on
                // success.
                SharePreferenceUtils.put("phoneNumber", phoneNumber);
                SharePreferenceUtils.put("type", "msgRegister");
                mLoginPresenter.isBindPhoneNumber(phoneNumber, "msgRegister");
            } else {
                ToastUtils.showShortToast("请输入正确手机号码");
            }
        });
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // Unchecked cast: a presenter that is not a LoginConstract.Presenter throws
        // ClassCastException here.
        mLoginPresenter = (LoginConstract.Presenter) presenter;
    }

    @Override
    public void onVerificationSucess(UserResultEntry userResultEntry) {
        // The reply itself is not used; only the success decides that the next screen opens.
        ActivityUtils.startAvtivity(this, VerificationCodeActivity.class);
        finish();
    }

    @Override
    public void onVerificationFailed(String msg) {
        ToastUtils.showShortToast(msg);
    }
}
