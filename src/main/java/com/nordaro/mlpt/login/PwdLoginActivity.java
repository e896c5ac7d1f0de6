/*
 * First step of password login: the user types a phone number, Utils.isVaildPhoneNumber checks it,
 * and an accepted number goes as the "username" extra to PwdEnterActivity before this screen
 * finishes. A LoginPresenter is created and attached through setPresenter. The LoginConstract.View
 * callbacks here store a token, send unregistered accounts to registration, or open the
 * verification-code screen.
 */
package com.nordaro.mlpt.login;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordaro.mlpt.R;
import com.nordaro.mlpt.Utils.ActivityUtils;
import com.nordaro.mlpt.Utils.SharePreferenceUtils;
import com.nordaro.mlpt.Utils.ToastUtils;
import com.nordaro.mlpt.Utils.Utils;
import com.nordaro.mlpt.bean.MessageEvent;
import com.nordaro.mlpt.bean.UserResultEntry;
import com.nordaro.mlpt.ui.VerificationCodeActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 密码登录
 */
public class PwdLoginActivity extends AppCompatActivity implements LoginConstract.View{
    public static final String TAG = "PwdLoginActivity";
    @BindView(R.id.iv_login_back)
    ImageView ivLoginBack;
    @BindView(R.id.et_login_number)
    EditText etLoginNumber;
    @BindView(R.id.bt_login_next)
    TextView btnLoginNext;
    LoginConstract.Presenter mLoginPresenter;
    private String mUserName;
    String token;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_login);
        ButterKnife.bind(this);
        new LoginPresenter(this, this);
    }

    @OnClick({R.id.iv_login_back, R.id.bt_login_next})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_login_back:
                // Back returns explicitly to LoginActivity and finishes this screen.
                intent = new Intent(this,LoginActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.bt_login_next:
                mUserName = etLoginNumber.getText().toString();
                // Checks with Utils.isVaildPhoneNumber, not with the static method of this class;
                // invalid input keeps the user here and shows a toast.
                if(Utils.isVaildPhoneNumber(mUserName)){
                    intent = new Intent(this,PwdEnterActivity.class);
                    intent.putExtra("username",mUserName);
                    startActivity(intent);
                    finish();
                }else{
                    ToastUtils.showShortToast("请输入正确手机号");
                }
                break;
        }
    }

    /**
     * Rejects anything shorter than 11 characters without a toast. Otherwise the whole string must
     * match the pattern: one of the listed prefixes starting with 1, then exactly 8 digits, so
     * "13812345678" matches through 13[0-9]. A failed match also shows a toast, and a null number
     * throws on length().
     */
    public static boolean isVaildPhoneNumber(String number) {
        String pattren = "";
        boolean status = false;
        if (number.length() < 11) {
            status = false;
        } else {
            Log.d(TAG, "isVaildPhoneNumber: number= " + number);
            pattren = "^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])|(18[0-9])|" +
                    "166|198|199|(147))\\d{8}$";
            status = number.matches(pattren);
            if(!status){
                ToastUtils.showToast("请输入正确手机号",0);
            }
        }
        return status;
    }

    @Override
    public void setPresenter(LoginConstract.Presenter presenter) {
        mLoginPresenter = presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void isBindPhoneNumber(boolean isbind) {
        if(!isbind){
            //用户没有注册就启动注册页面
            ActivityUtils.startAvtivity(this, RegisterAvtivity.class);
        }
    }

    @Override
    public void loginSucess(UserResultEntry userResultEntry) {
        // Parses the token the same way as PwdEnterActivity, so "{token=abc123}" is stored as
        // "abc123"; unlike there, this screen stays open and saves no phone number.
        String results = userResultEntry.getData().toString();
        results = results.replace("{","").replace("}","").replace("token=","");
        token = results;
        SharePreferenceUtils.put("token", token);//存入token
        //EventBus发送一个消息
        EventBus.getDefault().post(new MessageEvent("login sucess"));
    }

    @Override
    public void loginFaid(String errorMsg) {
        Log.d(TAG, "loginFaid: errmsg " + errorMsg);
        if(errorMsg.contains("该第三方账号未注册")){
            //没有注册
            ToastUtils.showShortToast("请先绑定手机号");
            ActivityUtils.startAvtivity(this,RegisterAvtivity.class);
        }else{
            ToastUtils.showShortToast(errorMsg);
        }
    }

    @Override
    public void numberGetCodeSucess(UserResultEntry userResultEntry) {
        //发送验证码成功
        ActivityUtils.startAvtivity(this,VerificationCodeActivity.class);

    }

    @Override
    public void numberGetCodeFailed(String msg) {
        //发送验证码失败
        ToastUtils.showShortToast(msg);
    }
}
