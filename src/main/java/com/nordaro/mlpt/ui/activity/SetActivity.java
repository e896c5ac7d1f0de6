/*
 * Drives a settings screen. It picks the white theme and layout, sets the title, shows the current
 * cache size, and sends taps on its rows to password reset, bank card, about and agreement
 * screens, or to cache clearing. Logging out first shows a confirmation dialog. On confirm it
 * shows a loading indicator and calls LoginOutPresenter. LoginOutSuccess and LoginOutFail, the
 * LoginOutView methods, each hide that indicator again. The presenter is created in bindMVP and
 * used only from the dialog's confirm handler.
 */
package com.nordaro.mlpt.ui.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;
import com.nordaro.mlpt.R;
import com.nordaro.mlpt.module.Iview.LoginOutView;
import com.nordaro.mlpt.module.presenter.LoginOutPresenter;
import com.nordaro.mlpt.module.record.CommonRecord;
import com.nordaro.mlpt.ui.activity.base.BaseActivity;
import com.nordaro.mlpt.utils.CleanDataUtils;
import com.nordaro.mlpt.utils.IntentUtil;
import com.nordaro.mlpt.utils.SPUtil;
import com.nordaro.mlpt.utils.debug.DebugUtil;

public class SetActivity extends BaseActivity implements LoginOutView {

    @BindView(R.id.rl_set_pwd)
    RelativeLayout rlSetPwd;
    @BindView(R.id.rl_set_card)
    RelativeLayout rlSetCard;
    @BindView(R.id.rl_set_apply)
    RelativeLayout rlSetApply;
    @BindView(R.id.rl_set_clean)
    RelativeLayout rlSetClean;
    @BindView(R.id.rl_set_about)
    RelativeLayout rlSetAbout;
    @BindView(R.id.rl_set_agreement)
    RelativeLayout rlSetAgreement;
    @BindView(R.id.tv_set_logout)
    TextView tvSetLogout;
    @BindView(R.id.tv_set_clean)
    TextView tvSetClean;

    /**
     * Built in bindMVP with this activity passed for both constructor arguments.
     */
    private LoginOutPresenter loginOutPresenter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_set;
    }

    @Override
    protected void bindMVP() {
        loginOutPresenter = new LoginOutPresenter(this, this);
    }

    @Override
    public void init() {
        setTitleStr("设置");
    }

    @Override
    public void initView() {
        // Shows the size text once at start. The clean case recomputes it after clearing so the
        // label follows the new value.
        String totalCache = CleanDataUtils.getTotalCacheSize(this);
        tvSetClean.setText(totalCache);
    }

    @OnClick({R.id.rl_set_pwd, R.id.rl_set_card, R.id.rl_set_apply, R.id.rl_set_clean, R.id.rl_set_about, R.id.rl_set_agreement
            , R.id.tv_set_logout, R.id.tv_set_clean})
    public void onViewClicked(View view) {
        // Each bound view arrives here and is told apart by its id. Ids without a case fall to
        // default and do nothing.
        switch (view.getId()) {
            case R.id.rl_set_pwd:
                Intent intent_forget = new Intent(SetActivity.this, ForgetPasswordActivity.class);
                // The extra is the string "1", not an int, so the receiving screen must read it
                // with getStringExtra.
                intent_forget.putExtra("forgetType", "1");
                startActivity(intent_forget);
                break;
            case R.id.rl_set_card:
                IntentUtil.startActivity(this, BankActivity.class);
                break;
            case R.id.rl_set_clean:
                // Clears first, then reads the size again, so the label shows what is left after
                // clearing rather than the old total.
                CleanDataUtils.clearAllCache(this);
                String clearCache = CleanDataUtils.getTotalCacheSize(this);
                tvSetClean.setText(clearCache);
                break;
            case R.id.rl_set_about:
                IntentUtil.startActivity(this, AboutActivity.class);
                break;
            case R.id.rl_set_agreement:
                Intent intent = new Intent(this, WebViewActivity.class);
                // Passes the string "ysxy" under the key "webType", and WebViewActivity must look
                // up that key to use it.
                intent.putExtra("webType","ysxy");
                startActivity(intent);
                break;
            case R.id.tv_set_logout:
                showLoginOutDialog();
                break;
            default:
                break;
        }
    }

    private void showLoginOutDialog() {
        // The dialog spans 0.7 of the screen width and is centred. Only the two ids given to
        // addOnClickListener reach the click listener below.
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_logout)
                .setScreenWidthAspect(this, 0.7f)
                .setGravity(Gravity.CENTER)
                .addOnClickListener(R.id.tv_logout_sure, R.id.tv_logout_cancel)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_logout_cancel:
                                tDialog.dismiss();
                                break;
                            case R.id.tv_logout_sure:
                                // Loading is shown before the request, and both LoginOutSuccess
                                // and LoginOutFail call dismissLoading, so each outcome hides it.
                                // The user code is read from preferences under "user_code", and
                                // the dialog closes at once without waiting for the result.
                                showLoading();
                                loginOutPresenter.loginOut(SPUtil.getString("user_code"));
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    @Override
    public void LoginOutSuccess(CommonRecord commonRecord) {
        dismissLoading();
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK starts the login screen in a cleared task, so this
        // screen and everything beneath it are finished and Back cannot return to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void LoginOutFail(String errorMsg) {
        dismissLoading();
        // On failure the message is shown as a toast and the user stays on this screen.
        DebugUtil.toast(errorMsg);
    }
}
