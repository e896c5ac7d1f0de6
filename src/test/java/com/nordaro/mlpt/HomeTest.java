/*
 * Exercises the rider side of MainActivity along with its order settings, self-check and QR
 * screens. setUp logs the rider in, keeps the server's record for code RM10001 and moves the
 * device to a fixed place. Tests change that record's flags and read back what the app reported.
 * home() builds the activity and waits for today's figures. dialog and title find the last TDialog
 * the home tab opened in its child fragment manager. playedOnce reads the sound pool held in
 * SoundPoolUtils' static field to confirm a single non-looping playback.
 */
package com.nordaro.mlpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nordaro.mlpt.ui.activity.InformationActivity;
import com.nordaro.mlpt.ui.activity.OrderCheckActivity;
import com.nordaro.mlpt.ui.activity.OrderSettingActivity;
import com.nordaro.mlpt.ui.activity.QrCodeActivity;
import com.nordaro.mlpt.utils.SPUtil;
import com.nordaro.mlpt.utils.SoundPoolUtils;
import com.suke.widget.SwitchButton;
import com.timmy.tdialog.TDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import stub.server.Accounts;

/** Home tab, order settings, self-check and QR codes against the server stand-in. */
public class HomeTest extends AppTest {

    /**
     * The server's record of the logged-in rider; tests set its flags before building a screen and
     * read its duty state and position afterwards.
     */
    private Accounts.User rider;

    @Before
    public void setUp() throws Exception {
        loggedIn();
        rider = server.accounts.byCode("RM10001");
        moveTo(30.2741, 120.1551, "330106", "杭州市西湖区文三路");
    }

