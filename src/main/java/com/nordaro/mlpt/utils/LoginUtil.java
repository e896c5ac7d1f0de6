/*
 * Two login helpers. One rebuilds the saved user record from the JSON string kept by SPUtil, and
 * the other runs the 60-second cooldown on a verification-code button.
 */
package com.nordaro.mlpt.utils;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import com.nordaro.mlpt.config.Constants;
import com.nordaro.mlpt.config.gson.GsonUtil;
import com.nordaro.mlpt.module.record.LoginRecord;

public class LoginUtil {
    /** The user saved at login, or null before any login. */
    public static LoginRecord.DataBean getUserInfo() {
        String json = SPUtil.getString(Constants.USER_INFO);
        // SPUtil reads an unsaved key as an empty string; isEmpty turns that into null instead of
        // handing it to Gson.
        return TextUtils.isEmpty(json) ? null : GsonUtil.getGson().fromJson(json, LoginRecord.DataBean.class);
    }

    /** Counts the SMS button down for 60 s, during which it can't be tapped. */
    public static void getCode(final TextView tvCode) {
        final CharSequence text = tvCode.getText();
        // Disabled first, so a second tap during the countdown can't start another timer.
        tvCode.setEnabled(false);
        new CountDownTimer(60_000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: with 59,400 ms left, (59400 + 999) / 1000 = 60 shows "60s", and 400
                // ms left still shows "1s", so "0s" never appears.
                tvCode.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Puts back the label captured before the countdown began.
                tvCode.setText(text);
                tvCode.setEnabled(true);
            }
        }.start();
    }
}
