/*
 * Robolectric tests drive the customer's cancel screen, the rider home with its work switch and
 * grab pop-ups, the order list tabs, and push broadcasts. order() seeds orders on the shared
 * server after a customer login. riderHome() grants location permission, sets a recent GPS fix and
 * binds a directly created location service before it builds QishouHomeActivity. It keeps that
 * screen's controller in home, so that closeHome can destroy it and reset the work flag with
 * open(0). The push tests send package-scoped broadcasts, then read the outcome from preferences,
 * an EventBus subscriber, notifications or the next started intent.
 */
package com.nordaro.mlpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.nordaro.mlpt.Utils.ActivityManagers;
import com.nordaro.mlpt.Utils.SharePreferenceUtils;
import com.nordaro.mlpt.bean.MessageEvent;

import com.nordaro.mlpt.fragment.QdDialogFragment;
import com.nordaro.mlpt.qishou.ui.activity.QishouHomeActivity;
import com.nordaro.mlpt.retrofit.RetrofitUtils;
import com.nordaro.mlpt.service.OrderService;
import com.nordaro.mlpt.service.UploadQsLocationAndObserverOrderService;
import com.nordaro.mlpt.ui.MlBaseWebViewActivity;
import com.nordaro.mlpt.ui.OrderMenuActivity;
import com.nordaro.mlpt.utils.SPUtil;
import com.nordaro.mlpt.waitorder.UserWaitForOrderActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import stub.server.Orders;

public class OldRiderAndPushTest extends AppTest {

    /** A new order of the seeded customer (10101), in the given state. */
    private static Orders.Order order(String state, String to) throws Exception {
        // Blocks on the login reply so the customer session exists before the test continues; the
        // order itself is written straight into server.orders, not through the API.
        RetrofitUtils.getInstance().apiService.userdoLogin(CUSTOMER, "", PASSWORD, "").blockingFirst();
        Orders.Order o = new Orders.Order();
        o.userId = "10101";
        o.type = "我要送";
        o.sendAddressTitle = to;
        o.runAmount = "12.00";
        // Tests pass null for a fresh order, or Orders.TO_PICK or Orders.DONE to place it later in
        // its life.
        o.state = state;
        // The tests later assert on this returned object's state and runUserId, so it is the
        // record the server itself changes.
        return server.orders.add(o);
    }

    private static UserWaitForOrderActivity cancelScreen(Orders.Order o) {
        // setup() runs the whole start-up lifecycle; the screen reads the order to cancel from the
        // "orderId" extra.
        return Robolectric.buildActivity(UserWaitForOrderActivity.class,
                new Intent(context(), UserWaitForOrderActivity.class).putExtra("orderId", o.id)).setup().get();
    }

    @Test
    public void cancelSendsTheReasonTicked() throws Exception {
        Orders.Order o = order(null, "人民广场");
        UserWaitForOrderActivity a = cancelScreen(o);
        // With no reason ticked, the screen stops at a toast, and nothing is sent.
        click(a.findViewById(R.id.tv_cancel));
        assertEquals("请至少选择一个原因！", ShadowToast.getTextOfLatestToast());

        click(a.findViewById(R.id.cb_item1));
        click(a.findViewById(R.id.cb_item2));
        ((EditText) a.findViewById(R.id.et_detail)).setText("，地址错了");
        click(a.findViewById(R.id.tv_cancel));
        // The cancel request completes asynchronously, so the test waits until the screen finishes
        // before it reads the order state and the result.
        waitFor(a::isFinishing);
        assertEquals("已取消", o.state);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("信息填写错误，地址错了", shadowOf(a).getResultIntent().getStringExtra("reason"));
    }

    @Test
    public void cancelOfAnOrderARiderTookIsRefused() throws Exception {
        // An order already in TO_PICK has a rider, so the server refuses the cancel; the state
        // stays unchanged and the screen stays open.
        Orders.Order o = order(Orders.TO_PICK, "人民广场");
        UserWaitForOrderActivity a = cancelScreen(o);
        click(a.findViewById(R.id.cb_item3));
        click(a.findViewById(R.id.tv_cancel));
        waitToast("跑男已接单，不能取消");
        assertEquals(Orders.TO_PICK, o.state);
        assertTrue(!a.isFinishing());
    }

