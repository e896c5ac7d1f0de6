/*
 * Login entry screen offering password, SMS code, WeChat and QQ sign-in, plus a way back to client
 * selection. The password and SMS choices open their own screens and close this one, and WeChat
 * sends an auth request to the WeChat app. The QQ path logs in through the Tencent SDK, fetches
 * the user profile, saves it to shared preferences and hands a ThirdLoginRequestEnty to the
 * presenter. Presenter results return through the LoginConstract.View callbacks. A successful
 * login posts a "login sucess" MessageEvent, which this activity receives over EventBus and uses
 * to finish itself.
 */
package com.nordaro.mlpt.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.nordaro.mlpt.R;
import com.nordaro.mlpt.Utils.ActivityManagers;
import com.nordaro.mlpt.Utils.ActivityUtils;
import com.nordaro.mlpt.Utils.DeviceUtils;
import com.nordaro.mlpt.Utils.SharePreferenceUtils;
import com.nordaro.mlpt.Utils.ToastUtils;
import com.nordaro.mlpt.bean.MessageEvent;
import com.nordaro.mlpt.bean.QQLoginResultEntry;
import com.nordaro.mlpt.bean.QQUserInfoEntry;
import com.nordaro.mlpt.bean.ThirdLoginRequestEnty;
import com.nordaro.mlpt.bean.UserResultEntry;
import com.nordaro.mlpt.ui.SplashActivity;
import com.nordaro.mlpt.ui.VerificationCodeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends AppCompatActivity implements LoginConstract.View {
    public static final String TAG="LoginActivity";

    @BindView(R.id.iv_login_close)
    ImageView ivLoginClose;
    @BindView(R.id.tv_change_client)
    TextView ChangeClient;
    @BindView(R.id.ll_login_type)
    LinearLayout llLoginType;
    LoginConstract.Presenter mLoginPresenter;
    @BindView(R.id.rl_welcome)
    RelativeLayout welcomeLogin;

    private String mUserName;
    private String mUserPwd;
    private Gson mCommonGson;
    String token;
    @BindView(R.id.ll_login_pwd)
    LinearLayout loginTypepwd;
    @BindView(R.id.ll_login_wechat)
    LinearLayout loginTypewechat;
    @BindView(R.id.ll_login_message)
    LinearLayout loginTypemessage;
    Tencent mQQTencent;
    UserInfo userInfo;
    QQToken qqToken;
    ThirdLoginRequestEnty mThirdLoginRequestEnty;
    QQLoginResultEntry qqLoginResultEntry;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Tracking the activity lets finishAll in the change-client branch close it as well;
        // onDestroy removes it again.
        ActivityManagers.getInstance().addActivity(this);
        // The EventBus registration has to be in place for onMessageEvent to close the screen
        // after a login event; onDestroy unregisters it so the bus does not keep a destroyed
        // activity.
        initEvent();
        mCommonGson = new Gson();
        // READ_PHONE_STATE is requested with request code 1 only when it is not yet granted; setup
        // continues without waiting for the answer.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)!=  PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_PHONE_STATE},1);
        }
        // The presenter is not kept from this expression; mLoginPresenter is set only when
        // setPresenter is called.
        new LoginPresenter(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ActivityManagers.getInstance().removeActivity(this);

    }

    private void initEvent() {
        EventBus.getDefault().register(this);


    }



    @OnClick({R.id.iv_login_close, R.id.ll_login_pwd, R.id.ll_login_wechat, R.id.ll_login_message,R.id.tv_change_client})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_login_close:
                finish();
                break;
            case R.id.ll_login_pwd:
                Intent intent = new Intent(this, PwdLoginActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.ll_login_wechat:
                // The type is saved before loginWeixin runs, so it is stored even when WeChat
                // turns out not to be installed.
                SharePreferenceUtils.put("type","wechat");
                loginWeixin();
                break;
            case R.id.ll_login_message:
                Intent intent1 = new Intent(this, CodeloginActivity.class);
                startActivity(intent1);
                finish();
                break;
            case R.id.tv_change_client:
                SharePreferenceUtils.getString("SelectClientId");
                // All tracked activities are finished first, then SplashActivity starts with
                // showFragment set to chooseClient; NEW_TASK together with CLEAR_TASK starts it in
                // a fresh task with no back stack left behind.
                ActivityManagers.getInstance().finishAll();
                    Intent intent2 = new Intent(LoginActivity.this, SplashActivity.class);
                    intent2.putExtra("showFragment","chooseClient");
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);;
                startActivity(intent2);
                break;


        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned result goes to the QQ SDK through Tencent.onActivityResultData; the
        // listener given here only logs each outcome.
        Tencent.onActivityResultData(requestCode, resultCode, data, new IUiListener() {
            @Override
            public void onComplete(Object o) {
                Log.d(TAG, "onComplete111: ");
            }

            @Override
            public void onError(UiError uiError) {
                Log.d(TAG, "onError111: ");
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "onCancel: 1111");
            }
        });
    }

    private void loginQQ() {
        // Each call creates a new Tencent instance and keeps it in mQQTencent, which
        // QQLoginCallBack.onComplete also uses to store the openid and access token.
        mQQTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        mQQTencent.login(this, "all", new QQLoginCallBack() {
            @Override
            public void getQQUserInfo(final QQLoginResultEntry qqLoginResultEntry) {
                // The request starts with only the device id and openid; the profile fields are
                // added once the second, asynchronous user-info call completes.
                mThirdLoginRequestEnty = new ThirdLoginRequestEnty();
                mThirdLoginRequestEnty.setDeviceId(DeviceUtils.getDeviceId());
                mThirdLoginRequestEnty.setOpenId(qqLoginResultEntry.getOpenid());
                qqToken = mQQTencent.getQQToken();
                UserInfo userInfo = new UserInfo(LoginActivity.this, qqToken);
                userInfo.getUserInfo(new IUiListener() {
                    @Override
                    public void onComplete(Object o) {

                        Log.d(TAG, "onComplete111111111: o= " + o.toString());
                        final QQUserInfoEntry qqUserInfoEntry = mCommonGson.fromJson(o.toString(), QQUserInfoEntry.class);
                        // Gender is turned into a code: the male label 男 becomes 1 and any other
                        // value becomes 2; a missing gender would throw here, since equals is
                        // called on it.
                        qqUserInfoEntry.setGender(qqUserInfoEntry.getGender().equals("男") ? "1" : "2");
                        mThirdLoginRequestEnty.setNickName(qqUserInfoEntry.getNickname());
                        mThirdLoginRequestEnty.setIcon(qqUserInfoEntry.getFigureurl_qq_1());
                        mThirdLoginRequestEnty.setGender(qqUserInfoEntry.getGender());
                        mThirdLoginRequestEnty.setType("qq");
                        // Profile fields and the qq type are written to shared preferences before
                        // the presenter call, so they are stored whatever the server answers.
                        SharePreferenceUtils.put("deviceId", DeviceUtils.getDeviceId());
                        SharePreferenceUtils.put("openId", mThirdLoginRequestEnty.getOpenId());
                        SharePreferenceUtils.put("nickName", mThirdLoginRequestEnty.getNickName());
                        SharePreferenceUtils.put("icon",mThirdLoginRequestEnty.getIcon());
                        Log.d(TAG, "onComplete: gender= "+mThirdLoginRequestEnty.getGender()+" qqUserInfoEntry= "+mThirdLoginRequestEnty.getGender());
                        SharePreferenceUtils.put("gender", mThirdLoginRequestEnty.getGender());
                        SharePreferenceUtils.put("type", mThirdLoginRequestEnty.getType());
                        // mLoginPresenter must already be set by setPresenter when the profile
                        // arrives, or this call fails.
                        mLoginPresenter.threeThirdQQLogin(mThirdLoginRequestEnty);
                    }

                    @Override
                    public void onError(UiError uiError) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });

            }
        });
    }


    private void loginWeixin() {
        // registerApp runs before sendReq. If WeChat is not installed, only a toast appears;
        // otherwise a SendAuth request with scope snsapi_userinfo and a fixed state string goes to
        // the WeChat app.
        IWXAPI mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mWxApi.registerApp("YOUR_WECHAT_APP_ID");
        if (!mWxApi.isWXAppInstalled()) {
            ToastUtils.showToast("请安装微信后在进行操作", 0);
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "diandi_wx_login_test";
            mWxApi.sendReq(req);
        }

    }

    /**
     * With no separate length check, the whole string must match 2 to 11 characters: a 1, a second
     * digit from 3 to 9, then up to nine digits. For example, 13912345678 passes and 12912345678
     * fails; a failed match also shows a toast.
     */
    public  boolean isVaildPhoneNumber(String number) {

        String pattren;
        boolean result;
        Log.d(TAG, "isVaildPhoneNumber: number= " + number);
        pattren = "[1][3-9][0-9]{0,9}";
        result = number.matches(pattren);
        if (!result) {
            ToastUtils.showToast("请输入正确手机号码", Toast.LENGTH_SHORT);
        }
        return result;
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
    public void isBindPhoneNumber(boolean bind) {
        if (!bind) {
            ActivityUtils.startAvtivity(this, RegisterAvtivity.class);
        }
    }

    @Override
    public void loginSucess(UserResultEntry userResultEntry) {
        Log.d(TAG, "loginSucess: data received");
        // The token is the string form of the data with braces and the token= prefix removed, so
        // data printed as {token=abc} yields abc before it is saved under token.
        token = userResultEntry.getData().toString().replace("{", "").replace("}", "").replace("token=", "");
        Log.d(TAG, "loginSucess: token stored");
        SharePreferenceUtils.put("token", token);
        EventBus.getDefault().post(new MessageEvent("login sucess"));
    }

    @Override
    public void loginFaid(String errorMsg) {
        Log.d(TAG, "loginFaid: errmsg " + errorMsg);
        // errorMsg must not be null. The fixed unregistered-third-party-account phrase shows a
        // bind-phone toast and opens registration; any other text is shown as it is.
        if (errorMsg.contains("该第三方账号未注册")) {
            ToastUtils.showShortToast("请先绑定手机号");
            ActivityUtils.startAvtivity(this, RegisterAvtivity.class);
        } else {
            ToastUtils.showShortToast(errorMsg);
        }

    }


    @Override
    public void numberGetCodeSucess(UserResultEntry userResultEntry) {
        ActivityUtils.startAvtivity(this, VerificationCodeActivity.class);
    }

    @Override
    public void numberGetCodeFailed(String msg) {
        ToastUtils.showShortToast(msg);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // The message text must match exactly; any other MessageEvent is ignored. Delivery runs on
        // the main thread, so finish is called there.
        if (messageEvent.getMessage().equals("login sucess")) {
            Log.d(TAG, "onMessageEvent: loginActivity");
            finish();
        }
    }

    /**
     * An inner class, so it can reach the activity's mCommonGson, mQQTencent and
     * qqLoginResultEntry; a subclass supplies getQQUserInfo to continue once the token is stored.
     */
    private abstract class QQLoginCallBack implements IUiListener {

        @Override
        public void onComplete(Object o) {
            // The string form of the SDK result is parsed as JSON. The openid and access token,
            // with expires_in turned into a string, are set on mQQTencent before getQQUserInfo
            // runs, so the QQToken read there already carries them.
            qqLoginResultEntry = mCommonGson.fromJson(o.toString(), QQLoginResultEntry.class);
            mQQTencent.setOpenId(qqLoginResultEntry.getOpenid());
            mQQTencent.setAccessToken(qqLoginResultEntry.getAccess_token(), qqLoginResultEntry.getExpires_in() + "");
            getQQUserInfo(qqLoginResultEntry);
            Log.d(TAG, " QQLoginCallBack onComplete: qqLoginResultEntry= " + qqLoginResultEntry);
        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }

        public abstract void getQQUserInfo(QQLoginResultEntry qqLoginResultEntry);
    }
}
