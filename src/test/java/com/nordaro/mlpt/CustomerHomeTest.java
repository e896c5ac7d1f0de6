/*
 * Drives the customer side of MainActivity under Robolectric, checking either the text a screen
 * shows or the next Intent the app started. Before each test, devicePosition gives the device a
 * fixed location. Tests that need a session call customerLoggedIn before home(). The drawer test
 * with only loggedIn shows that the customer's order entry then leads to the customer login.
 * Expected nicknames and red packets are read from the shared server's accounts, so the checks
 * follow whatever data the server holds.
 */
package com.nordaro.mlpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.nordaro.mlpt.Utils.SharePreferenceUtils;
import com.nordaro.mlpt.fragment.Fragment_Qu_GoodItem;
import com.nordaro.mlpt.fragment.HelpBuyFragmentView;
import com.nordaro.mlpt.fragment.HelpHelpFragmentView;
import com.nordaro.mlpt.fragment.HelpPaiDuiFragmentView;
import com.nordaro.mlpt.login.PwdEnterActivity;
import com.nordaro.mlpt.ui.AlarmPoliceActivity;
import com.nordaro.mlpt.ui.HelpDoActivity;
import com.nordaro.mlpt.ui.MainActivity;
import com.nordaro.mlpt.ui.MlBaseWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The customer home, its drawer, the web shell, the alarm screen and the ad. */
public class CustomerHomeTest extends AppTest {
    /**
     * CITY and PLACE are the geocoder's answer for the fixed position; the home's city and address
     * fields and the alarm screen are compared against them.
     */
    static final String CITY = "杭州市", PLACE = "杭州市西湖区黄龙时代广场";

    @Before
    public void devicePosition() {
        // Runs before every test, so each home built afterwards receives the same fix; the place
        // carries the same coordinates as the move itself.
        moveTo(30.2745, 120.1305, place(null, PLACE, CITY, 30.2745, 120.1305, null));
    }

    static MainActivity home() {
        // setup() runs create, start and resume; idle() follows so work posted during setup has
        // run before the caller reads any view.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return home;
    }

    @Test
    public void homeAfterLoginShowsCityAndPositionAndEachServicesStrip() {
        customerLoggedIn();
        MainActivity home = home();
        assertEquals(CITY, text(home, R.id.home_cityname));
        assertEquals(PLACE, text(home, R.id.main_mylocation));
        // entries and strips are parallel arrays: tapping entries[i] must show an instance of
        // strips[i].
        int[] entries = {R.id.main_help_buy, R.id.main_help_send, R.id.main_help_take, R.id.ll_help_paidui, R.id.ll_help_help};
        Class<?>[] strips = {HelpBuyFragmentView.class, Fragment_Send_GoodItem.class, Fragment_Qu_GoodItem.class,
                HelpPaiDuiFragmentView.class, HelpHelpFragmentView.class};
        for (int i = 0; i < entries.length; i++) {
            click(home, entries[i]);
            // The send (index 1) and take (index 2) strips share the ll_send_items container,
            // while buy, queue and help use scrollview_items; for example, i = 2 taps
            // main_help_take and expects a Fragment_Qu_GoodItem in ll_send_items.
            int place = i == 1 || i == 2 ? R.id.ll_send_items : R.id.scrollview_items;
            assertTrue(strips[i].isInstance(home.getSupportFragmentManager().findFragmentById(place)));
            assertEquals(View.VISIBLE, home.findViewById(place).getVisibility());
        }
    }

    @Test
    public void drawerShowsProfileAndOpensPage() throws Exception {
        customerLoggedIn();
        MainActivity home = home();
        String name = server.accounts.byPhone(CUSTOMER, "user").nickname;
        // The nickname appears only after the profile answer arrives, so the test polls for it;
        // the phone is read after that wait.
        waitFor(() -> name.equals(text(home, R.id.user_name)));
        assertEquals(CUSTOMER, text(home, R.id.user_phone));
        click(home, R.id.slide_myorder);
        Intent page = nextStarted();
        assertEquals(MlBaseWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://mlpt.example/index/ucenter/order", page.getStringExtra("url"));
        // the customer's login is not the rider's: the launcher still leads to the rider login
        click(StartTest.launch().findViewById(R.id.tv_guide_time));
        assertEquals(com.nordaro.mlpt.ui.activity.LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void drawerLeadsToLoginWhenLoggedOut() throws Exception {
        loggedIn();
        MainActivity home = home();
        click(home, R.id.slide_myorder);
        // With only loggedIn() the drawer's order entry goes to the login in the login package,
        // compared by name because another LoginActivity exists in ui.activity.
        assertEquals("com.nordaro.mlpt.login.LoginActivity", nextStarted().getComponent().getClassName());
    }

    @Test
    public void loginFromTheHomeShowsTheAccountsRedPacket() {
        MainActivity home = home();
        // The home is built first and kept alive; logging in on a separate PwdEnterActivity must
        // update the home without rebuilding it.
        PwdEnterActivity enter = open(PwdEnterActivity.class, new Intent(context(), PwdEnterActivity.class).putExtra("username", CUSTOMER));
        type(enter, R.id.et_login_pwd, PASSWORD);
        click(enter, R.id.bt_login);
        String packet = server.accounts.byPhone(CUSTOMER, "user").redPacket;
        // Polls until the home's red packet text equals the account's redPacket, then checks that
        // its container is visible.
        waitFor(() -> packet.equals(text(home, R.id.tv_hongbaao_info)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_get_hongbao).getVisibility());
    }

    @Test
    public void alarmShowsTheHomesPlaceAndDials110() {
        click(home(), R.id.click_to_alarm);
        // The started intent is replayed into a real AlarmPoliceActivity so its location field can
        // be read; it must show PLACE from the device fix.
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
        // The gift tap opens a plain Dialog; tapping its image must start the coupon page in the
        // web shell and also dismiss the dialog.
        Dialog ad = ShadowDialog.getLatestDialog();
        ad.findViewById(R.id.iv_advertisement).performClick();
        Intent page = nextStarted();
        assertEquals(MlBaseWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://mlpt.example/index/ucenter/couponpass", page.getStringExtra("url"));
        assertFalse(ad.isShowing());
    }

    @Test
    public void queueOrderWithNoAddressAsksForOne() {
        // The login flags are written straight into preferences so the form opens without the
        // home; with no address chosen, paying only toasts.
        SharePreferenceUtils.put("isLogin", true);
        SharePreferenceUtils.put("phoneNumber", CUSTOMER);
        HelpDoActivity form = Robolectric.buildActivity(HelpDoActivity.class,
                new Intent(context(), HelpDoActivity.class).putExtra("type", TranslationActivity.PAI)).setup().get();
        click(form, R.id.tv_pay);
        waitToast("请输入正确地址");
    }

    @Test
    public void spreadMenuChoiceShowsThatServicesStrip() {
        TranslationActivity menu = Robolectric.buildActivity(TranslationActivity.class).setup().get();
        click(menu, R.id.main_help_take);
        Intent back = nextStarted();
        // The menu does not open the service itself: it starts MainActivity with the type extra,
        // and a home built from that intent shows the matching strip in ll_send_items.
        assertEquals(TranslationActivity.QU, back.getIntExtra("type", 0));
        MainActivity home = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.ll_send_items) instanceof Fragment_Qu_GoodItem);
    }
}
