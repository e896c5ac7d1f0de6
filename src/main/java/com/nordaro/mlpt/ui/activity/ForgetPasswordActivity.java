/*
 * Lets a user reset or change their password with a phone number, an SMS code and a new password
 * typed twice. Click handlers check the input locally and show a loading indicator before handing
 * each request to the presenter. The presenter reports back through the four ForgetView callbacks,
 * and each of them dismisses that indicator. A successful reset opens the login screen and closes
 * this one.
 */
package com.nordaro.mlpt.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordaro.mlpt.R;
import com.nordaro.mlpt.module.Iview.ForgetView;
import com.nordaro.mlpt.module.presenter.ForgetPresenter;
import com.nordaro.mlpt.module.record.ForgetRecord;
import com.nordaro.mlpt.module.record.SmsRecord;
import com.nordaro.mlpt.ui.activity.base.BaseActivity;
import com.nordaro.mlpt.utils.IntentUtil;
import com.nordaro.mlpt.utils.LoginUtil;
import com.nordaro.mlpt.utils.debug.DebugUtil;

public class ForgetPasswordActivity extends BaseActivity implements ForgetView {

    @BindView(R.id.et_forget_phone)
    EditText etForgetPhone;
    @BindView(R.id.et_forget_code)
    EditText etForgetCode;
    @BindView(R.id.tv_forget_code)
    TextView tvForgetCode;
    @BindView(R.id.et_forget_pwd)
    EditText etForgetPwd;
    @BindView(R.id.et_forget_pwd2)
    EditText etForgetPwd2;
    @BindView(R.id.tv_forget_sure)
    TextView tvForgetSure;
    @BindView(R.id.tv_forget_register)
    TextView tvForgetRegister;

    /**
     * Used with String.matches, so the whole trimmed input must be 11 digits: a 1, then 3 to 9,
     * then nine more digits. For example, 13812345678 passes and 12812345678 fails.
     */
    private String telRegex = "[1][3456789]\\d{9}";
    private ForgetPresenter forgetPresenter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_forget_password;
    }

    @Override
    protected void bindMVP() {
        // Requests made through this presenter are answered by the forgetSuccess, forgetFail,
        // SmsSuccess and SmsFail callbacks below.
        forgetPresenter = new ForgetPresenter(this, this);
    }

    @Override
    public void init() {
        // Only the extra value "1" selects change-password mode, which hides the register link. A
        // missing extra gives null, which fails the equals check and falls through to
        // forgot-password mode.
        if ("1".equals(getIntent().getStringExtra("forgetType"))) {
            tvForgetRegister.setVisibility(View.GONE);
            setTitleStr("修改密码");
        } else {
            tvForgetRegister.setVisibility(View.VISIBLE);
            setTitleStr("忘记密码");
        }
    }

    @OnClick({R.id.tv_forget_code, R.id.tv_forget_sure, R.id.tv_forget_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_code:
                String phone = etForgetPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    DebugUtil.toast("请输入手机号码");
                } else {
                    if (phone.matches(telRegex)) {
                        // The loading indicator shown here is dismissed only by SmsSuccess or
                        // SmsFail.
                        showLoading();
                        LoginUtil.getCode(tvForgetCode);
                        getCodeNet(phone);
                    } else {
                        DebugUtil.toast("请输入正确的手机号码");
                    }
                }
                break;
            case R.id.tv_forget_sure:
                String phone2 = etForgetPhone.getText().toString().trim();
                String code = etForgetCode.getText().toString().trim();
                String pwd = etForgetPwd.getText().toString().trim();
                String pwd2 = etForgetPwd2.getText().toString().trim();

                // The checks run in a fixed order and stop at the first failure, so only one toast
                // is shown per click. An empty code is reported before an empty password, and the
                // 6-character length check comes after both.
                boolean matches = phone2.matches(telRegex);
                if (TextUtils.isEmpty(phone2)) {
                    DebugUtil.toast("请输入手机号码");
                } else if (!matches) {
                    DebugUtil.toast("请输入正确的手机号码");
                } else if (TextUtils.isEmpty(code)) {
                    DebugUtil.toast("请输入验证码");
                } else if (TextUtils.isEmpty(pwd)) {
                    DebugUtil.toast("密码不能为空");
                } else if (code.length() != 6) {
                    DebugUtil.toast("请输入正确的验证码");
                } else if (!TextUtils.equals(pwd, pwd2)) {
                    DebugUtil.toast("输入的密码不同");
                } else {
                    // This indicator stays up until forgetSuccess or forgetFail dismisses it.
                    showLoading();
                    forgetPwd(phone2, code, pwd);
                }
                break;
            case R.id.tv_forget_register:
                IntentUtil.startActivity(ForgetPasswordActivity.this, RegisterActivity.class);
                // Finishing here removes this screen from the back stack after registration opens.
                finish();
                break;
        }
    }

    /**
     * 发送验证码
     *
     * @param phone
     */
    private void getCodeNet(String phone) {
        forgetPresenter.getCode(phone);
    }

    /**
     * 修改密码
     *
     * @param phone
     * @param code
     * @param pwd
     */
    private void forgetPwd(String phone, String code, String pwd) {
        forgetPresenter.forgetPwd(phone, code, pwd);
    }

    /**
     * 修改密码成功
     *
     * @param itemRecord
     */
    @Override
    public void forgetSuccess(ForgetRecord itemRecord) {
        dismissLoading();
        DebugUtil.toast("修改密码成功");
        IntentUtil.startActivity(ForgetPasswordActivity.this, LoginActivity.class);
        // Finishing keeps the user from navigating back to the reset form after a successful
        // change.
        finish();
    }

    /**
     * 修改密码失败
     *
     * @param msg
     */
    @Override
    public void forgetFail(String msg) {
        dismissLoading();
        // The message text comes from the presenter and is shown as is.
        DebugUtil.toast(msg);
    }

    /**
     * 发送验证码成功
     *
     * @param itemRecord
     */
    @Override
    public void SmsSuccess(SmsRecord itemRecord) {
        dismissLoading();
        DebugUtil.toast("获取验证码成功");
    }

    /**
     * 发送验证码失败
     *
     * @param msg
     */
    @Override
    public void SmsFail(String msg) {
        dismissLoading();
        DebugUtil.toast(msg);
    }

}