    private static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The today count is filled from a server reply, so an empty field means the home has not
        // loaded yet.
        waitFor(() -> text(main, R.id.tv_home_today_complete).length() > 0);
        return main;
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).isShown();
    }

    /** The dialog the home tab opened last, or null while none is open. */
    private static TDialog dialog(FragmentActivity a) {
        // The home tab is taken as the activity's first fragment; the dialogs it shows live in its
        // child manager.
        Fragment homeTab = a.getSupportFragmentManager().getFragments().get(0);
        List<Fragment> open = homeTab.getChildFragmentManager().getFragments();
        // The last child is the most recent dialog; an empty list gives null.
        return open.isEmpty() ? null : (TDialog) open.get(open.size() - 1);
    }

    private static String title(FragmentActivity a) {
        // A missing dialog, view or title view gives null instead of throwing, which lets waitFor
        // poll title until the dialog shows up.
        View view = dialog(a) == null ? null : dialog(a).getView();
        TextView title = view == null ? null : view.findViewById(R.id.tv_dialog_title);
        return title == null ? null : title.getText().toString();
    }

    private static boolean playedOnce(int sound) {
        SoundPool pool = ReflectionHelpers.getStaticField(SoundPoolUtils.class, "soundPool");
        // Marks the sound as loaded before reading its playbacks; loop == 0 means it was played
        // once without repeating.
        shadowOf(pool).notifyResourceLoaded(sound, true);
        List<ShadowSoundPool.Playback> plays = shadowOf(pool).getResourcePlaybacks(sound);
        return plays.size() == 1 && plays.get(0).loop == 0;
    }

    @Test
    public void homeShowsTodayFromServerAndSavesThePosition() {
        // Order 20101 is set to end today, so it counts as today's one completed order.
        server.orders.get("20101").endTime = LocalDate.now() + " 10:35:00";
        MainActivity main = home();
        assertEquals("1", text(main, R.id.tv_home_today_complete));
        assertEquals("10", text(main, R.id.tv_home_profit));
        assertEquals("0分钟", text(main, R.id.tv_home_time));
        assertTrue(shown(main, R.id.iv_red_dot));
        // The marquee holds three items, the home list two rows and the guide dialog one page.
        assertEquals(3, ((ViewGroup) main.findViewById(R.id.marquee)).getChildCount());
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.rv_home)).getAdapter().getItemCount());
        assertEquals(1, ((ViewPager) dialog(main).getView().findViewById(R.id.vp_guide)).getAdapter().getCount());
        // The fix from setUp is saved under adCode, latitude and longitude.
        assertEquals("330106", SPUtil.getString("adCode"));
        assertEquals("30.2741", SPUtil.getString("latitude"));
        assertEquals("120.1551", SPUtil.getString("longitude"));
        assertEquals("杭州市西湖区文三路", text(main, R.id.tv_home_address));
    }

    @Test
    public void goesOnDutyWithItsSoundAndOffThroughTheExitDialog() {
        // A health record dated today lets the start go through; the test below clears it to take
        // the other path.
        rider.healthyDay = LocalDate.now().toString();
        MainActivity main = home();
        click(main, R.id.tv_main_order_start);
        waitFor(() -> shown(main, R.id.rl_main_order));
        assertTrue(rider.onDuty);
        assertFalse(shown(main, R.id.rl_main_order_start));
        // isOpen is "1" while on duty and "0" after stopping.
        assertEquals("1", SPUtil.getString("isOpen"));
        assertTrue(playedOnce(R.raw.ml_order));

        click(main, R.id.iv_home_stop);
        // Stopping needs the exit button of the dialog that iv_home_stop opens.
        dialog(main).getView().findViewById(R.id.tv_dialog_exit).performClick();
        waitFor(() -> shown(main, R.id.rl_main_order_start));
        assertFalse(rider.onDuty);
        assertEquals("0", SPUtil.getString("isOpen"));
        assertEquals("已停止接单", ShadowToast.getTextOfLatestToast());
        assertTrue(playedOnce(R.raw.ml_unorder));
    }

    @Test
    public void startSendsAnUnverifiedRiderToRealName() {
        // With no health day and realNameFlag "N", start opens the real-name dialog and toasts
        // instead of going on duty.
        rider.healthyDay = null;
        rider.realNameFlag = "N";
        try {
            MainActivity main = home();
            click(main, R.id.tv_main_order_start);
            waitFor(() -> "实名认证".equals(title(main)));
            assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());
            dialog(main).getView().findViewById(R.id.tv_logout_sure).performClick();
            assertEquals(InformationActivity.class.getName(), nextStarted().getComponent().getClassName());
            assertFalse(rider.onDuty);
            // isOpen was never written, so it reads as "".
            assertEquals("", SPUtil.getString("isOpen"));
        } finally {
            // Restored even when an assertion above fails.
            rider.realNameFlag = "Y";
        }
    }

    @Test
    public void eachFixOnDutyReachesTheServer() {
        // isOpen is already "1", so the home opens on duty without a tap on start.
        SPUtil.put("isOpen", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(main, R.id.rl_main_order));
        moveTo(30.2650, 120.1290, "330105", "杭州市西湖区浙大路");
        // Each new fix while on duty must reach the server as the rider's position and county; the
        // address field follows the new place too.
        waitFor(() -> rider.lat == 30.2650 && rider.lng == 120.1290);
        assertEquals("330105", rider.county);
        assertEquals("杭州市西湖区浙大路", text(main, R.id.tv_home_address));
    }

    @Test
    public void orderSettingsKeepTheVoiceAndResetTheBox() {
        ActivityController<OrderSettingActivity> first = Robolectric.buildActivity(OrderSettingActivity.class).setup();
        SwitchButton voice = first.get().findViewById(R.id.sb);
        SwitchButton box = first.get().findViewById(R.id.sb_auto);
        assertFalse(voice.isChecked());
        assertFalse(box.isChecked());
        voice.toggle();
        box.toggle();
        // Advances the main looper by one second so work posted by the toggles runs before hasBox
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1", SPUtil.getString("hasBox"));
        // The first screen is destroyed before the second opens, so the second shows only what was
        // saved.
        first.pause().stop().destroy();

        OrderSettingActivity again = Robolectric.buildActivity(OrderSettingActivity.class).setup().get();
        assertTrue(((SwitchButton) again.findViewById(R.id.sb)).isChecked());
        // The voice switch stays on, while the box switch opens off again and hasBox is rewritten
        // to "0".
        assertFalse(((SwitchButton) again.findViewById(R.id.sb_auto)).isChecked());
        assertEquals("0", SPUtil.getString("hasBox"));
    }

    @Test
    public void selfCheckMarksEachRowAndOpensTheFix() {
        OrderCheckActivity check = Robolectric.buildActivity(OrderCheckActivity.class).setup().get();
        assertTrue(shown(check, R.id.tv_start));
        assertFalse(shown(check, R.id.iv_status));
        click(check, R.id.tv_start);
        // Start is disabled while the checks run; four seconds of looper time let every row
        // finish.
        assertFalse(check.findViewById(R.id.tv_start).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("网络连接：正常", text(check, R.id.status1));
        assertEquals("定位权限：正常", text(check, R.id.status2));
        assertEquals("相机权限：异常，点击处理", text(check, R.id.status4));
        assertEquals("实名认证：正常", text(check, R.id.status6));
        assertEquals("接单提示音：异常，点击处理", text(check, R.id.status7));
        assertEquals("登录状态：正常", text(check, R.id.status10));
        assertTrue(shown(check, R.id.iv_status));
        assertEquals("重新检测", text(check, R.id.tv_start));

        // Tapping the real-name row, which passed, starts nothing; tapping the failed sound row
        // starts OrderSettingActivity.
        click(check, R.id.status6);
        assertEquals(null, nextStarted());
        click(check, R.id.status7);
        assertEquals(OrderSettingActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The URL of the image the screen asked Glide to load into its QR view. */
    private static String asked(Activity a) {
        // Glide keeps its request on the view under its custom target tag; the request's model
        // field is the URL it was asked to load.
        Object request = a.findViewById(R.id.iv_qr_code).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        return ReflectionHelpers.getField(request, "model");
    }

    @Test
    public void eachQrTabAsksTheServerForItsCode() {
        QrCodeActivity qr = Robolectric.buildActivity(QrCodeActivity.class).setup().get();
        // The URL's only %s is the code type; userCode is the saved user_code.
        String url = server.baseUrl() + "tool/getEwm?type=%s&userCode=" + SPUtil.getString("user_code");
        assertEquals(String.format(url, "runMan"), asked(qr));
        // Each row holds a tab's view id, its expected title and the type its URL must carry; the
        // first tab checked above is runMan.
        Object[][] tabs = {{R.id.ll_code_user, "推荐用户", "user"}, {R.id.ll_code_shop, "推荐商家", "merchant"}};
        for (Object[] tab : tabs) {
            click(qr, (Integer) tab[0]);
            assertEquals(tab[1], text(qr, R.id.tv_code_name));
            assertEquals(String.format(url, tab[2]), asked(qr));
        }
    }
}
