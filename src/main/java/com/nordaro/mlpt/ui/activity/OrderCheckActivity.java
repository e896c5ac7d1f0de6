/*
 * Runs a ten-row self-check of the device and the rider's account before taking orders. initView
 * gathers the ten status labels and loading rows into arrays indexed like NAMES. check then
 * schedules each row's test on the handler in 300 ms steps, stores the answers in passed, and the
 * last row of a run calls showResult. A tap on a row not marked passed opens the screen chosen by
 * fix; rows start as not passed, so this also works before any check. onDestroy drops posts that
 * are still pending.
 */
package com.nordaro.mlpt.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordaro.mlpt.R;
import com.nordaro.mlpt.ui.activity.base.BaseActivity;
import com.nordaro.mlpt.utils.SPUtil;

/**
 * Pre-duty self-check: the device (network, location, camera, storage) and the rider
 * (real name, order sound, volume, notifications, login). Each failed row opens the place that fixes it.
 */
public class OrderCheckActivity extends BaseActivity {
    /**
     * One row order is shared by NAMES, statuses, loadings, passed and the index switches in
     * isPassed and fix: indexes 0–4 are device rows and 5–9 are rider rows, so reordering one of
     * them breaks the others.
     */
    private static final String[] NAMES = {"网络连接", "定位权限", "定位服务", "相机权限", "存储权限",
            "实名认证", "接单提示音", "媒体音量", "通知权限", "登录状态"};

    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.iv1)
    ImageView mIv1;
    @BindView(R.id.iv2)
    ImageView mIv2;
    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.iv_status)
    ImageView mIvStatus;
    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;
    @BindView(R.id.rl_bg2)
    RelativeLayout mRlBg2;
    @BindView(R.id.rl1)
    RelativeLayout mRl1;
    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    @BindView(R.id.status1)
    TextView mStatus1;
    @BindView(R.id.status2)
    TextView mStatus2;
    @BindView(R.id.status3)
    TextView mStatus3;
    @BindView(R.id.status4)
    TextView mStatus4;
    @BindView(R.id.status5)
    TextView mStatus5;
    @BindView(R.id.status6)
    TextView mStatus6;
    @BindView(R.id.status7)
    TextView mStatus7;
    @BindView(R.id.status8)
    TextView mStatus8;
    @BindView(R.id.status9)
    TextView mStatus9;
    @BindView(R.id.status10)
    TextView mStatus10;
    @BindView(R.id.loading1)
    LinearLayout mLoading1;
    @BindView(R.id.loading2)
    LinearLayout mLoading2;
    @BindView(R.id.loading3)
    LinearLayout mLoading3;
    @BindView(R.id.loading4)
    LinearLayout mLoading4;
    @BindView(R.id.loading5)
    LinearLayout mLoading5;
    @BindView(R.id.loading6)
    LinearLayout mLoading6;
    @BindView(R.id.loading7)
    LinearLayout mLoading7;
    @BindView(R.id.loading8)
    LinearLayout mLoading8;
    @BindView(R.id.loading9)
    LinearLayout mLoading9;
    @BindView(R.id.loading10)
    LinearLayout mLoading10;

    /**
     * Created on the main thread with the activity, so the posted checks run on the UI thread and
     * may touch views.
     */
    private final Handler handler = new Handler();
    private TextView[] statuses;
    private LinearLayout[] loadings;
    /**
     * Every entry starts false. A run overwrites only its own range, so results from an earlier
     * run of the other half are kept.
     */
    private final boolean[] passed = new boolean[NAMES.length];

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_order_check;
    }

    @Override
    public void init() {
        setTitleStr("接单自检");
    }

    @Override
    public void initView() {
        // The array order matches NAMES, and onViewClicked finds a tapped row by its position
        // here.
        statuses = new TextView[]{mStatus1, mStatus2, mStatus3, mStatus4, mStatus5, mStatus6, mStatus7, mStatus8, mStatus9, mStatus10};
        loadings = new LinearLayout[]{mLoading1, mLoading2, mLoading3, mLoading4, mLoading5, mLoading6, mLoading7, mLoading8, mLoading9, mLoading10};
        for (int i = 0; i < NAMES.length; i++) {
            statuses[i].setText(NAMES[i]);
            loadings[i].setVisibility(View.GONE);
        }
        mRlBg2.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_start, R.id.iv1, R.id.iv2, R.id.status1, R.id.status2, R.id.status3, R.id.status4, R.id.status5,
            R.id.status6, R.id.status7, R.id.status8, R.id.status9, R.id.status10})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start:
                // The start button checks every row, iv1 checks rows 0–4 and iv2 checks rows 5–9.
                check(0, NAMES.length);
                break;
            case R.id.iv1:
                check(0, 5);
                break;
            case R.id.iv2:
                check(5, NAMES.length);
                break;
            default:
                for (int i = 0; i < statuses.length; i++) {
                    // The tapped view is matched by reference; rows marked passed ignore taps.
                    if (statuses[i] == view && !passed[i]) {
                        fix(i);
                    }
                }
        }
    }

    /** Checks rows from..to-1 one after another, each behind its loading row, then shows the result. */
    private void check(final int from, final int to) {
        // The start button stays disabled until showResult turns it back on.
        mTvStart.setEnabled(false);
        for (int i = from; i < to; i++) {
            final int index = i;
            loadings[i].setVisibility(View.VISIBLE);
            // The delay is 300 ms times the row's position within the run. For example, check(5,
            // 10) tests row 5 at 300 ms and row 9 at 1500 ms, and that last test calls showResult.
            handler.postDelayed(() -> {
                passed[index] = isPassed(index);
                loadings[index].setVisibility(View.GONE);
                statuses[index].setText(NAMES[index] + (passed[index] ? "：正常" : "：异常，点击处理"));
                statuses[index].setTextColor(passed[index] ? Color.parseColor("#2E7D32") : Color.RED);
                // Delays grow with the index, so the post for index to - 1 always fires last in
                // its run.
                if (index == to - 1) {
                    showResult();
                }
            }, 300L * (i - from + 1));
        }
    }

    private void showResult() {
        boolean all = true;
        // All ten entries are read, not only this run's range, so a half run still reports failure
        // if the other half failed earlier or was never checked.
        for (boolean p : passed) {
            all &= p;
        }
        mIvStatus.setImageResource(all ? R.drawable.statue_success : R.drawable.statue_fail);
        mRlBg.setVisibility(View.GONE);
        mRlBg2.setVisibility(View.VISIBLE);
        mTvStart.setText(all ? "检测通过" : "重新检测");
        mTvStart.setEnabled(true);
    }

    private boolean isPassed(int index) {
        switch (index) {
            case 0:
                NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                return info != null && info.isConnected();
            case 1:
                return granted(Manifest.permission.ACCESS_FINE_LOCATION);
            case 2:
                // Only the GPS provider is tested, so network-based location alone does not pass
                // this row.
                return ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER);
            case 3:
                return granted(Manifest.permission.CAMERA);
            case 4:
                return granted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            case 5:
                return TextUtils.equals(SPUtil.getString("realNameFlag"), "Y");
            case 6:
                return SPUtil.getBoolean("orderVoice");
            case 7:
                // The notification stream is measured, and a volume of 0 fails the row.
                return ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_NOTIFICATION) > 0;
            case 8:
                return NotificationManagerCompat.from(this).areNotificationsEnabled();
            default:
                // Index 9 passes only when the login flag is true and a non-empty user_code is
                // stored.
                return SPUtil.getBoolean("isLogin") && !TextUtils.isEmpty(SPUtil.getString("user_code"));
        }
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void fix(int index) {
        Intent intent;
        switch (index) {
            case 0:
                intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                break;
            case 2:
                intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                break;
            case 5:
                intent = new Intent(this, InformationActivity.class);
                break;
            case 6:
                intent = new Intent(this, OrderSettingActivity.class);
                break;
            case 7:
                intent = new Intent(Settings.ACTION_SOUND_SETTINGS);
                break;
            case 9:
                intent = new Intent(this, LoginActivity.class);
                break;
            default:
                // Rows 1, 3, 4 and 8 (the permissions and notifications) open this app's own
                // details page in system settings.
                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Pending checks are removed so that no row updates views after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
