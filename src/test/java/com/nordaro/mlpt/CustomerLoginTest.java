/*
 * Exercises the customer login screens with Robolectric against the test server: the splash guide
 * and client choice, switching to the rider client, password and SMS-code login, registration,
 * password recovery, and the WeChat button. start opens a screen; started waits for the app to
 * launch the next one and checks its class; follow opens that screen from the very intent the app
 * started, so its extras carry over. Tests end by checking saved preferences, server records, or
 * that the saved token fetches the expected user's info.
 */
package com.nordaro.mlpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.nordaro.mlpt.Utils.SharePreferenceUtils;
import com.nordaro.mlpt.login.CodeloginActivity;
import com.nordaro.mlpt.login.LoginActivity;
import com.nordaro.mlpt.login.PwdEnterActivity;
import com.nordaro.mlpt.login.PwdLoginActivity;
import com.nordaro.mlpt.login.RegisterAvtivity;
import com.nordaro.mlpt.retrofit.RetrofitUtils;
import com.nordaro.mlpt.ui.MainActivity;
import com.nordaro.mlpt.ui.RememberActivity;
import com.nordaro.mlpt.ui.SplashActivity;
import com.nordaro.mlpt.ui.VerificationCodeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import stub.server.Accounts;

/** The old version's start and customer login against the server stand-in. */
public class CustomerLoginTest extends AppTest {
    /**
     * Grants the phone-state, storage and location permissions and sets a fixed device id before
     * each test; tests that need a refusal deny or drop one afterwards.
     */
    @Before
    public void grant() {
        shadowOf((Application) context()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(context().getSystemService(TelephonyManager.class)).setDeviceId("860000000000001");
    }

    static <T extends Activity> T start(Class<T> cls) {
        return open(cls, new Intent(context(), cls));
    }

    /** Waits for the app to start an activity and checks its class. */
    static Intent started(Class<?> cls) {
        // Screens are started after asynchronous replies, so this polls until a start is queued
        // before reading it.
        waitFor(() -> shadowOf((Application) context()).peekNextStartedActivity() != null);
        Intent next = nextStarted();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    static <T extends Activity> T follow(Class<T> cls) {
        return open(cls, started(cls));
    }

    /** The saved token is a live session of the phone's account. */
    static void assertLoggedIn(String phone) {
        String token = SharePreferenceUtils.getString("token");
        // Calls getUserInfo synchronously with the saved token and an empty timestamp. The reply's
        // mobile must be the expected phone, so a token saved for another account fails.
        assertEquals(phone, RetrofitUtils.getInstance().apiService.getUserInfo(token, "").blockingFirst().getData().getMobile());
    }

    @Test
    public void firstRunShowsGuideThenUserChoiceOpensHome() {
        SplashActivity splash = start(SplashActivity.class);
        ViewPager pager = splash.findViewById(R.id.vp_introduction);
        waitFor(pager::isShown);
        pager.setCurrentItem(2);
        waitFor(() -> true);
        View last = null;
        // Keeps the last pager child that has a click listener, taken as the enter button of the
        // final guide page, and clicks it.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) last = pager.getChildAt(i);
        }
        last.performClick();
        waitFor(() -> splash.findViewById(R.id.tv_user).isShown());
        // Leaving the guide sets FirstEnter and shows the client choice on the same splash.
        assertTrue(SharePreferenceUtils.getBoolean("FirstEnter"));

        click(splash, R.id.tv_user);
        // Choosing the customer client stores USER as SelectClientId before MainActivity starts.
        assertEquals("USER", SharePreferenceUtils.getString("SelectClientId"));
        started(MainActivity.class);
        assertTrue(splash.isFinishing());

        // With the guide seen and a client chosen, a new splash routes to MainActivity and
        // finishes on its own.
        SplashActivity again = start(SplashActivity.class);
        waitFor(again::isFinishing);
        started(MainActivity.class);

        // Left before its timer ends, the splash checks no permission afterwards.
        shadowOf((Application) context()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        // Sends errors that reach RxJava's global handler to a list, destroys a splash right after
        // setup, then waits five seconds of wall time so a leftover timer would have fired. The
        // list must stay empty, and the handler is reset afterwards so later tests get the
        // default.
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
        long end = System.currentTimeMillis() + 5_000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(List.of(), errors);
        RxJavaPlugins.setErrorHandler(null);

        // With the location granted before, a denied phone permission still lets the splash route.
        SplashActivity asked = start(SplashActivity.class);
        waitFor(() -> shadowOf(asked).getLastRequestedPermission() != null);
        PermissionsRequest request = shadowOf(asked).getLastRequestedPermission();
        // Only READ_PHONE_STATE is asked for, because storage and location are still granted from
        // grant().
        assertEquals(List.of(Manifest.permission.READ_PHONE_STATE), List.of(request.requestedPermissions));
        // Robolectric shows no dialog, so the test answers the recorded request itself, with the
        // same request code and a denial.
        asked.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        waitFor(asked::isFinishing);
        started(MainActivity.class);
    }

    @Test
    public void changeClientToRiderOpensRiderLogin() {
        click(start(LoginActivity.class), R.id.tv_change_client);
        SplashActivity splash = follow(SplashActivity.class);
        assertTrue(splash.findViewById(R.id.tv_qishou).isShown());
        click(splash, R.id.tv_qishou);
        assertEquals("QS", SharePreferenceUtils.getString("SelectClientId"));
        // Choosing the rider client stores QS and starts the rider LoginActivity of the
        // ui.activity package, not the customer one in login.
        started(com.nordaro.mlpt.ui.activity.LoginActivity.class);
    }

    @Test
    public void passwordLogin() {
        click(start(LoginActivity.class), R.id.ll_login_pwd);
        PwdLoginActivity number = follow(PwdLoginActivity.class);
        type(number, R.id.et_login_number, CUSTOMER);
        click(number, R.id.bt_login_next);
        PwdEnterActivity enter = follow(PwdEnterActivity.class);

        type(enter, R.id.et_login_pwd, "654321");
        click(enter, R.id.bt_login);
        // A wrong password keeps the screen open and saves no token.
        waitToast("密码错误");
        assertFalse(enter.isFinishing());
        assertFalse(SharePreferenceUtils.contains("token"));

        // Without the phone-state permission the device id is the Android id.
        shadowOf(context().getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
        type(enter, R.id.et_login_pwd, PASSWORD);
        click(enter, R.id.bt_login);
        started(MainActivity.class);
        assertTrue(enter.isFinishing());
        assertLoggedIn(CUSTOMER);
    }

    @Test
    public void smsCodeLogin() {
        click(start(LoginActivity.class), R.id.ll_login_message);
        CodeloginActivity login = follow(CodeloginActivity.class);
        // 1380013 has seven digits, so the screen rejects it without finishing; the 11-digit
        // CUSTOMER then opens the code screen.
        type(login, R.id.etNumber, "1380013");
        click(login, R.id.bt_login_next);
        waitToast("请输入正确手机号码");
        assertFalse(login.isFinishing());
        type(login, R.id.etNumber, CUSTOMER);
        click(login, R.id.bt_login_next);
        waitFor(login::isFinishing);
        VerificationCodeActivity verify = follow(VerificationCodeActivity.class);
        assertEquals("验证码已发送至" + CUSTOMER, ((TextView) verify.findViewById(R.id.tv_phone)).getText().toString());
        String code = server.accounts.codes.get(CUSTOMER);

        // Types 111111 if the issued code is 000000, else 000000, so the code is surely wrong and
        // no token may be saved.
        type(verify, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        type(verify, R.id.et_pwd, PASSWORD);
        click(verify, R.id.bt_sure);
        waitToast("验证码错误");
        assertFalse(SharePreferenceUtils.contains("token"));

        type(verify, R.id.et_code, code);
        click(verify, R.id.bt_sure);
        waitFor(verify::isFinishing);
        assertLoggedIn(CUSTOMER);
        started(MainActivity.class);
    }

    @Test
    public void register() {
        CodeloginActivity login = start(CodeloginActivity.class);
        click(login, R.id.tv_register);
        RegisterAvtivity reg = follow(RegisterAvtivity.class);
        type(reg, R.id.etNumber, CUSTOMER);
        click(reg, R.id.bt_login_next);
        // CUSTOMER already has an account, so registration stops at the number step.
        waitToast("该手机号已注册");

        String phone = "13912345678";
        type(reg, R.id.etNumber, phone);
        click(reg, R.id.bt_login_next);
        waitFor(reg::isFinishing);
        VerificationCodeActivity verify = follow(VerificationCodeActivity.class);
        type(verify, R.id.et_code, server.accounts.codes.get(phone));
        type(verify, R.id.et_pwd, "abc123");
        click(verify, R.id.bt_sure);
        waitFor(verify::isFinishing);
        // The server keeps the md5 of the new password on the user-type account of this phone.
        assertEquals(Accounts.md5("abc123"), server.accounts.byPhone(phone, "user").userPwd);
        assertLoggedIn(phone);
    }

    @Test
    public void forgotPassword() {
        String phone = "13911110000";
        server.accounts.add("user", phone, Accounts.md5("old111"), "", "");
        // Opens the password screen directly, with the phone under the extra username, and follows
        // its forgot-password link.
        Intent intent = new Intent(context(), PwdEnterActivity.class).putExtra("username", phone);
        click(open(PwdEnterActivity.class, intent), R.id.tv_remember);
        RememberActivity remember = follow(RememberActivity.class);
        type(remember, R.id.et_remember_phone, "13911112222");
        click(remember, R.id.bt_remember_next);
        waitToast("该手机号未注册");
        // An unknown number shows 该手机号未注册 and opens no screen.
        assertNull(nextStarted());

        type(remember, R.id.et_remember_phone, phone);
        click(remember, R.id.bt_remember_next);
        VerificationCodeActivity verify = follow(VerificationCodeActivity.class);
        type(verify, R.id.et_code, server.accounts.codes.get(phone));
        type(verify, R.id.et_pwd, "new222");
        click(verify, R.id.bt_sure);
        // The recovery screen itself must finish once the new password is set, not only the code
        // screen.
        waitFor(remember::isFinishing);
        assertEquals(Accounts.md5("new222"), server.accounts.byPhone(phone, "user").userPwd);
        assertLoggedIn(phone);
    }

    @Test
    public void wechatSignInRefusedWithoutTheApp() {
        click(start(LoginActivity.class), R.id.ll_login_wechat);
        // With no WeChat app on the test device, the button only shows an install prompt and
        // starts nothing.
        assertEquals("请安装微信后在进行操作", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }
}
