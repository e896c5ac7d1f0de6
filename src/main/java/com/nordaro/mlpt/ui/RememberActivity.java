/*
 * Starts password recovery. The user enters a phone number and the presenter checks it under the
 * "msgFindPwd" type. On success the number is saved and the verification-code screen opens; on
 * failure a toast shows the message. The activity also listens on EventBus and finishes on any
 * MessageEvent, which lets another screen close it.
 */
package com.nordaro.mlpt.ui;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordaro.mlpt.R;
import com.nordaro.mlpt.Utils.ActivityUtils;
import com.nordaro.mlpt.Utils.SharePreferenceUtils;
import com.nordaro.mlpt.Utils.ToastUtils;
import com.nordaro.mlpt.bean.MessageEvent;
import com.nordaro.mlpt.bean.UserResultEntry;
import com.nordaro.mlpt.login.LoginConstract;
import com.nordaro.mlpt.login.LoginPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RememberActivity extends AppCompatActivity implements LoginConstract.RememberPwdView {

    @BindView(R.id.iv_remember_back)
    ImageView ivRememberBack;
    @BindView(R.id.iv_remember_logo)
    ImageView ivRememberLogo;
    @BindView(R.id.tv_register_title)
    TextView tvRegisterTitle;
    @BindView(R.id.ll_remember_title)
    LinearLayout llRememberTitle;
    @BindView(R.id.et_remember_phone)
    EditText etRememberPhone;
    @BindView(R.id.bt_remember_next)
    TextView btRememberNext;
    @BindView(R.id.ll_remember_info)
    LinearLayout llRememberInfo;
    /**
     * Created in onCreate, but setPresenter can replace it.
     */
    LoginConstract.Presenter rememberPwdPresenter;
    /**
     * Copy of the phone number taken at click time. The success callback stores the number that
     * was checked, even if the input field has changed since.
     */
    private String mRememberNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remember);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so events reach this screen for its whole
        // lifetime.
        EventBus.getDefault().register(this);
        rememberPwdPresenter = new LoginPresenter(this,this);
    }

    @OnClick({R.id.bt_remember_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_remember_next:
                mRememberNumber = etRememberPhone.getText().toString();
                rememberPwdPresenter.isBindPhoneNumber(mRememberNumber,"msgFindPwd");
                break;
        }
    }

    @Override
    public void setPresenter(LoginConstract.Presenter presenter) {
        rememberPwdPresenter = presenter;
    }

    @Override
    public void numberGetCodeSucess(UserResultEntry userResultEntry) {
        // The number is saved under "phoneNumber" before VerificationCodeActivity starts, so it is
        // already stored when that screen opens.
        SharePreferenceUtils.put("phoneNumber", mRememberNumber);
        ActivityUtils.startAvtivity(this, VerificationCodeActivity.class);
    }

    @Override
    public void numberGetCodeFailed(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Priority 10 places this subscriber ahead of lower-priority subscribers with the same thread
     * mode. The event's content is ignored, and any MessageEvent closes the screen.
     */
    @Subscribe(priority = 10, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        Log.d("ContentValues", "onMessageEvent: loginActivity");
        finish();
    }
}
