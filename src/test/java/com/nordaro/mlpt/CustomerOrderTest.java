/*
 * Places errand orders the way a customer would, then inspects the server's order list. Each test
 * reaches HelpDoActivity either through a home strip (strip) or directly (form). Addresses are
 * filled with pickAddress, which runs the picker activity by hand and feeds its result back to the
 * host. Each test ends with release, which pays and returns the order the server recorded.
 * customer() fixes the session, the current position and the geocoder's answers, so every search
 * and nearby list shows the same two places.
 */
package com.nordaro.mlpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nordaro.mlpt.Utils.SharePreferenceUtils;
import com.nordaro.mlpt.fragment.BottomSelectDialog;
import com.nordaro.mlpt.fragment.CommonAddressFragment;
import com.nordaro.mlpt.fragment.NearAddressFragment;
import com.nordaro.mlpt.ui.AddAddressActivity;
import com.nordaro.mlpt.ui.AddAddressActivity2;
import com.nordaro.mlpt.ui.DetailCostActivity;
import com.nordaro.mlpt.ui.HelpDoActivity;
import com.nordaro.mlpt.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.server.Orders;

/** The customer places errand orders from the home's strips or the form, picks addresses, sees the cost and pays. */
public class CustomerOrderTest extends AppTest {
    /** The customer logged in (PwdEnterActivity's keys) and located by the home screen. */
    @Before
    public void customer() {
        customerLoggedIn();
        SharePreferenceUtils.put("phoneNumber", CUSTOMER);
        SharePreferenceUtils.put("isLogin", true);
        // This position is also the point release uses when it checks that the new order is open
        // nearby.
        SharePreferenceUtils.put("current_lat", "30.2745");
        SharePreferenceUtils.put("current_lng", "120.147");
        SharePreferenceUtils.put("cityName", "杭州市");
        // Two places the geocoder knows near the customer's home (黄龙时代广场, 30.2745,120.147).
        Places.found = List.of(place("西湖文化广场", "杭州市下城区西湖文化广场", null, 30.2779, 120.1646, "330103"),
                place("武林广场", "杭州市下城区武林广场", null, 30.2717, 120.1627, "330103"));
    }

    static HelpDoActivity form(int type) {
        return Robolectric.buildActivity(HelpDoActivity.class, new Intent(context(), HelpDoActivity.class).putExtra("type", type))
                .setup().get();
    }

    /** The customer home showing the strip of a service entry; returns the strip. */
    static Fragment strip(int entry, int place) {
        // Builds a new MainActivity on each call; callers reach it again through the fragment's
        // activity or its view's context.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home, entry);
        return home.getSupportFragmentManager().findFragmentById(place);
    }

    /** Taps a view of row `position` as the list shows it. */
    static void tapRow(RecyclerView list, int position, int id) {
        // boundRow gives the view bound at that position, so the row's own click listener runs.
        boundRow(list, position).findViewById(id).performClick();
    }