    /**
     * Controller of the rider home built by riderHome(); it stays null in tests that never open
     * that screen, and closeHome then skips the cleanup.
     */
    private ActivityController<QishouHomeActivity> home;

    @After
    public void closeHome() {
        if (home != null) {
            // The screen is destroyed first; open(0) then resets the rider's work flag on the
            // server, so a test that started work does not leave open at 1 for the next test.
            home.destroy();
            RetrofitUtils.getInstance().apiService.open(0).blockingFirst();
        }
    }

    /** The old rider home of the seeded rider once its data shows, its location service bound, the device at a known place. */
    private QishouHomeActivity riderHome() throws Exception {
        loggedIn();
        // Gives every media source empty media info, so sounds that the screen plays do not fail
        // in ShadowMediaPlayer.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Application app = (Application) context();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.82);
        fix.setLongitude(117.23);
        // The fix is stamped with the current time, so it counts as a recent last known location.
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // The service is created directly, and its binder is registered for that component, so the
        // activity's bindService connects to this instance.
        UploadQsLocationAndObserverOrderService service = Robolectric.buildService(UploadQsLocationAndObserverOrderService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UploadQsLocationAndObserverOrderService.class), service.onBind(null));
        QishouHomeActivity a = (home = Robolectric.buildActivity(QishouHomeActivity.class).setup()).get();
        // The today's-money text is filled only once the index data has arrived, so a non-empty
        // text marks a screen ready for the tests.
        waitFor(() -> ((TextView) a.findViewById(R.id.tv_today_money)).length() > 0);
        return a;
    }

    private static int open() {
        // Reads the rider's open flag from the index endpoint and blocks on the reply; the tests
        // expect 1 after starting work and 0 after stopping or when refused.
        return RetrofitUtils.getInstance().apiService.getQishouIndexInfo(null, "0").blockingFirst().getData().getOpen();
    }

    private static DialogFragment popUp(QishouHomeActivity a) {
        // Grab pop-ups are shown under the fragment tag "dialog"; this returns null while none is
        // showing.
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    @Test
    public void riderStartsWorkGrabsThePopUpAndStops() throws Exception {
        QishouHomeActivity a = riderHome();
        // The verification banner stays hidden for a rider whose real-name flag is set.
        assertEquals(View.GONE, a.findViewById(R.id.rl_yanzheng).getVisibility());
        click(a.findViewById(R.id.tv_at_work));
        // A fragment can exist before its dialog is created, so the test waits for both.
        waitFor(() -> popUp(a) != null && popUp(a).getDialog() != null);
        assertEquals(1, open());
        String id = popUp(a).getArguments().getString("orderId");
        click(popUp(a).getView().findViewById(R.id.iv_qiangdan));
        // The grab sets the order to TO_PICK and sets runUserId to 10001, the seeded rider's id,
        // as the assertions require.
        waitFor(() -> Orders.TO_PICK.equals(server.orders.get(id).state));
        assertEquals("10001", server.orders.get(id).runUserId);
        waitToast("抢单成功1");

        click(a.findViewById(R.id.tv_stop_work));
        waitFor(() -> open() == 0);
    }

    @Test
    public void anOrderTakenMeanwhileIsRefusedAndTheNextPopsUp() throws Exception {
        QishouHomeActivity a = riderHome();
        click(a.findViewById(R.id.tv_at_work));
        waitFor(() -> popUp(a) != null && popUp(a).getDialog() != null);
        QdDialogFragment first = (QdDialogFragment) popUp(a);
        String id = first.getArguments().getString("orderId");
        // A second rider takes the order after it has popped up, so the grab that follows must
        // fail on the server.
        server.orders.take(server.orders.get(id), "10002");
        click(first.getView().findViewById(R.id.iv_qiangdan));
        waitToast("该订单已被抢");
        // The refused grab leaves the other rider as owner, and the home then shows a different
        // open order in a new fragment.
        assertEquals("10002", server.orders.get(id).runUserId);
        waitFor(() -> popUp(a) != null && popUp(a) != first && popUp(a).getDialog() != null);
        assertNotEquals(id, popUp(a).getArguments().getString("orderId"));
    }

    @Test
    public void aPopUpClosedWithBackLetsTheNextPopUp() throws Exception {
        QishouHomeActivity a = riderHome();
        click(a.findViewById(R.id.tv_at_work));
        waitFor(() -> popUp(a) != null && popUp(a).getDialog() != null);
        DialogFragment first = popUp(a);
        // Cancelling the dialog, as Back does, must still let the next pop-up appear.
        first.getDialog().cancel();
        waitFor(() -> popUp(a) != null && popUp(a) != first && popUp(a).getDialog() != null);
    }

    @Test
    public void riderNotVerifiedCannotStartWork() throws Exception {
        // The server account is shared by all tests, so the finally block restores the flag to "Y"
        // whatever happens.
        server.accounts.byPhone(PHONE, "runMan").realNameFlag = "N";
        try {
            QishouHomeActivity a = riderHome();
            assertEquals(View.VISIBLE, a.findViewById(R.id.rl_yanzheng).getVisibility());
            click(a.findViewById(R.id.tv_at_work));
            assertEquals("请先进行验证才能接单", ShadowToast.getTextOfLatestToast());
            // The refused start leaves the work flag at 0.
            assertEquals(0, open());
        } finally {
            server.accounts.byPhone(PHONE, "runMan").realNameFlag = "Y";
        }
    }
    /**
     * Switches the pager to the tab and returns each row's text2, which the assertions show is the
     * order's destination title.
     */
    private static List<String> rows(ViewPager pager, int tab) {
        pager.setCurrentItem(tab);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        // A page with no orders shows only its status text, so either rows or that text means the
        // page has loaded.
        waitFor(() -> page.getView() != null && (((RecyclerView) page.getView().findViewById(R.id.recycler)).getAdapter().getItemCount() > 0
                || ((TextView) page.getView().findViewById(R.id.tv_status)).length() > 0));
        RecyclerView list = page.getView().findViewById(R.id.recycler);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each row is bound before its text is read, so the row's views hold that position's
            // data.
            out.add(((TextView) boundRow(list, i).findViewById(android.R.id.text2)).getText().toString());
        }
        return out;
    }

    @Test
    public void ordersShowByStatus() throws Exception {
        order(null, "五里墩");
        order(Orders.DONE, "火车站");
        OrderMenuActivity a = Robolectric.buildActivity(OrderMenuActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.viewpager);
        // Tab 5 holds finished orders; tab 0 holds every order and tab 1 holds only fresh orders
        // with a null state.
        assertEquals("已完成", ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(5).getText());
        assertTrue(rows(pager, 0).containsAll(List.of("五里墩", "火车站")));
        assertTrue(rows(pager, 1).contains("五里墩"));
        assertFalse(rows(pager, 1).contains("火车站"));
        assertEquals(List.of("火车站"), rows(pager, 5));
    }

    // ---- push: JPush delivers a broadcast with its extras

    public static class Events {
        final List<MessageEvent> got = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            got.add(event);
        }
    }

    /**
     * Scopes the broadcast to this package and adds the package as category, as push broadcasts
     * arrive; idle() runs the main looper so the receiver has acted before the test asserts.
     */
    private static void push(String action, String key, String value) {
        context().sendBroadcast(new Intent(action).addCategory(context().getPackageName()).setPackage(context().getPackageName())
                .putExtra(key, value).putExtra("cn.jpush.android.MESSAGE", "米乐跑腿"));
        idle();
    }

    private static void message(String txt) {
        // The payload is nested: txt carries a JSON string, so message("{\"type\":\"0\"}") sends
        // {"txt":"{\"type\":\"0\"}"}.
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "cn.jpush.android.EXTRA", "{\"txt\":" + JSONObject.quote(txt) + "}");
    }

    private static List<Notification> notifications() {
        return shadowOf(context().getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void registrationIdIsSaved() {
        // One registration broadcast must store the id both in preferences and in
        // BaseApplication.clientId.
        push("cn.jpush.android.intent.REGISTRATION", "cn.jpush.android.REGISTRATION_ID", "1a0018970a1b2c3d4e5");
        assertEquals("1a0018970a1b2c3d4e5", SharePreferenceUtils.getString("RegistrationId"));
        assertEquals("1a0018970a1b2c3d4e5", BaseApplication.clientId);
    }

    @Test
    public void loggedInElsewhereShowsTheDialogThenTheLogin() throws Exception {
        riderHome();
        customerLoggedIn();
        // "USER" selects the customer program, which handles a type 0 message with a dialog;
        // without it, the next test shows the rider login.
        SharePreferenceUtils.put("SelectClientId", "USER");
        message("{\"type\":\"0\",\"url\":\"\"}");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("你的账号已经在别处登录，请重新登录", shadowOf(dialog).getTitle());
        // The token is cleared at once, but isLogin stays true until the dialog's button is
        // pressed.
        assertEquals("", SharePreferenceUtils.getString("token"));
        assertTrue(SPUtil.getBoolean("isLogin"));
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(com.nordaro.mlpt.login.LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Pressing the button opens the customer login and empties the activity stack.
        assertEquals(0, ActivityManagers.getInstance().getSize());
    }

    @Test
    public void loggedInElsewhereInTheRiderProgramOpensItsLogin() throws Exception {
        loggedIn();
        message("{\"type\":\"0\",\"url\":\"\"}");
        Intent login = nextStarted();
        assertEquals(com.nordaro.mlpt.ui.activity.LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("1", login.getStringExtra("loginOutJpush"));
        // The rider login is started as a new task with the old task cleared, and it is marked as
        // a push logout with "1".
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
    }

    @Test
    public void riderOrderPushPopsTheOrderUp() throws Exception {
        QishouHomeActivity a = riderHome();
        // The order push is handled through OrderService, so the test creates one and destroys it
        // at the end.
        ServiceController<OrderService> service = Robolectric.buildService(OrderService.class).create();
        Orders.Order o = order(null, "包河万达");
        // Type 2 with an orderId pops up that very order on the running rider home.
        message("{\"type\":\"2\",\"url\":\"http://app.example/rider/index/task\",\"orderId\":\"" + o.id + "\"}");
        waitFor(() -> popUp(a) != null && popUp(a).getDialog() != null);
        assertEquals(o.id, popUp(a).getArguments().getString("orderId"));
        service.destroy();
    }

    @Test
    public void riderOrderPushInTheBackgroundIsANotification() {
        // An empty process list makes the app count as being in the background, so a type 2
        // message becomes a notification instead of a pop-up.
        shadowOf(context().getSystemService(ActivityManager.class)).setProcesses(new ArrayList<>());
        SharePreferenceUtils.put("SelectClientId", "QS");
        message("{\"type\":\"2\",\"url\":\"http://app.example/rider/index/task\"}");
        // The notification's content intent opens the web view at the url carried in the message.
        Intent open = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
        assertEquals(MlBaseWebViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("http://app.example/rider/index/task", open.getStringExtra("url"));
    }

    @Test
    public void userAndOrderFinishedMessagesPostTheirEvents() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        // The finally block unregisters the subscriber even when a message throws, so that later
        // posts do not reach it.
        try {
            message("{\"type\":\"1\",\"url\":\"\"}");
            message("{\"type\":\"3\",\"url\":\"http://mlpt.example/index/ucenter/order\"}");
        } finally {
            EventBus.getDefault().unregister(events);
        }
        // Type 1 posts "user" and type 3 posts "order_finish", in that order; only one of the two
        // messages adds a notification.
        assertEquals(List.of("user", "order_finish"), events.got.stream().map(MessageEvent::getType).collect(Collectors.toList()));
        assertEquals(1, notifications().size());
    }
}
