/*
 * Shows the signed-in user's referral QR code in one of three variants: runMan, user or merchant.
 * initView loads the runMan image first, and each tap on one of the three option rows restyles the
 * row and swaps in a different image. Every image is fetched with Glide from a URL built from
 * Constants.API_BASE_URL_FINAL, the "tool/getEwm" path, the variant's type value and the
 * "user_code" string stored in SPUtil. For example, code "A1" on the user row gives
 * "...tool/getEwm?type=user&userCode=A1".
 */
package com.nordaro.mlpt.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.nordaro.mlpt.R;
import com.nordaro.mlpt.config.Constants;
import com.nordaro.mlpt.module.presenter.QrCodePresenter;
import com.nordaro.mlpt.ui.activity.base.BaseActivity;
import com.nordaro.mlpt.utils.SPUtil;

public class QrCodeActivity extends BaseActivity {

    /**
     * Each option has a container, an icon and a label. The container takes the click, and the
     * icon and label show which option is selected.
     */
    @BindView(R.id.ll_code_run)
    LinearLayout llCodeRun; // 推荐跑男
    @BindView(R.id.iv_code_run)
    ImageView ivCodeRun;
    @BindView(R.id.tv_code_run)
    TextView tvCodeRun;

    @BindView(R.id.ll_code_user)
    LinearLayout llCodeUser; // 推荐用户
    @BindView(R.id.iv_code_user)
    ImageView ivCodeUser;
    @BindView(R.id.tv_code_user)
    TextView tvCodeUser;

    /**
     * Heading above the QR image; it is rewritten with the selected option's name on each click.
     */
    @BindView(R.id.tv_code_name)
    TextView tvCodeName;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;

    @BindView(R.id.ll_code_shop)
    LinearLayout llCodeShop; // 推荐商家
    @BindView(R.id.iv_code_shop)
    ImageView ivCodeShop;
    @BindView(R.id.tv_code_shop)
    TextView tvCodeShop;

    private QrCodePresenter qrCodePresenter;
    /**
     * Caption under the QR image; each click rewrites it for the selected option.
     */
    @BindView(R.id.tv_qr_code)
    TextView tvQrCode;

    private String type;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_qr_code;
    }

    @Override
    public void initView() {
        SPUtil.getString("user_code");
        // The first image loaded is the runMan variant, the same one the ll_code_run click loads,
        // so the screen opens on that option's code.
        Glide.with(this).load(Constants.API_BASE_URL_FINAL + "tool/getEwm?type=runMan&userCode=" + SPUtil.getString("user_code")).into(ivQrCode);
    }

    @Override
    public void init() {
        setTitleStr("我的二维码");
    }

    /**
     * Each case sets all three labels and all three icons, not just the tapped one. Because of
     * this, exactly one option looks selected whatever was selected before. A new option must be
     * added to every case in the same way.
     */
    @OnClick({R.id.ll_code_run, R.id.ll_code_user, R.id.ll_code_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_code_run:
                tvCodeName.setText("推荐跑男");
                // The tapped label gets "#F39D15" and the other two get "#999999", which marks the
                // single active option.
                tvCodeRun.setTextColor(Color.parseColor("#F39D15"));
                tvCodeUser.setTextColor(Color.parseColor("#999999"));
                tvCodeShop.setTextColor(Color.parseColor("#999999"));
                ivCodeRun.setImageResource(R.drawable.runman_selecter);
                ivCodeUser.setImageResource(R.drawable.user_normal);
                ivCodeShop.setImageResource(R.drawable.shop_normal);
                tvQrCode.setText("推荐好友做跑男，一起大赚一笔");
                // The image is requested again on every click, even when the tapped option is
                // already shown.
                Glide.with(this).load(Constants.API_BASE_URL_FINAL + "tool/getEwm?type=runMan&userCode=" + SPUtil.getString("user_code")).into(ivQrCode);
                break;
            case R.id.ll_code_user:
                tvCodeName.setText("推荐用户");
                tvCodeRun.setTextColor(Color.parseColor("#999999"));
                tvCodeUser.setTextColor(Color.parseColor("#F39D15"));
                tvCodeShop.setTextColor(Color.parseColor("#999999"));
                ivCodeRun.setImageResource(R.drawable.runman_normal);
                ivCodeUser.setImageResource(R.drawable.user_selecter);
                ivCodeShop.setImageResource(R.drawable.shop_normal);
                tvQrCode.setText("推荐好友做用户，一起大赚一笔");
                // Same URL as the runMan case except the type parameter, which is "user" here.
                Glide.with(this).load(Constants.API_BASE_URL_FINAL + "tool/getEwm?type=user&userCode=" + SPUtil.getString("user_code")).into(ivQrCode);
                break;
            case R.id.ll_code_shop:
                tvCodeName.setText("推荐商家");
                tvCodeRun.setTextColor(Color.parseColor("#999999"));
                tvCodeUser.setTextColor(Color.parseColor("#999999"));
                tvCodeShop.setTextColor(Color.parseColor("#F39D15"));
                ivCodeRun.setImageResource(R.drawable.runman_normal);
                ivCodeUser.setImageResource(R.drawable.user_normal);
                ivCodeShop.setImageResource(R.drawable.shop_selecter);
                tvQrCode.setText("推荐好友做商家，一起大赚一笔");
                // The merchant option uses type "merchant", not "shop", even though its views are
                // named shop.
                Glide.with(this).load(Constants.API_BASE_URL_FINAL + "tool/getEwm?type=merchant&userCode=" + SPUtil.getString("user_code")).into(ivQrCode);
                break;
        }
    }
}
