/*
 * Robolectric tests cover the rider's order flow: the open-order list, grabbing with confirmation,
 * the route drawn on the map, working a taken order through its photo steps, and cancelling it
 * with a credit penalty. Drawn shadows AMap and keeps the points of each polyline instead of
 * rendering them. Before each test, rider() logs in, files a health report and places the device.
 * Every screen is opened through start(), which records its controller so that close() can tear
 * down all of them after the test. main() and fromOrders() navigate to a screen, at() moves the
 * device, photo() answers the camera, and row() finds list rows by their text.
 */
package com.nordaro.mlpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.nordaro.mlpt.http.HttpUtil;
import com.nordaro.mlpt.ui.activity.CancelActivity;
import com.nordaro.mlpt.ui.activity.LineActivity;
import com.nordaro.mlpt.ui.activity.MapActivity;
import com.nordaro.mlpt.ui.activity.WantBuyActivity;
import com.nordaro.mlpt.utils.MainBus;
import com.nordaro.mlpt.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stub.server.Accounts;
import stub.server.Orders;

/** Open orders, grab, the route on the map, working a taken order with photos, cancelling it. */
@Config(shadows = OrdersTest.Drawn.class, instrumentedPackages = "com.amap.api.maps")
public class OrdersTest extends AppTest {

    /** Records the lines drawn on the map (nothing is rendered here). */
    @Implements(value = AMap.class, isInAndroidSdk = false)
    public static class Drawn {
        /**
         * The list is static and shared across tests, so a test clears it just before opening the
         * map and then reads index 0 as that map's first line.
         */
        static List<List<LatLng>> lines = new ArrayList<>();

        @Implementation
        protected Polyline addPolyline(PolylineOptions options) {
            // Keeps only the points; no Polyline object is made, and null is returned.
            lines.add(options.getPoints());
            return null;
        }
    }

    /**
     * Controllers of every screen this test started, in start order; close() tears them down.
     */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    @Before
    public void rider() throws Exception {
        loggedIn();
        // Files a health report for the logged-in rider's user_code and blocks until the reply.
        HttpUtil.getInstance().addRunManHealthy(SPUtil.getString("user_code"), "是", "是", "36.5").blockingGet();
        at(30.2700, 120.1400, "330106");
    }

    @Test
    public void grabAnOrderFromTheListThenTheSameOrderIsRefused() {
        MainActivity main = main(1);
        RecyclerView list = main.findViewById(R.id.receiving_order);
        SlidingTabLayout tab = main.findViewById(R.id.tab);
        // The badge on tab 1 must show the same number as the rows in the open-order list.
        assertEquals(String.valueOf(list.getAdapter().getItemCount()), tab.getMsgView(1).getText().toString());
        View row = row(list, "杭州市西湖区古墩路83号");
        row.findViewById(R.id.iv_item_receiving_navigation).performClick();
        // The map intent is kept here and opened only after the order has been grabbed from the
        // list.
        Intent toMap = nextStarted();

        row.findViewById(R.id.tv_item_order).performClick();
        Dialog confirm = dialogWith(R.id.tv_dialog_title);
        assertEquals("接单确认", text(confirm.findViewById(R.id.tv_dialog_title)));
        assertEquals("我要取-文件", text(confirm.findViewById(R.id.tv_dialog_content)));
        confirm.findViewById(R.id.tv_logout_sure).performClick();
        // Clicking "sure" in the confirm dialog sends the grab; order 20004 then moves to TO_PICK
        // with the rider 10001.
        Orders.Order order = server.orders.get("20004");
        waitFor(() -> Orders.TO_PICK.equals(order.state));
        assertEquals("10001", order.runUserId);
        // After the grab the home switches to tab 2, and the taken-orders list shows the order by
        // its other address.
        waitFor(() -> tab.getCurrentTab() == 2);
        waitFor(() -> row(main.findViewById(R.id.recycler_order), "杭州市西湖区万塘路252号") != null);

        // Reopening the map for the order already grabbed must refuse with a toast, keep the map
        // open and leave the owner unchanged.
        MapActivity map = (MapActivity) start(toMap);
        settle();
        map.findViewById(R.id.tv_map_order).performClick();
        waitToast("该订单已被抢");
        assertFalse(map.isFinishing());
        assertEquals("10001", order.runUserId);
    }

