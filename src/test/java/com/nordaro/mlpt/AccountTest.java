/*
 * Drives the rider-side account screens with Robolectric against the test server: logging in,
 * registering with an area chosen from the picker, resetting a forgotten password, and changing it
 * from settings. Tests build the activities and follow the intents they start, waiting on toasts
 * or the isLogin preference before asserting. The server's account store is checked directly, and
 * the SMS code is read from its codes map. After each test, the PHONE rider's password hash is put
 * back.
 */
package com.nordaro.mlpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.nordaro.mlpt.ui.activity.ForgetPasswordActivity;
import com.nordaro.mlpt.ui.activity.LoginActivity;
import com.nordaro.mlpt.ui.activity.ProvinceActivity;
import com.nordaro.mlpt.ui.activity.RegisterActivity;
import com.nordaro.mlpt.ui.activity.SetActivity;
import com.nordaro.mlpt.ui.activity.WebViewActivity;
import com.nordaro.mlpt.utils.SPUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import stub.server.Accounts;

/** Log in, register, reset and change the password, through the app's own screens. */
public class AccountTest extends AppTest {

    /**
     * changePasswordFromSettings gives the PHONE rider a new password. Writing md5(PASSWORD) back
     * to the stored userPwd keeps logIn and the other tests that use PASSWORD working whatever
     * order they run in.
     */
    @After
    public void restorePassword() {
        server.accounts.byPhone(PHONE, "runMan").userPwd = Accounts.md5(PASSWORD);
    }

    @Test
    public void logIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A wrong password must show 密码错误, leave isLogin false and start no screen; the same
        // activity is then reused for the right password.
        logIn(login, PHONE, "654321");
        waitToast("密码错误");
        assertFalse(SPUtil.getBoolean("isLogin"));
        assertNull(nextStarted());

        logIn(login, PHONE, PASSWORD);
        waitFor(() -> SPUtil.getBoolean("isLogin"));
        Accounts.User rider = server.accounts.byPhone(PHONE, "runMan");
        // The saved user_code and hasBox must equal the server record's values, since the login
        // reply carries that record.
        assertEquals(rider.userCode, SPUtil.getString("user_code"));
        assertEquals(rider.hasBox, SPUtil.getString("hasBox"));
        assertStarted(MainActivity.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerWithAreaFromPicker() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        reg.findViewById(R.id.tv_register_fwxy).performClick();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, nextStarted()).setup().get();
        assertEquals("跑男服务协议", text(page, R.id.tv_title));
        // The terms link opens a web page titled 跑男服务协议 that loads h5/clause with id fwxy and an
        // empty userCode, since no one is logged in yet.
        assertTrue(shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("h5/clause?userCode=&id=fwxy"));

        reg.findViewById(R.id.rl_register_province).performClick();
        Intent pick = nextStarted();
        ProvinceActivity province = Robolectric.buildActivity(ProvinceActivity.class, pick).setup().get();
        ListView list = province.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter().getCount() > 0);
        ListAdapter rows = list.getAdapter();
        // Builds every row through the adapter and clicks the one whose tv_name reads 朝阳区,
        // skipping rows without a tv_name; that click must finish the picker.
        for (int i = 0; i < rows.getCount(); i++) {
            View row = rows.getView(i, null, list);
            TextView name = row.findViewById(R.id.tv_name);
            if (name != null && "朝阳区".contentEquals(name.getText())) row.performClick();
        }
        assertTrue(province.isFinishing());
        // Separately built activities are not linked, so the picker's result code and data are
        // handed to the register screen by hand, together with the original request intent.
        shadowOf(reg).receiveResult(pick, shadowOf(province).getResultCode(), shadowOf(province).getResultIntent());
        assertEquals("朝阳区", text(reg, R.id.area_name));

        String phone = "13912345678";
        type(reg, R.id.et_register_phone, phone);
        type(reg, R.id.et_register_pwd, "abc123");
        type(reg, R.id.et_register_other_phone, PHONE);
        ((CheckBox) reg.findViewById(R.id.et_register_cb)).setChecked(true);
        reg.findViewById(R.id.tv_register_code).performClick();
        waitToast("获取验证码成功");
        String code = server.accounts.codes.get(phone);

        // Types a code sure to differ from the issued one: 222222 if the server sent 111111,
        // otherwise 111111. The mismatch must leave no account for the new phone.
        type(reg, R.id.et_register_code, code.equals("111111") ? "222222" : "111111");
        reg.findViewById(R.id.tv_register).performClick();
        waitToast("验证码错误");
        assertNull(server.accounts.byPhone(phone, "runMan"));

        type(reg, R.id.et_register_code, code);
        reg.findViewById(R.id.tv_register).performClick();
        waitFor(() -> SPUtil.getBoolean("isLogin"));
        Accounts.User rider = server.accounts.byPhone(phone, "runMan");
        // The picked 朝阳区 is stored as county code 110105, and the referrer phone typed in becomes
        // registerReferences.
        assertEquals("110105", rider.liveCounty);
        assertEquals(PHONE, rider.registerReferences);
        assertEquals(rider.userCode, SPUtil.getString("user_code"));
        assertStarted(MainActivity.class);
    }

    @Test
    public void resetThenLogInWithNewPassword() {
        String phone = "13700000007";
        // Creates a runMan account with password old123, no referrer and county 110101, for this
        // test only.
        server.accounts.add("runMan", phone, Accounts.md5("old123"), "", "110101");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_login_forget_pwd).performClick();
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, nextStarted()).setup().get();
        assertEquals("忘记密码", text(forget, R.id.tv_title));
        changePassword(forget, phone, "new123");
        // A successful reset starts LoginActivity. Robolectric only records that intent, so a
        // fresh login screen is built by hand.
        assertStarted(LoginActivity.class);

        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(login, phone, "new123");
        waitFor(() -> SPUtil.getBoolean("isLogin"));
        assertStarted(MainActivity.class);
    }

    @Test
    public void changePasswordFromSettings() throws Exception {
        loggedIn();
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        set.findViewById(R.id.rl_set_pwd).performClick();
        ForgetPasswordActivity change = Robolectric.buildActivity(ForgetPasswordActivity.class, nextStarted()).setup().get();
        assertEquals("修改密码", text(change, R.id.tv_title));
        // Opened from settings, the screen is titled 修改密码 and hides its register link.
        assertEquals(View.GONE, change.findViewById(R.id.tv_forget_register).getVisibility());
        changePassword(change, PHONE, "xyz789");
        assertEquals(Accounts.md5("xyz789"), server.accounts.byPhone(PHONE, "runMan").userPwd);
    }

    private static void changePassword(ForgetPasswordActivity screen, String phone, String pwd) {
        type(screen, R.id.et_forget_phone, phone);
        screen.findViewById(R.id.tv_forget_code).performClick();
        waitToast("获取验证码成功");
        // The code comes by SMS alone: the user types it.
        assertEquals("", text(screen, R.id.et_forget_code));
        // Reads the last code the server issued for this phone; the server drops it once it is
        // matched.
        type(screen, R.id.et_forget_code, server.accounts.codes.get(phone));
        type(screen, R.id.et_forget_pwd, pwd);
        type(screen, R.id.et_forget_pwd2, pwd);
        screen.findViewById(R.id.tv_forget_sure).performClick();
        waitToast("修改密码成功");
    }

    private static void logIn(LoginActivity login, String phone, String pwd) {
        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_login_pwd, pwd);
        login.findViewById(R.id.tv_login).performClick();
    }

    private static void assertStarted(Class<?> screen) {
        assertEquals(screen.getName(), nextStarted().getComponent().getClassName());
    }
}
