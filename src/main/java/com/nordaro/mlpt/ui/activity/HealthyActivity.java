/*
 * Daily health report form with two radio groups and a temperature field. initView seeds first and
 * second from the labels of radio0 and radio2. Each radio click overwrites the matching value with
 * that button's label. The submit view sends the stored user code, both choices and the
 * temperature text through HealthyPresenter. A successful report closes the screen; a failure
 * toasts the message and leaves the form open for another try.
 */
package com.nordaro.mlpt.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordaro.mlpt.R;
import com.nordaro.mlpt.module.Iview.HealthyView;
import com.nordaro.mlpt.module.presenter.HealthyPresenter;
import com.nordaro.mlpt.module.record.CommonRecord;
import com.nordaro.mlpt.ui.activity.base.BaseActivity;
import com.nordaro.mlpt.utils.SPUtil;
import com.nordaro.mlpt.utils.debug.DebugUtil;

public class HealthyActivity extends BaseActivity implements HealthyView {
    @BindView(R.id.tv_item_order)
    TextView tvItemOrder;
    @BindView(R.id.radio0)
    RadioButton radio0;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.radio3)
    RadioButton radio3;
    @BindView(R.id.radioGroup1)
    RadioGroup radioGroup1;
    @BindView(R.id.et_healthy)
    EditText etHealthy;

    /**
     * Label text of the last-clicked button in the first group (radio0 or radio1), sent exactly as
     * displayed.
     */
    private String first;
    private String second;
    private HealthyPresenter healthyPresenter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_healthy;
    }

    @Override
    protected void bindMVP() {
        healthyPresenter = new HealthyPresenter(this, this);
    }

    @Override
    public void init() {
        setTitleStr("每日健康上报");
    }

    @Override
    public void initView() {
        // Without any clicks, submission sends the labels of radio0 and radio2.
        first = radio0.getText().toString();
        second = radio2.getText().toString();
    }

    /**
     * radio0 and radio1 set first; radio2 and radio3 set second. The stored values are the button
     * labels, not ids.
     */
    @OnClick({R.id.radio0, R.id.radio1, R.id.radio2, R.id.radio3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.radio0:
                first = radio0.getText().toString();
                break;
            case R.id.radio1:
                first = radio1.getText().toString();
                break;
            case R.id.radio2:
                second = radio2.getText().toString();
                break;
            case R.id.radio3:
                second = radio3.getText().toString();
                break;
        }
    }


    @Override
    public void HealthySuccess(CommonRecord itemRecord) {
        dismissLoading();
        finish();
    }

    @Override
    public void HealthyFail(String msg) {
        dismissLoading();
        DebugUtil.toast(msg);
    }

    @OnClick(R.id.tv_item_order)
    public void onViewClicked() {
        // Only emptiness is checked; the text is not trimmed or parsed, so " " or "abc" is sent as
        // entered.
        if (TextUtils.isEmpty(etHealthy.getText().toString())) {
            DebugUtil.toast("请输入今日测量体温");
        }else {
            // Loading stays up until HealthySuccess or HealthyFail dismisses it.
            showLoading();
            healthyPresenter.addRunManHealthy(SPUtil.getString("user_code"),first,second,etHealthy.getText().toString());
        }
    }
}
