/*
 * Runs the phone-and-password sign-in screen. init clears the stored session flags and may show a
 * notice dialog when the activity is launched with a "loginOutJpush" extra equal to "1". Clicks
 * are routed to login, password recovery or registration. login checks the inputs, hashes the
 * password and passes it, with a push registration id, to LoginPresenter, which answers through
 * LoginSuccess or LoginFail. On success the user record and several flags are written to SPUtil,
 * then MainActivity opens and this screen finishes.
 */
package com.nordaro.mlpt.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;
import com.nordaro.mlpt.MainActivity;
import com.nordaro.mlpt.R;
import com.nordaro.mlpt.config.gson.GsonUtil;
import com.nordaro.mlpt.module.Iview.LoginView;
import com.nordaro.mlpt.module.presenter.LoginPresenter;
import com.nordaro.mlpt.module.record.LoginRecord;
import com.nordaro.mlpt.ui.activity.base.BaseActivity;
import com.nordaro.mlpt.utils.IntentUtil;
import com.nordaro.mlpt.utils.MD5Utils;
import com.nordaro.mlpt.utils.SPUtil;
import com.nordaro.mlpt.utils.TitleBarUtil;
import com.nordaro.mlpt.utils.debug.DebugUtil;
import com.nordaro.mlpt.receiver.MiPushReceiver;

public class LoginActivity extends BaseActivity implements LoginView {

    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;
    @BindView(R.id.et_login_pwd)
    EditText etLoginPwd;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_login_phone_register)
    TextView tvLoginPhoneRegister;
    @BindView(R.id.tv_login_forget_pwd)
    TextView tvLoginForgetPwd;

    private LoginPresenter loginPresenter;
    /**
     * Must match the whole string: an 11-digit number starting with 1 whose second digit is 3 to
     * 9. For example, 13812345678 passes, 12812345678 fails on its second digit, and a 10-digit
     * entry fails on length.
     */
    private String telRegex = "[1][3456789]\\d{9}";
    private MiPushReceiver myReceiver;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.activity_login;
    }

    @Override
    public void init() {
        // Setting isLogin to false clears any saved login state every time this screen opens. In
        // this class only LoginSuccess sets it back to true.
        super.init();
        TitleBarUtil.setStatusBar(getWindow());
        SPUtil.put("isLogin", false);
        SPUtil.put("isOpen", "0");
        SPUtil.put("orderVoice", true);

        // Extras are null when the activity starts without a bundle, so this check guards the
        // getString call. TextUtils.equals also copes with a missing key, which reads as null.
        Bundle jpush = getIntent().getExtras();
        if (jpush != null) {
            String jpushMsg = jpush.getString("loginOutJpush");
            boolean isLogin = SPUtil.getBoolean("isLogin");
            if (TextUtils.equals(jpushMsg, "1")) {
                showLoginDialog();
            }
        }

    }

    /**
     * Shows a centred dialog 70% of the screen wide. Its confirm button only dismisses it.
     */
    private void showLoginDialog() {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_logout_push)
                .setScreenWidthAspect(this, 0.7f)
                .setGravity(Gravity.CENTER)
                .addOnClickListener(R.id.tv_logout_sure)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        if (view.getId() == R.id.tv_logout_sure) {
                            tDialog.dismiss();
                        }
                    }
                })
                .create()
                .show();

    }

    @Override
    protected void bindMVP() {
        // This activity is both the context and the LoginView callback. getLogin dereferences
        // loginPresenter, so this must have run before the first login click.
        loginPresenter = new LoginPresenter(this, this);
    }

    /**
     * One handler serves the three views wired by the binding class. An id outside the switch does
     * nothing.
     */
    @OnClick({R.id.tv_login, R.id.tv_login_phone_register, R.id.tv_login_forget_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_login_forget_pwd:
                IntentUtil.startActivity(this, ForgetPasswordActivity.class);
                break;
            case R.id.tv_login_phone_register:
                IntentUtil.startActivity(this, RegisterActivity.class);
                break;
        }
    }

    /*
     * 登录操作
     * */
    private void login() {
        String phone = etLoginPhone.getText().toString().trim();
        String pwd = etLoginPwd.getText().toString().trim();
        boolean isMatch = phone.matches(telRegex);
        // The checks stop at the first failure: empty phone, then a phone not matching telRegex,
        // then an empty password. Because emptiness is tested first, an empty phone gets its own
        // message rather than the format message.
        if (TextUtils.isEmpty(phone)) {
            DebugUtil.toast("手机号码不能为空");
        } else if (!isMatch) {
            DebugUtil.toast("请输入正确的手机号码");
        } else if (TextUtils.isEmpty(pwd)) {
            DebugUtil.toast("请输入密码");
        } else {
            // showLoading is paired with dismissLoading in both LoginSuccess and LoginFail. The
            // indicator closes only when the presenter calls back through one of them.
            showLoading();
            // The trimmed password is hashed with MD5Utils.parseStrToMd5L32, so the presenter
            // receives the digest rather than the typed text.
            getLogin(phone, MD5Utils.parseStrToMd5L32(pwd));
        }
    }

    private void getLogin(String phone, String pwd) {
        // Uses the jpushId stored in SPUtil when there is one. If it is empty or absent,
        // JPushInterface is asked for the registration id, which is not saved. Both branches pass
        // "runMan" unchanged as the first argument.
        if (TextUtils.isEmpty(SPUtil.getString("jpushId"))) {
            String jpushId = JPushInterface.getRegistrationID(this);
            loginPresenter.login("runMan", jpushId, phone, pwd);
        } else {
            loginPresenter.login("runMan", SPUtil.getString("jpushId"), phone, pwd);
        }
    }

    @Override
    public void LoginSuccess(LoginRecord loginRecord) {
        dismissLoading();
        // Stores the whole data object as JSON under user_info, and also the user code, real-name
        // flag and box flag as separate keys. isLogin becomes true only after these writes.
        SPUtil.put("user_info", GsonUtil.getGson().toJson(loginRecord.getData()));
        SPUtil.put("user_code",loginRecord.getData().getUserCode());
        SPUtil.put("realNameFlag",loginRecord.getData().getRealNameFlag());
        SPUtil.put("hasBox",loginRecord.getData().getHasBox());
        SPUtil.put("isLogin", true);
        DebugUtil.loginFlag = 0;
        IntentUtil.startActivity(this, MainActivity.class);
        // Finishing removes this screen from the back stack, so pressing back in MainActivity does
        // not return to login.
        finish();
    }

    @Override
    public void LoginFail(String msg) {
        // The entered phone and password stay in their fields so the user can retry.
        dismissLoading();
        DebugUtil.toast(msg);
    }
}
