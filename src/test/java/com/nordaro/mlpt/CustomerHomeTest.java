package com.nordaro.mlpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.nordaro.mlpt.login.PwdEnterActivity;
import com.nordaro.mlpt.ui.AlarmPoliceActivity;
import com.nordaro.mlpt.ui.MainActivity;
import com.nordaro.mlpt.ui.MlBaseWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The customer home, its drawer, the web shell, the alarm screen and the ad. */
public class CustomerHomeTest extends AppTest {
    static final String CITY = "杭州市", PLACE = "杭州市西湖区黄龙时代广场";

    @Before
    public void devicePosition() {
        moveTo(30.2745, 120.1305, place(null, PLACE, CITY, 30.2745, 120.1305, null));
    }

    static MainActivity home() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return home;
    }

    @Test
    public void homeAfterLoginShowsCityAndPositionAndOpensEachService() {
        customerLoggedIn();
        MainActivity home = home();
        assertEquals(CITY, text(home, R.id.home_cityname));
        assertEquals(PLACE, text(home, R.id.main_mylocation));
        int[] entries = {R.id.main_help_buy, R.id.main_help_send, R.id.main_help_take, R.id.ll_help_paidui, R.id.ll_help_help};
        for (int i = 0; i < entries.length; i++) {
            click(home, entries[i]);
            Intent form = nextStarted();
            assertEquals("com.nordaro.mlpt.ui.HelpDoActivity", form.getComponent().getClassName());
            assertEquals(i + 1, form.getIntExtra("type", 0));
        }
    }

    @Test
    public void drawerShowsProfileAndOpensPage() {
        customerLoggedIn();
        MainActivity home = home();
        String name = server.accounts.byPhone(CUSTOMER, "user").nickname;
        waitFor(() -> name.equals(text(home, R.id.user_name)));
        assertEquals(CUSTOMER, text(home, R.id.user_phone));
        click(home, R.id.slide_myorder);
        Intent page = nextStarted();
        assertEquals(MlBaseWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://mlpt.example/index/ucenter/order", page.getStringExtra("url"));
    }

    @Test
    public void drawerLeadsToLoginWhenLoggedOut() {
        MainActivity home = home();
        click(home, R.id.slide_myorder);
        assertEquals("com.nordaro.mlpt.login.LoginActivity", nextStarted().getComponent().getClassName());
    }

    @Test
    public void loginFromTheHomeShowsTheAccountsRedPacket() {
        MainActivity home = home();
        PwdEnterActivity enter = open(PwdEnterActivity.class, new Intent(context(), PwdEnterActivity.class).putExtra("username", CUSTOMER));
        type(enter, R.id.et_login_pwd, PASSWORD);
        click(enter, R.id.bt_login);
        String packet = server.accounts.byPhone(CUSTOMER, "user").redPacket;
        waitFor(() -> packet.equals(text(home, R.id.tv_hongbaao_info)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_get_hongbao).getVisibility());
    }

    @Test
    public void alarmShowsTheHomesPlaceAndDials110() {
        click(home(), R.id.click_to_alarm);
        AlarmPoliceActivity alarm = Robolectric.buildActivity(AlarmPoliceActivity.class, nextStarted()).setup().get();
        assertEquals(PLACE, text(alarm, R.id.amp_location));
        click(alarm, R.id.call_by_phone);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:110", dial.getDataString());
    }

    @Test
    public void giftAdOpensItsPage() {
        click(home(), R.id.gift);
        Dialog ad = ShadowDialog.getLatestDialog();
        ad.findViewById(R.id.iv_advertisement).performClick();
        Intent page = nextStarted();
        assertEquals(MlBaseWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://mlpt.example/index/ucenter/couponpass", page.getStringExtra("url"));
        assertFalse(ad.isShowing());
    }

    @Test
    public void spreadMenuChoiceOpensThatService() {
        TranslationActivity menu = Robolectric.buildActivity(TranslationActivity.class).setup().get();
        click(menu, R.id.main_help_take);
        Intent back = nextStarted();
        assertEquals(TranslationActivity.QU, back.getIntExtra("type", 0));
        Robolectric.buildActivity(MainActivity.class, back).setup();
        Intent form = nextStarted();
        assertEquals("com.nordaro.mlpt.ui.HelpDoActivity", form.getComponent().getClassName());
        assertEquals(TranslationActivity.QU, form.getIntExtra("type", 0));
    }
}