    /** Taps `row` of a screen of `host`, runs the picker it opens with `pick`, and hands its result back. */
    static <A extends Activity> void pickAddress(Activity host, View row, Class<A> picker, java.util.function.Consumer<A> pick) {
        row.performClick();
        idle();
        // The picker is started for a result, so the request recorded on the host's shadow
        // supplies the intent the picker is built from.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        A a = Robolectric.buildActivity(picker, started.intent).setup().get();
        pick.accept(a);
        // The picker finishes itself once a choice is made; only then are its result code and
        // intent final.
        waitFor(a::isFinishing);
        // Hands the picker's result to the host as an activity result; idle() afterwards lets the
        // host update its views before the next step.
        shadowOf(host).receiveResult(started.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        idle();
    }

    static RecyclerView tab(AddAddressActivity2 picker, Class<? extends Fragment> type) {
        // The picker's tabs are fragments of its own manager; the first of the given type supplies
        // its recycler, and a missing tab fails with the type as its message.
        for (Fragment f : picker.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f.getView().findViewById(R.id.recycler);
        throw new AssertionError(type);
    }

    static void nearTab(AddAddressActivity2 picker) {
        RecyclerView near = tab(picker, NearAddressFragment.class);
        // The nearby list gets its adapter only after the places are found, so the wait comes
        // before tapping row 0.
        waitFor(() -> near.getAdapter() != null);
        tapRow(near, 0, R.id.rl_rv_container);
    }

    static void commonTab(AddAddressActivity2 picker) {
        ((ViewPager) picker.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView common = tab(picker, CommonAddressFragment.class);
        waitFor(() -> common.getAdapter() != null);
        tapRow(common, 0, R.id.rl_rv_container);
    }

    /** Searches `name` in the address form, picks the first place, types a phone and confirms. */
    static void search(AddAddressActivity form, String name, String phone) {
        ((TextView) form.findViewById(R.id.et_address_input)).setText(name);
        form.findViewById(R.id.tv_search_address).performClick();
        RecyclerView found = form.findViewById(R.id.rv_recycler);
        // Search results arrive later; the list has no adapter until they do.
        waitFor(() -> found.getAdapter() != null);
        tapRow(found, 0, R.id.rl_rv_container);
        ((TextView) form.findViewById(R.id.et_phone)).setText(phone);
        form.findViewById(R.id.tv_address_sure).performClick();
    }

    /** Pays from the form, waits for the payment choice and returns the new open order. */
    static Orders.Order release(HelpDoActivity form) {
        // The list's size before paying is the index the new order is expected to take.
        int before = server.orders.list.size();
        form.findViewById(R.id.tv_pay).performClick();
        // The payment choice is an AlertDialog; once it shows, the order has been created, so the
        // list is checked only after it.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(before + 1, server.orders.list.size());
        Orders.Order o = server.orders.list.get(before);
        // The order must also be among those the server lists as open near the customer's point.
        assertTrue(server.orders.open("", false, 30.2745, 120.147).contains(o));
        return o;
    }

    @Test
    public void buyOrderFromHomeStripSheetShowsCostAndReachesRiders() {
        Fragment strip = strip(R.id.main_help_buy, R.id.scrollview_items);
        RecyclerView goods = strip.getView().findViewById(R.id.rv_goods_itemss);
        waitFor(() -> goods.getAdapter() != null);
        // Three goods categories are listed; row 1's label is checked before that row is tapped.
        assertEquals(3, goods.getAdapter().getItemCount());
        assertEquals("日用品", ((TextView) boundRow(goods, 1).findViewById(R.id.tv_recyc_tv)).getText().toString());
        tapRow(goods, 1, R.id.rv_ll_container);
        idle();
        // The sheet is a BottomSelectDialog in the strip's child manager under the tag
        // bottomSelectDialog; its Dialog holds the address row and the next button.
        android.app.Dialog sheet = ((BottomSelectDialog) strip.getChildFragmentManager().findFragmentByTag("bottomSelectDialog")).getDialog();
        pickAddress(strip.getActivity(), sheet.findViewById(R.id.rl_buy_address), AddAddressActivity2.class, CustomerOrderTest::nearTab);
        sheet.findViewById(R.id.bt_order_next).performClick();
        // The sheet's next button starts the form; its intent is replayed into a real
        // HelpDoActivity.
        HelpDoActivity form = open(HelpDoActivity.class, nextStarted());
        assertEquals("西湖文化广场", text(form, R.id.tv_buy_address));
        waitFor(() -> "黄龙时代广场".equals(text(form, R.id.tv_receiver_address)));
        // The home's address has no route yet, so no price: paying asks for one.
        ((TextView) form.findViewById(R.id.et_goods_price)).setText("20");
        form.findViewById(R.id.tv_pay).performClick();
        waitToast("请检查当前网络");
        // Replacing the receiver with a searched place gives the form a route, after which the
        // detail button and a total appear.
        pickAddress(form, form.findViewById(R.id.tv_receiver_address), AddAddressActivity.class, a -> search(a, "武林", CUSTOMER));
        ((TextView) form.findViewById(R.id.et_goods_price)).setText("20");
        waitFor(() -> form.findViewById(R.id.bt_detail_cost).getVisibility() == View.VISIBLE);
        assertEquals("28.00", text(form, R.id.tv_total_money));

        // The cost screen must agree with the form: a total of 28.00 and a start price of 8.00 in
        // the breakdown.
        form.findViewById(R.id.bt_detail_cost).performClick();
        DetailCostActivity cost = Robolectric.buildActivity(DetailCostActivity.class, nextStarted()).setup().get();
        assertEquals("合计：28.00元", text(cost, R.id.tv_total_money));
        assertTrue(text(cost, R.id.tv_cost_detail).contains("起步价：8.00元"));

        Orders.Order o = release(form);
        assertEquals("我要买", o.type);
        assertEquals("西湖文化广场", o.pickupAddressTitle);
        assertEquals("武林广场", o.sendAddressTitle);
    }

    /** 帮我送: both ends picked on the home's strip open the form; WeChat and Alipay leave it unpaid, the balance pays. */
    @Test
    public void sendOrderFromHomeStripReachesRidersAndBalancePays() {
        // The send strip keeps both ends on the home itself; picking the second end starts the
        // form directly, with no next button.
        View strip = strip(R.id.main_help_send, R.id.ll_send_items).getView();
        Activity home = (Activity) strip.getContext();
        pickAddress(home, strip.findViewById(R.id.rl_buy_address), AddAddressActivity.class, a -> search(a, "西湖", "13900000001"));
        assertEquals("西湖文化广场", ((TextView) strip.findViewById(R.id.tv_qu_address)).getText().toString());
        pickAddress(home, strip.findViewById(R.id.rl_take_address), AddAddressActivity.class, a -> search(a, "武林", "13900000002"));
        HelpDoActivity form = open(HelpDoActivity.class, nextStarted());
        assertEquals("西湖文化广场", text(form, R.id.tv_send_address));
        assertEquals("武林广场", text(form, R.id.tv_receiver_address));
        // The total for this route is 8.00, since no goods price is involved.
        waitFor(() -> "8.00".equals(text(form, R.id.tv_total_money)));

        Orders.Order o = release(form);
        assertEquals("我要送", o.type);
        assertEquals("13900000002", o.sendAddressPhone);
        assertEquals("330000", o.sendAddressProvince);
        AlertDialog pay = ShadowAlertDialog.getLatestAlertDialog();
        // Toasts are cleared so the count below covers only the three payment choices.
        ShadowToast.reset();
        // Items 1 and 0 leave the order unpaid with at most one toast; item 2 pays from the
        // balance and finishes the form.
        shadowOf(pay).clickOnItem(1);
        shadowOf(pay).clickOnItem(0);
        waitToast("支付失败");
        assertFalse(o.paid);
        shadowOf(pay).clickOnItem(2);
        waitFor(form::isFinishing);
        assertTrue(o.paid);
        // Only Alipay's answer says 支付失败: the request handed to WeChat shows nothing.
        assertEquals(1, ShadowToast.shownToastCount());
        // After the 8.00 payment the account's total must read 42.00.
        assertEquals("42.00", server.accounts.total(server.accounts.byPhone(CUSTOMER, "user"), "account").toPlainString());
    }

    @Test
    public void queueOrderAtCommonAddress() {
        // Type 4 opens the queue form; the common tab's first address becomes the queue place.
        HelpDoActivity form = form(4);
        pickAddress(form, form.findViewById(R.id.tv_queue_address), AddAddressActivity2.class, CustomerOrderTest::commonTab);
        assertEquals("黄龙时代广场", text(form, R.id.tv_queue_address));
        waitFor(() -> "28.00".equals(text(form, R.id.tv_total_money)));
        TextView fee = form.findViewById(R.id.et_service_money);
        fee.setText("5");
        // The service fee is added to the total: 28.00 + 5 = 33.00. An empty field, or a lone ".",
        // counts as no fee and leaves 28.00.
        assertEquals("33.00", text(form, R.id.tv_total_money));
        fee.setText("");
        assertEquals("28.00", text(form, R.id.tv_total_money));
        fee.setText(".");
        assertEquals("28.00", text(form, R.id.tv_total_money));

        Orders.Order o = release(form);
        assertEquals("我要排队", o.type);
        // The fee field was left at "." before paying, so the order's runAmount is the bare 28.00.
        assertEquals("28.00", o.runAmount);
    }
}
