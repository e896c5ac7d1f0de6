/*
 * Handles sign-up: phone number, SMS code, password, an optional second phone and an area code,
 * then logs in automatically. The area code comes from a one-shot AMap location fix, or from
 * ProvinceActivity when the user picks one. Whichever of the two arrives last wins. Registration,
 * the code request and the follow-up login all go through RegisterPresenter, which reports back
 * through the RegisterView callbacks. On a successful login, user data is stored in SPUtil,
 * MainActivity starts and this screen closes.
 */
package com.nordaro.mlpt.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.nordaro.mlpt.MainActivity;
import com.nordaro.mlpt.R;
import com.nordaro.mlpt.config.gson.GsonUtil;
import com.nordaro.mlpt.module.Iview.RegisterView;
import com.nordaro.mlpt.module.presenter.RegisterPresenter;
import com.nordaro.mlpt.module.record.LoginRecord;
import com.nordaro.mlpt.module.record.RegisRecord;
import com.nordaro.mlpt.module.record.SmsRecord;
import com.nordaro.mlpt.ui.activity.base.BaseActivity;
import com.nordaro.mlpt.utils.CheckPermissonUtil;
import com.nordaro.mlpt.utils.IntentUtil;
import com.nordaro.mlpt.utils.LoginUtil;
import com.nordaro.mlpt.utils.MD5Utils;
import com.nordaro.mlpt.utils.SPUtil;
import com.nordaro.mlpt.utils.debug.DebugUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RegisterActivity extends BaseActivity implements RegisterView {
    @BindView(R.id.et_register_login)
    TextView etRegisterLogin;
    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.et_register_code)
    EditText etRegisterCode;
    @BindView(R.id.tv_register_code)
    TextView tvRegisterCode;
    @BindView(R.id.et_register_pwd)
    EditText etRegisterPwd;
    @BindView(R.id.et_register_other_phone)
    EditText etRegisterOtherPhone;
    @BindView(R.id.et_register_cb)
    CheckBox etRegisterCb;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.rl_register_province)
    RelativeLayout rlRegisterProvince;
    @BindView(R.id.area_name)
    TextView mAreaName;
    @BindView(R.id.tv_register_fwxy)
    TextView tvRegisterFwxy;
    @BindView(R.id.tv_register_ysxy)
    TextView tvRegisterYsxy;

    /**
     * An 11-digit number: a 1, then a digit from 3 to 9, then nine more digits. "13800000000"
     * matches; "12000000000" fails on its second digit.
     */
    private String telRegex = "[1][3456789]\\d{9}";

    /**
     * Kept in fields so getLogin can log in with the same phone and password after
     * registerSuccess.
     */
    private String phone;
    private String pwd;
    private RegisterPresenter registerPresenter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_register;
    }

    @Override
    protected void bindMVP() {
        registerPresenter = new RegisterPresenter(this, this);
    }

    //地图
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * mLocation* fields hold only the latest location fix. mCity and mAdCode hold the values that
     * are shown and submitted, and both the fix and the province picker write to them.
     */
    private String mLocationCity;
    private String mCity;
    private String mLocationAdCode;
    private String mAdCode;
    /**
     * Request code for ProvinceActivity; it is checked in onActivityResult.
     */
    private static final int PROVINCECODE = 100;

    @Override
    public void init() {
        super.init();
        // Before Android 11, background location is added to the requested permissions. The 111
        // request code is matched in onRequestPermissionsResult.
        List<String> needPermissioList = new ArrayList<>(Arrays.asList(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION));
        // From Android 11 background location cannot be requested together with the others.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            needPermissioList.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        }

        // Permissions are requested only when at least one in the list is missing.
        if (!CheckPermissonUtil.hasPermission(this, needPermissioList)) {
            CheckPermissonUtil.requestPermissions(this, needPermissioList, 111);
        }
    }

    @Override
    public void initView() {
        initLocation();
    }

    private void initLocation() {
        // The client is created in initView, which is why onDestroy checks it for null.
        mlocationClient = new AMapLocationClient(this);

        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                mLocationCity = aMapLocation.getCity();
                mLocationAdCode = aMapLocation.getAdCode();
                // The adCode and coordinates go to SPUtil even when the city is empty; the
                // coordinates are stored as strings through "" + double.
                SPUtil.put("adCode", aMapLocation.getAdCode());
                SPUtil.put("latitude", "" + aMapLocation.getLatitude());
                SPUtil.put("longitude", "" + aMapLocation.getLongitude());
                // This also overwrites any area picked earlier in ProvinceActivity, so a fix that
                // arrives after a manual pick replaces it.
                mCity = mLocationCity;
                mAdCode = mLocationAdCode;
                // With an empty city the label shows a failure text, but mAdCode still takes
                // whatever code the fix returned.
                if (TextUtils.isEmpty(mCity)) {
                    mAreaName.setText("定位失败");
                } else {
                    mAreaName.setText(mCity);
                }
            }
        });
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy); // 设置高精度定位模式
        mLocationOption.setInterval(20000); // 设置定位间隔(单位毫秒)
        // A single fix is taken rather than continuous updates, so the listener is expected to
        // fire once per startLocation.
        mLocationOption.setOnceLocation(true); // 设置单次定位
        mLocationOption.setOnceLocationLatest(true);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation(); // 启动定位
    }

    @Override
    protected void onDestroy() {
        // Releases the AMap client before the base class tears down the activity.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        super.onDestroy();
    }

    @OnClick({R.id.et_register_login, R.id.tv_register_code, R.id.tv_register, R.id.rl_register_province, R.id.tv_register_fwxy, R.id.tv_register_ysxy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_register_login:
                finish();
                break;
            case R.id.tv_register_code:
                // Checks the number before asking for a code: empty first, then the pattern; each
                // failure shows a toast and stops.
                String codePhone = etRegisterPhone.getText().toString().trim();
                if (TextUtils.isEmpty(codePhone)) {
                    DebugUtil.toast("请输入手机号码");
                    return;
                }
                if (!codePhone.matches(telRegex)) {
                    DebugUtil.toast("请输入正确的手机号码");
                    return;
                }
                // LoginUtil gets the code button before the presenter request is sent.
                LoginUtil.getCode(tvRegisterCode);
                getCodeNet(codePhone);
                break;
            case R.id.tv_register:
                phone = etRegisterPhone.getText().toString().trim();
                String code = etRegisterCode.getText().toString().trim();
                pwd = etRegisterPwd.getText().toString().trim();
                String otherPhone = etRegisterOtherPhone.getText().toString().trim();

                // The checks run in order, and only the first failure is reported. For example, an
                // invalid phone with no area code shows the location message, because the area
                // check comes before the pattern check.
                boolean isMobile = phone.matches(telRegex);
                if (TextUtils.isEmpty(phone)) {
                    DebugUtil.toast("请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(mAdCode)) {
                    DebugUtil.toast("请选择您的位置");
                    return;
                }
                if (!isMobile) {
                    DebugUtil.toast("请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    DebugUtil.toast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    DebugUtil.toast("请输入登录密码");
                    return;
                }
                // Only the length is checked; any 6 characters pass.
                if (!(code.length() == 6)) {
                    DebugUtil.toast("请输入正确的验证码");
                    return;
                }
                if (!etRegisterCb.isChecked()) {
                    DebugUtil.toast("请勾选跑男服务协议");
                    return;
                }
                // mAdCode here is the field, set by the last location fix or province pick;
                // otherPhone may be empty.
                register(phone, code, pwd, otherPhone, mAdCode);
                break;
            case R.id.rl_register_province:
                // These locals hide the fields of the same name. The fields stay unchanged here,
                // and the last location fix, or empty strings, are passed to ProvinceActivity as
                // its preselection.
                String mCity = "";
                String mAdCode = "";
                if (!TextUtils.isEmpty(mLocationCity)) {
                    mCity = mLocationCity;
                    mAdCode = mLocationAdCode;
                }

                IntentUtil.startActivityForsultWithTwoString(this, ProvinceActivity.class, "name", mCity, "code", mAdCode, PROVINCECODE);
                break;
            case R.id.tv_register_fwxy:
                // Both links open WebViewActivity, and only the "webType" extra ("fwxy" or "ysxy")
                // tells the pages apart.
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("webType", "fwxy");
                startActivity(intent);
                break;
            case R.id.tv_register_ysxy:
                Intent intent1 = new Intent(this, WebViewActivity.class);
                intent1.putExtra("webType", "ysxy");
                startActivity(intent1);
                break;
        }
    }

    private void getCodeNet(String phone) {
        registerPresenter.getCode(phone);
    }

    private void register(String phone, String code, String pwd, String otherphone, String AdCode) {
        registerPresenter.register(phone, code, pwd, otherphone, AdCode);
    }

    private void getLogin() {
        // Uses the phone and pwd fields saved at submit time, and sends the password as an MD5
        // digest.
        registerPresenter.login(phone, MD5Utils.parseStrToMd5L32(pwd));
    }

    @Override
    public void registerSuccess(RegisRecord loginRecord) {
        DebugUtil.toast("注册成功");
        showLoading();
        getLogin();
    }

    @Override
    public void registerFail(String msg) {
        DebugUtil.toast(msg);
    }

    @Override
    public void SmsSuccess(SmsRecord smsRecord) {
        DebugUtil.toast("获取验证码成功");
    }

    @Override
    public void SmsFail(String msg) {
        DebugUtil.toast(msg);
    }

    @Override
    public void LoginSuccess(LoginRecord loginRecord) {
        dismissLoading();
        // Saves the user JSON, user code, real-name flag and a login flag before opening
        // MainActivity. finish() then removes this screen from the back stack.
        SPUtil.put("user_info", GsonUtil.getGson().toJson(loginRecord.getData()));
        SPUtil.put("user_code", loginRecord.getData().getUserCode());
        SPUtil.put("realNameFlag", loginRecord.getData().getRealNameFlag());
        SPUtil.put("isLogin", true);
        DebugUtil.loginFlag = 0;
        IntentUtil.startActivity(RegisterActivity.this, MainActivity.class);
        finish();
    }

    @Override
    public void LoginFail(String msg) {
        dismissLoading();
        DebugUtil.toast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Data is read only for this request code with result code 0x65. Only the submitted values
        // change; the mLocation* fields keep the location fix.
        if (requestCode == PROVINCECODE && resultCode == 0x65) {
            String name = data.getStringExtra("name");
            String code = data.getStringExtra("code");
            mCity = name;
            mAdCode = code;
            mAreaName.setText(name);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 111) {
            // This check covers storage, camera, phone state and audio, plus background location
            // before Android 11. If any is still missing, a toast asks the user to enable
            // permissions.
            List<String> needPermissioList = new ArrayList<>(Arrays.asList(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.RECORD_AUDIO));
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                needPermissioList.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            }
            if (!CheckPermissonUtil.hasPermission(this, needPermissioList)) {
                DebugUtil.toast("请打开权限~");
            }
        }
    }
}