    @Test
    public void routeOnTheMapThenTakeTheOrderThere() {
        MainActivity main = main(1);
        row(main.findViewById(R.id.receiving_order), "杭州市西湖区延安路258号")
                .findViewById(R.id.iv_item_receiving_navigation).performClick();
        // Cleared before the map starts, so index 0 below is the first line this map draws.
        Drawn.lines.clear();
        MapActivity map = (MapActivity) start(nextStarted());
        settle();
        List<LatLng> line = Drawn.lines.get(0);
        // The route's ends and the 2.406 km shown both follow from the coordinates the server
        // holds for order 20001.
        assertEquals(new LatLng(30.2575, 120.1625), line.get(0));
        assertEquals(new LatLng(30.2745, 120.147), line.get(line.size() - 1));
        assertEquals("2.406km", text(map.findViewById(R.id.tv_order_map_first_distance)));
        map.findViewById(R.id.tv_map_order).performClick();
        // A grab from the map closes the map, then shows a toast.
        waitFor(map::isFinishing);
        assertEquals("抢单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Orders.TO_PICK, server.orders.get("20001").state);
    }

    @Test
    public void sendOrderPhotosThroughEachStateToCompletion() throws Exception {
        Orders.Order order = taken("20003");
        // The device is moved away from the pickup point, so the first photo button starts
        // disabled.
        at(30.2500, 120.1600, "330106");
        Activity screen = fromOrders("杭州市西湖区浙大路38号", R.id.tv_status_address, "杭州市西湖区西溪路550号");
        TextView address = screen.findViewById(R.id.tv_order_status_address);
        assertEquals("取货自拍", text(address));
        assertFalse(address.isEnabled());
        // With an app of this package installed, the screen offers it for navigation; the bike
        // choice starts an intent for that package with the pickup coordinates in its data.
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        shadowOf(context().getPackageManager()).installPackage(gaode);
        screen.findViewById(R.id.tv_order_statue_navigation).performClick();
        dialogWith(R.id.tv_dialog_bike).findViewById(R.id.tv_dialog_bike).performClick();
        Intent navigation = nextStarted();
        assertEquals("com.autonavi.minimap", navigation.getPackage());
        assertTrue(navigation.getDataString().contains("dlat=30.269&dlon=120.138&"));
        // Reaching the pickup coordinates enables the photo button on the next position check.
        at(30.2690, 120.1380, "330106");
        assertTrue(address.isEnabled());
        photo(screen, R.id.tv_order_status_address);
        // The first photo sets the order's step to "1"; the second moves the order to SENDING and
        // relabels the button for delivery.
        waitFor(() -> "1".equals(order.step));
        photo(screen, R.id.tv_order_status_photo);
        waitFor(() -> "送达拍照".equals(text(address)));
        assertEquals(Orders.SENDING, order.state);
        assertFalse(address.isEnabled());
        // The button stays disabled until the device is at the delivery point.
        at(30.2650, 120.1290, "330106");
        assertTrue(address.isEnabled());
        photo(screen, R.id.tv_order_status_address);
        waitFor(() -> screen.findViewById(R.id.rl_status_order).getVisibility() == View.VISIBLE);
        assertEquals("订单已完成", ShadowToast.getTextOfLatestToast());
        assertEquals(Orders.DONE, order.state);
        // Each of the three photos is stored under its own path prefix on the order.
        assertTrue(order.takeObjImgBefore.startsWith("order/take_obj_img_before/"));
        assertTrue(order.takeObjImg.startsWith("order/take_obj_img/"));
        assertTrue(order.sendImg.startsWith("order/send_img/"));
    }

    @Test
    public void buyOrderPhotosThroughEachStateToCompletion() throws Exception {
        Orders.Order order = taken("20002");
        at(30.2500, 120.1600, "330106");
        Activity screen = fromOrders("杭州市西湖区文三路90号", R.id.tv_buy_address, "杭州市西湖区文三路90号");
        assertTrue(screen instanceof WantBuyActivity);
        TextView address = screen.findViewById(R.id.tv_order_buy_address);
        // Unlike the send order, this first step is enabled at the starting position, with no move
        // needed.
        assertTrue(address.isEnabled());
        photo(screen, R.id.tv_order_buy_address);
        waitFor(() -> "1".equals(order.step));
        photo(screen, R.id.tv_order_buy_photo);
        waitFor(() -> "送达拍照".equals(text(address)));
        assertFalse(address.isEnabled());
        at(30.2795, 120.1520, "330106");
        assertTrue(address.isEnabled());
        photo(screen, R.id.tv_order_buy_address);
        waitFor(() -> screen.findViewById(R.id.rl_status_order).getVisibility() == View.VISIBLE);
        assertEquals(Orders.DONE, order.state);
        assertTrue(order.sendImg.startsWith("order/send_img/"));
    }

    @Test
    public void queueOrderPhotosThroughEachStateToCompletion() throws Exception {
        Orders.Order order = taken("20005");
        at(30.2500, 120.1600, "330106");
        Activity screen = fromOrders("杭州市上城区邮电路54号", R.id.tv_line_address, "杭州市上城区邮电路54号");
        assertTrue(screen instanceof LineActivity);
        TextView address = screen.findViewById(R.id.tv_order_line_address);
        // The queue order also gates its first photo on position; 30.2605, 120.1655 is close
        // enough.
        assertEquals("排队自拍", text(address));
        assertFalse(address.isEnabled());
        at(30.2605, 120.1655, "330106");
        assertTrue(address.isEnabled());
        photo(screen, R.id.tv_order_line_address);
        waitFor(() -> "1".equals(order.step));
        photo(screen, R.id.tv_order_line_photo);
        waitFor(() -> "完成拍照".equals(text(address)));
        assertEquals(Orders.SENDING, order.state);
        // The final photo of a queue order is taken without any further move.
        photo(screen, R.id.tv_order_line_address);
        waitFor(() -> screen.findViewById(R.id.rl_status_order).getVisibility() == View.VISIBLE);
        assertEquals(Orders.DONE, order.state);
        assertTrue(order.sendImg.startsWith("order/send_img/"));
    }

    @Test
    public void cancelATakenOrderInTwoSteps() {
        Orders.Order order = taken("20006");
        Activity screen = fromOrders("杭州市西湖区保俶路120号", R.id.tv_status_address, "杭州市西湖区北山街8号");
        screen.findViewById(R.id.tv_order_cancel).performClick();
        CancelActivity cancel = (CancelActivity) start(nextStarted());
        RecyclerView reasons = cancel.findViewById(R.id.rv_cancel);
        // The four cancel reasons are loaded asynchronously, so the test waits for them before
        // ticking one.
        waitFor(() -> reasons.getAdapter().getItemCount() == 4);
        row(reasons, "个人原因无法配送").performClick();
        ((EditText) cancel.findViewById(R.id.et_item_order_desc)).setText("车坏了");
        cancel.findViewById(R.id.tv_item_order_apply).performClick();
        Dialog confirm = dialogWith(R.id.tv_dialog_content);
        assertEquals("取消该订单将扣除2信用分，确定取消吗？", text(confirm.findViewById(R.id.tv_dialog_content)));
        // The confirm dialog names the credit cost; until it is confirmed, the order stays
        // TO_PICK.
        assertEquals(Orders.TO_PICK, order.state);

        confirm.findViewById(R.id.tv_logout_sure).performClick();
        // A one-slot array lets the lambda store the started intent, since a captured local must
        // be effectively final.
        Intent[] home = new Intent[1];
        waitFor(() -> (home[0] = nextStarted()) != null);
        // A confirmed cancel reopens the order with no rider and adds one credit record of type
        // reduce, worth 2, that names the order id.
        assertEquals(Orders.OPEN, order.state);
        assertNull(order.runUserId);
        Accounts.Rec penalty = server.accounts.records(server.accounts.byCode(SPUtil.getString("user_code")), "credit").get(0);
        assertEquals("取消订单(20006)", penalty.remark);
        assertEquals("reduce", penalty.type);
        assertEquals(Integer.valueOf(2), penalty.num);
        MainActivity main = (MainActivity) start(home[0]);
        // After the cancel, the home opens on tab 1, the open-order list.
        assertEquals(1, ((SlidingTabLayout) main.findViewById(R.id.tab)).getCurrentTab());
    }

    @Test
    public void refusedGrabShowsWhyAndOpensTheHealthReport() {
        Orders.Order order = server.orders.get("20006");
        // Returns 20006 to the open list, so it shows as grabbable before another rider takes it
        // on the server.
        server.orders.release(order);
        MainActivity main = main(1);
        View row = row(main.findViewById(R.id.receiving_order), "杭州市西湖区保俶路120号");
        server.orders.take(order, "10002");
        row.findViewById(R.id.tv_item_order).performClick();
        dialogWith(R.id.tv_logout_sure).findViewById(R.id.tv_logout_sure).performClick();
        waitToast("该订单已被抢");
        // A refused grab shows the toast and also opens HealthyActivity.
        assertEquals("com.nordaro.mlpt.ui.activity.HealthyActivity", nextStarted().getComponent().getClassName());
        assertEquals("10002", order.runUserId);
    }

    @Test
    public void anEmptyListReplyClearsTheOldRows() {
        // This area code leaves exactly one open order, 20007, in the list.
        at(30.2770, 120.1640, "330105");
        MainActivity main = main(1);
        RecyclerView list = main.findViewById(R.id.receiving_order);
        assertEquals(1, list.getAdapter().getItemCount());
        server.orders.take(server.orders.get("20007"), "10002");
        // The refresh event reloads the list; an empty reply must clear the old row and show the
        // empty-state view.
        EventBus.getDefault().post(new MainBus.OrderReceivingFresh());
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_order).getVisibility());
    }

    /** Starts the activity the intent names, as the system would. */
    private Activity start(Intent intent) {
        try {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            // The controller is recorded before setup(), so that close() still destroys a screen
            // whose start-up throws.
            started.add(screen);
            return screen.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Closes the screens a test opened, so that none of them still listens in the next test. */
    @After
    public void close() {
        // Each screen is paused, stopped and destroyed in that order, so its subscribers and
        // timers stop before the next test.
        for (ActivityController<? extends Activity> screen : started) screen.pause().stop().destroy();
    }

    /** An open order the rider has taken. */
    private static Orders.Order taken(String id) {
        Orders.Order order = server.orders.get(id);
        // The server assigns the order to the rider 10001 directly, with no grab through the
        // screens.
        server.orders.take(order, "10001");
        return order;
    }

    /** Opens a taken order's screen from the "订单" tab; waits for its address and a position check. */
    private Activity fromOrders(String sendAddress, int addressView, String address) {
        MainActivity main = main(2);
        // The detail button of the row whose send address matches opens the order's screen.
        row(main.findViewById(R.id.recycler_order), sendAddress).findViewById(R.id.tv_item_order_detail).performClick();
        Activity screen = start(nextStarted());
        waitFor(() -> address.equals(text(screen.findViewById(addressView))));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20)); // the next position check (LineActivity: 20 s)
        return screen;
    }

    /** Takes a photo with the given button: PictureSelector's camera answers with one compressed picture. */
    private static void photo(Activity screen, int button) throws Exception {
        Thread.sleep(800); // PictureSelector ignores a start within 800 ms of the last
        screen.findViewById(button).performClick();
        // The photo button starts the picker for a result; the picker intent is needed to send the
        // answer back.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        File picture = File.createTempFile("photo", ".jpg");
        // A four-byte temp file is written as the picture.
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        // The picture is marked as compressed, with its compress path set to the same file, so the
        // screen reads a ready-made compressed picture.
        media.setCompressed(true);
        media.setCompressPath(picture.getPath());
        // Delivers RESULT_OK with that one picture to the screen's onActivityResult, as the camera
        // would.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
    }

    /** Starts the home screen on the given tab and waits for that tab's list. */
    private MainActivity main(int tab) {
        // The tag extra "1" opens tab 1; any other tab starts from an empty tag and, for tab 2, is
        // selected afterwards.
        MainActivity main = (MainActivity) start(new Intent(context(), MainActivity.class).putExtra("tag", tab == 1 ? "1" : ""));
        if (tab == 2) ((SlidingTabLayout) main.findViewById(R.id.tab)).setCurrentTab(2);
        RecyclerView list = main.findViewById(tab == 1 ? R.id.receiving_order : R.id.recycler_order);
        waitFor(() -> {
            // Runs the looper on every poll, so the frames and replies that fill the list get
            // processed while the test waits.
            settle();
            return list.getAdapter().getItemCount() > 0;
        });
        settle();
        return main;
    }

    /** The device's position (and its area code, as the geocoder gives it). */
    private static void at(double lat, double lng, String adcode) {
        // Moves the device and gives the geocoder this area code; settle() lets the screens react
        // before the next step.
        moveTo(lat, lng, adcode, null);
        settle();
    }

    /** Runs what is due on the main thread, frames included. */
    private static void settle() {
        // Advances the main looper 100 ms, running whatever is due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The list row that shows the given text, or null. */
    private static View row(RecyclerView list, String shown) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling to each position makes its holder exist, so
            // findViewHolderForAdapterPosition does not return null for rows off screen.
            list.scrollToPosition(i);
            settle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // The first row whose text matches wins, even when later rows show the same text.
            if (shows(row, shown)) return row;
        }
        return null;
    }

    private static boolean shows(View v, String shown) {
        // Searches the tree depth-first for a TextView whose whole text equals the wanted string;
        // a partial match does not count.
        if (v instanceof TextView) return shown.equals(text(v));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (shows(((ViewGroup) v).getChildAt(i), shown)) return true;
        return false;
    }

    private static String text(View v) {
        // Throws a ClassCastException when the view is not a TextView.
        return ((TextView) v).getText().toString();
    }
}
