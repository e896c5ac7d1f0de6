/*
 * Shows the app's version on the about screen: the layout is chosen first, then initView reads the
 * version name through AppUtil and writes it into the bound label.
 */
package com.nordaro.mlpt.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.nordaro.mlpt.R;
import com.nordaro.mlpt.ui.activity.base.BaseActivity;
import com.nordaro.mlpt.utils.AppUtil;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_about_version)
    TextView tvAboutVersion;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.activity_about;
    }


    @Override
    public void initView() {
        String version = AppUtil.getVersionName(AboutActivity.this);
        // For a version name of 1.2.0, the label ends in "V1.2.0".
        tvAboutVersion.setText("米乐跑腿(跑男端) V" + version);
    }

}
