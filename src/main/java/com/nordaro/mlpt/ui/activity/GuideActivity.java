/*
 * Splash screen that requests runtime permissions, then counts down five seconds before moving on.
 * initView checks the permission list. If anything is missing, it requests the permissions with
 * code 111 and the countdown starts from onRequestPermissionsResult; otherwise the countdown
 * starts at once. When the timer ends or the user taps the time label, the saved isLogin flag
 * chooses between LoginActivity in a fresh task and MainActivity. onDestroy cancels the timer so
 * it cannot navigate after the screen is gone.
 */
package com.nordaro.mlpt.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordaro.mlpt.MainActivity;
import com.nordaro.mlpt.R;
import com.nordaro.mlpt.ui.activity.base.BaseActivity;
import com.nordaro.mlpt.utils.CheckPermissonUtil;
import com.nordaro.mlpt.utils.IntentUtil;
import com.nordaro.mlpt.utils.SPUtil;
import com.nordaro.mlpt.utils.TitleBarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GuideActivity extends BaseActivity {


    @BindView(R.id.tv_guide_time)
    TextView tvGuideTime;

    /**
     * In milliseconds: 5 * 1000 = 5000 ms for CountDownTimer.
     */
    private int time = 5 * 1000;    //剩余时间
    private CountDownTimer timer;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.activity_guide;
    }

    @Override
    public void init() {
        super.init();
        TitleBarUtil.setStatusBar(getWindow());
    }

    @Override
    public void initView() {
        List<String> permissions = new ArrayList<>(Arrays.asList(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,//存储权限
                Manifest.permission.CAMERA,//相机
                Manifest.permission.READ_PHONE_STATE,//读取手机状态信息
                Manifest.permission.RECORD_AUDIO,//录音
                Manifest.permission.ACCESS_COARSE_LOCATION,//获取位置权限
                Manifest.permission.ACCESS_FINE_LOCATION//获取当前信息位置权限
        ));
        // From Android 11 background location cannot be requested together with the others.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            permissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);//后台权限
        }

        // When everything is already granted, no request is made and the result callback never
        // fires for 111, so the countdown has to start here.
        if (!CheckPermissonUtil.hasPermission(GuideActivity.this, permissions)) { //获取权限
            CheckPermissonUtil.requestPermissions(GuideActivity.this, permissions, 111);
        } else {
            getCountDownTime(time);
        }
    }

    /**
     * 倒计时计算
     */
    private void getCountDownTime(int num) {
        // A 1000 ms interval means onTick fires about once per second over the 5000 ms span.
        timer = new CountDownTimer(num, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                // Integer division drops the remainder, so 4999 ms shows as "4秒".
                tvGuideTime.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                //倒计时结束
                if (!SPUtil.getBoolean("isLogin")) {
                    // NEW_TASK with CLEAR_TASK removes every activity in the task, this one
                    // included, which is why this branch has no finish().
                    Intent intent = new Intent(GuideActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);//跳转清空activity栈
                    startActivity(intent);
                } else {
                    IntentUtil.startActivity(GuideActivity.this, MainActivity.class);
                    finish();
                }
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @OnClick(R.id.tv_guide_time)
    public void onViewClicked() {
        // Cancelling first stops onFinish from navigating a second time after the tap.
        if (timer != null) {
            timer.cancel();
        }
        if (!SPUtil.getBoolean("isLogin")) {
            Intent intent = new Intent(GuideActivity.this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);//跳转清空activity栈
            startActivity(intent);
        } else {
            IntentUtil.startActivity(GuideActivity.this, MainActivity.class);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches the request code used in initView.
        if (requestCode == 111) {
            List<String> permissions2 = Arrays.asList(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,//存储权限
                    Manifest.permission.CAMERA,//相机
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION,//后台权限
                    Manifest.permission.READ_PHONE_STATE,//读取手机状态信息
                    Manifest.permission.RECORD_AUDIO,//录音
                    Manifest.permission.ACCESS_COARSE_LOCATION//获取位置权限
            );

            // Both outcomes start the countdown, so the app moves on whether or not the
            // permissions were granted.
            if (!CheckPermissonUtil.hasPermission(GuideActivity.this, permissions2)) { //获取权限
                getCountDownTime(time);
            } else {
                getCountDownTime(time);
            }
        }
    }
}
