/*
 * Drives the rider's personal centre and the screens it opens: real-name form, health report,
 * account and bank card, credit and points, leaderboards, messages, settings and web pages. Each
 * test starts logged in and holds the server's record of the rider, so it can set up server-side
 * state before opening a screen and check what requests changed afterwards. The helpers tap,
 * tapDialog, album and pick act like the user and the image picker, and waitFor polls until
 * asynchronous replies have reached the views. A photo slot always needs album before pick,
 * because pick answers the started-for-result intent that album caused.
 */
package com.nordaro.mlpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.nordaro.mlpt.config.Constants;
import com.nordaro.mlpt.http.HttpUtil;
import com.nordaro.mlpt.ui.activity.AboutActivity;
import com.nordaro.mlpt.ui.activity.AccountActivity;
import com.nordaro.mlpt.ui.activity.BankActivity;
import com.nordaro.mlpt.ui.activity.CreditActivity;
import com.nordaro.mlpt.ui.activity.HealthyActivity;
import com.nordaro.mlpt.ui.activity.InformationActivity;
import com.nordaro.mlpt.ui.activity.LevelActivity;
import com.nordaro.mlpt.ui.activity.LoginActivity;
import com.nordaro.mlpt.ui.activity.MessageActivity;
import com.nordaro.mlpt.ui.activity.MessageDetailActivity;
import com.nordaro.mlpt.ui.activity.MiDianActivity;
import com.nordaro.mlpt.ui.activity.OrderFinishActivity;
import com.nordaro.mlpt.ui.activity.PersonalActivity;
import com.nordaro.mlpt.ui.activity.SetActivity;
import com.nordaro.mlpt.ui.activity.WebViewActivity;
import com.nordaro.mlpt.ui.fragment.AllmessageFragment;
import com.nordaro.mlpt.ui.fragment.GoodFragment;
import com.nordaro.mlpt.ui.fragment.HistoryFragment;
import com.nordaro.mlpt.ui.fragment.IncomeFragment;
import com.nordaro.mlpt.ui.fragment.LevelOrderFragment;
import com.nordaro.mlpt.ui.fragment.MessageActivityFragment;
import com.nordaro.mlpt.ui.fragment.RecommedFragment;
import com.nordaro.mlpt.ui.fragment.TodayFragment;
import com.nordaro.mlpt.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.file.Files;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import stub.server.Accounts;
import stub.server.ApiServer;
import stub.server.Orders;

/** The personal centre and the screens reached from it, against the server stand-in. */
public class PersonalTest extends AppTest {

    /**
     * The server's own record of the logged-in rider. Tests change its fields to set up a case and
     * read them back to see what a request stored.
     */
    private Accounts.User rider;

    @Before
    public void login() throws Exception {
        loggedIn();
        // The assertions later in these tests read new values from this object after the app's
        // requests, so the lookup must hand back the record the server updates, not a snapshot.
        rider = server.accounts.byPhone(PHONE, "runMan");
        rider.realNameFlag = "Y"; // as seeded: one test sends it for review
    }

    /** Taps a view of the dialog on screen that holds it. */
    static void tapDialog(int id) {
        // dialogWith finds the dialog that holds this id. The idle afterwards lets the click's
        // effects, such as a new dialog, toast or started activity, settle before the caller's
        // next step.
        dialogWith(id).findViewById(id).performClick();
        idle();
    }

    /**
     * Taps a view of an activity or a view as the user does: ButterKnife ignores a tap until the previous one's frame
     * has run, so unlike AppTest.click this runs the main looper before the tap as well.
     */
    static void tap(Object on, int id) {
        idle();
        // Any target that is not an Activity is cast to View, so passing another type fails with a
        // ClassCastException.
        click(on instanceof Activity ? ((Activity) on).findViewById(id) : ((View) on).findViewById(id));
    }

    /** Opens the album from a photo slot of the screen (the picker ignores a reopening within 800 ms). */
    static void album(Activity a, int slot) throws InterruptedException {
        // A real wall-clock sleep that is longer than the picker's 800 ms window, so back-to-back
        // calls, as in the four-slot loop, are not ignored.
        Thread.sleep(850);
        tap(a, slot);
        tapDialog(R.id.tv_open_album);
    }

    /** Answers the picker the screen started last, as PictureSelector does: one cropped, compressed image. */
    static void pick(Activity a, File file) {
        ShadowActivity.IntentForResult started;
        // Skips entries with negative request codes until it reaches the picker's request. If none
        // is left, the shadow returns null and reading requestCode throws, which fails the test.
        do started = shadowOf(a).getNextStartedActivityForResult(); while (started.requestCode < 0);
        LocalMedia m = new LocalMedia();
        m.setPath(file.getPath());
        // The original, cut and compressed paths all name the same file, so the screen finds the
        // image whichever path it reads.
        m.setCutPath(file.getPath());
        m.setCompressPath(file.getPath());
        // Answering with the started intent keeps its request code, so the activity's result
        // handler treats this as the picker's reply.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(m))));
    }

    /**
     * A small temporary .jpg of five bytes. Only its path is passed on, through pick.
     */
    static File photo() throws Exception {
        File f = File.createTempFile("photo", ".jpg");
        Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        return f;
    }

    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        // Only fragments the activity's manager holds directly are searched, and the first
        // instance of the class wins. Callers call getView on the result, so a missing fragment
        // fails with a NullPointerException.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        return null;
    }

    @Test
    public void realNameWithFourPhotos() throws Exception {
        // Setting "N" both on the server and in local preferences lets the personal centre open
        // the form instead of showing the waiting-for-review toast.
        rider.realNameFlag = "N";
        SPUtil.put("realNameFlag", "N");
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        tap(personal, R.id.ll_personal_information);
        InformationActivity info = open(InformationActivity.class, nextStarted());
        type(info, R.id.et_ifm_name, "张三");
        type(info, R.id.et_ifm_card, "110101199001011234");
        type(info, R.id.et_ifm_address, "北京市东城区1号");
        type(info, R.id.et_ifm_phone, "13700000000");
        tap(info, R.id.tv_ifm_sex);
        tapDialog(R.id.tv_sex_men);
        // Each row pairs the slot that opens the album with the preview image that becomes visible
        // once the picked photo has been handled.
        int[][] slots = {{R.id.iv_information_personal_photo, R.id.iv_information_personal},
                {R.id.iv_information_personal_photo_card, R.id.iv_information_photo_card},
                {R.id.iv_information_personal_photo_zm, R.id.iv_information_photo_zm},
                {R.id.iv_information_personal_photo_fm, R.id.iv_information_photo_fm}};
        for (int[] slot : slots) {
            album(info, slot[0]);
            pick(info, photo());
            // Waiting for each preview before moving on makes sure all four photos are in place
            // before apply is tapped.
            waitFor(() -> info.findViewById(slot[1]).getVisibility() == View.VISIBLE);
        }
        tap(info, R.id.tv_ifm_apply);
        waitFor(info::isFinishing);
        assertEquals("提交成功，等待审核", ShadowToast.getTextOfLatestToast());
        // The server now holds the review state and the typed name. The chosen sex arrives as "男",
        // and each image path carries its own folder prefix.
        assertEquals("审核中", rider.realNameFlag);
        assertEquals("张三", rider.name);
        assertEquals("男", rider.gender);
        assertTrue(rider.userImg.startsWith("user/user_img/"));
        assertTrue(rider.cardImgHand.startsWith("user/card_img_hand/"));
        assertTrue(rider.cardImgZm.startsWith("user/card_img_zm/"));
        assertTrue(rider.cardImgFm.startsWith("user/card_img_fm/"));
        // The personal centre is still open. Tapping the same row again now only shows the waiting
        // toast.
        tap(personal, R.id.ll_personal_information);
        assertEquals("您的实名认证资料正在等待审核!", ShadowToast.getTextOfLatestToast());
        // A fresh home screen also blocks going on duty while the review is pending.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.tv_main_order_start);
        waitToast("实名认证审核中");
    }

    @Test
    public void realNameWithNoSexAsksForIt() {
        // Every text field is filled, but neither sex nor any photo is chosen. The sex toast shows
        // that sex is checked before the photos.
        InformationActivity info = Robolectric.buildActivity(InformationActivity.class).setup().get();
        type(info, R.id.et_ifm_name, "张三");
        type(info, R.id.et_ifm_card, "110101199001011234");
        type(info, R.id.et_ifm_address, "北京市东城区1号");
        type(info, R.id.et_ifm_phone, "13700000000");
        tap(info, R.id.tv_ifm_apply);
        waitToast("请选择性别");
    }

    @Test
    public void healthReportLetsRiderGoOnDuty() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.tv_main_order_start);
        // The question dialog appears only after the server has replied, so the test polls the
        // latest dialog until its content text matches.
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            TextView content = d == null ? null : d.findViewById(R.id.tv_dialog_content);
            return content != null && content.getText().toString().equals("请先进行健康上报?");
        });
        // Confirming the dialog opens the health report screen.
        tapDialog(R.id.tv_logout_sure);
        HealthyActivity healthy = open(HealthyActivity.class, nextStarted());
        type(healthy, R.id.et_healthy, "36.5");
        tap(healthy, R.id.tv_item_order);
        waitFor(healthy::isFinishing);
        // After a report, the same tap shows the order panel in place and starts no activity.
        tap(main, R.id.tv_main_order_start);
        waitFor(() -> main.findViewById(R.id.rl_main_order).getVisibility() == View.VISIBLE);
        assertNull(nextStarted());
    }

    @Test
    public void personalCentreStatsAvatarAndFinishedOrders() throws Exception {
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        waitFor(() -> text(personal, R.id.tv_personal_nickName).equals("张跑跑"));
        // The expected balance is read from the server's accounts, so the check holds whatever the
        // seeded ledger sums to.
        assertEquals(server.accounts.total(rider, "account").toPlainString(), text(personal, R.id.tv_personal_amount));
        assertEquals("102", text(personal, R.id.tv_personal_xyf));
        TodayFragment today = fragment(personal, TodayFragment.class);
        assertEquals("0笔", ((TextView) today.getView().findViewById(R.id.tv_today_num)).getText().toString());
        ((ViewPager) personal.findViewById(R.id.vp_personal)).setCurrentItem(1);
        idle();
        View history = fragment(personal, HistoryFragment.class).getView();
        long metres = 0;
        // Distances are summed in metres over the rider's DONE orders and shown in kilometres with
        // two decimals: 2500 + 3000 + 1200 = 6700 m gives "6.70公里".
        for (Orders.Order o : server.orders.of(rider.id, Orders.DONE)) metres += o.distance;
        assertEquals("3笔", ((TextView) history.findViewById(R.id.tv_history_num)).getText().toString());
        assertEquals(new DecimalFormat("#0.00").format(metres / 1000.0) + "公里",
                ((TextView) history.findViewById(R.id.tv_history_distance)).getText().toString());
        assertEquals("30.5元", ((TextView) history.findViewById(R.id.tv_history_price)).getText().toString());

        // Picking a new avatar uploads it, and the server then stores a path under user/icon_url/.
        album(personal, R.id.civ_personal_head);
        pick(personal, photo());
        waitToast("头像修改成功");
        assertTrue(rider.iconUrl.startsWith("user/icon_url/"));

        // The history card opens the finished-order list, which shows the same three orders.
        tap(history, R.id.ll_history);
        OrderFinishActivity finished = open(OrderFinishActivity.class, nextStarted());
        RecyclerView rows = finished.findViewById(R.id.rv_order);
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
    }

    @Test
    public void avatarUploadErrorClosesLoading() throws Exception {
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        // The album opens while the server is still running, so only the upload meets a stopped
        // server.
        album(personal, R.id.civ_personal_head);
        int port = server.port();
        // The port is saved first, so the restart listens where the app's client already points.
        server.stop();
        try {
            pick(personal, photo());
            waitToast("网络异常");
        } finally {
            // In finally, so the shared server field always ends with a running server, even when
            // the toast wait fails.
            server = ApiServer.start(port);
        }
        // The latest dialog is the loading one. The error path must have dismissed it.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void balanceWithdrawalRefundAndBankCard() {
        // With no card on record, the withdrawal tap leads to the bank card screen instead of the
        // amount dialog.
        rider.bankCardNum = null;
        BigDecimal balance = server.accounts.total(rider, "account");
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        waitFor(() -> text(account, R.id.tv_account_can_Withdrawal).equals(balance.toPlainString()));
        assertEquals("99", text(account, R.id.tv_account_deposit));
        tap(account, R.id.tv_account_Withdrawal);
        // The intent is kept so the bank screen's result can be returned to the account screen by
        // hand.
        Intent toBank = shadowOf(account).getNextStartedActivityForResult().intent;
        BankActivity bank = open(BankActivity.class, toBank);
        type(bank, R.id.et_bank_card, "张跑跑");
        type(bank, R.id.et_bank_num, "6222020000005678");
        type(bank, R.id.et_bank_address, "工商银行");
        tap(bank, R.id.tv_bank_save);
        waitFor(bank::isFinishing);
        assertEquals("6222020000005678", rider.bankCardNum);
        // Activities built separately are not linked, so the bank screen's result code is
        // delivered to the account screen explicitly.
        shadowOf(account).receiveResult(toBank, shadowOf(bank).getResultCode(), null);
        waitFor(() -> { // the reload brings the card: then the tap opens the withdrawal dialog
            tap(account, R.id.tv_account_Withdrawal);
            return ShadowDialog.getLatestDialog().findViewById(R.id.tv_price_card_num) != null;
        });
        assertEquals("6222020000005678", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_price_card_num)).getText().toString());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_price)).setText("5");
        tapDialog(R.id.tv_price_sure);
        waitFor(() -> text(account, R.id.tv_account_can_Withdrawal).equals(balance.subtract(BigDecimal.valueOf(5)).toPlainString()));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());

        // Refunding the deposit takes it from 99 to 0 and confirms with a toast.
        tap(account, R.id.tv_account_deposit_refund);
        waitFor(() -> text(account, R.id.tv_account_deposit).equals("0"));
        assertEquals("押金已退回银行卡", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawalAboveBalanceIsRefused() {
        String balance = server.accounts.total(rider, "account").toPlainString();
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        waitFor(() -> text(account, R.id.tv_account_can_Withdrawal).equals(balance));
        tap(account, R.id.tv_account_Withdrawal);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_price)).setText("100");
        tapDialog(R.id.tv_price_sure);
        waitToast("提现金额不能超过可提现余额" + balance + "元");
        assertEquals(balance, server.accounts.total(rider, "account").toPlainString());
        assertEquals(balance, text(account, R.id.tv_account_can_Withdrawal));
    }

    @Test
    public void creditAndPointsHistory() {
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        tap(personal, R.id.ll_xyf);
        CreditActivity credit = open(CreditActivity.class, nextStarted());
        RecyclerView creditRows = credit.findViewById(R.id.rv_credit);
        waitFor(() -> creditRows.getAdapter().getItemCount() == 2);
        // The personal centre is still live while the credit screen is open, so it can be tapped
        // again to open the points list.
        tap(personal, R.id.tv_personal_look);
        MiDianActivity mi = open(MiDianActivity.class, nextStarted());
        RecyclerView miRows = mi.findViewById(R.id.rv_mi);
        waitFor(() -> miRows.getAdapter().getItemCount() == 3);
    }

    @Test
    public void leaderboardsShowOwnRank() {
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        tap(personal, R.id.ll_personal_level);
        LevelActivity level = open(LevelActivity.class, nextStarted());
        ViewPager pager = level.findViewById(R.id.viewpager);
        Class<?>[] tabs = {IncomeFragment.class, GoodFragment.class, LevelOrderFragment.class, RecommedFragment.class};
        String[] ranks = {"排第2名", "排第1名", "排第1名", "排第1名"};
        for (int i = 0; i < tabs.length; i++) {
            pager.setCurrentItem(i);
            // asSubclass satisfies fragment's bound. The page is taken fresh for each tab after
            // the pager has moved.
            View page = fragment(level, tabs[i].asSubclass(Fragment.class)).getView();
            String rank = ranks[i];
            // Every tab shows its own-rank label under the same view id, so one lookup serves all
            // four. rank is copied into a local so the lambda can capture it.
            waitFor(() -> ((TextView) page.findViewById(R.id.tv_income_name)).getText().toString().equals(rank));
            assertEquals(3, ((RecyclerView) page.findViewById(R.id.rv_income)).getAdapter().getItemCount());
        }
    }

    /** Opens row 0 of a message list once it shows, and returns the detail screen. */
    static MessageDetailActivity openFirst(FragmentActivity host, View page) {
        RecyclerView rows = page.findViewById(R.id.rv_fm_all);
        // Both conditions are needed: the adapter having items does not mean a row view is laid
        // out, and getChildAt(0) needs that view.
        waitFor(() -> rows.getAdapter().getItemCount() > 0 && rows.getChildCount() > 0);
        rows.getChildAt(0).findViewById(R.id.rl_item_message).performClick();
        // The detail screen is started from the host activity, so its shadow is where the intent
        // is found.
        return open(MessageDetailActivity.class, shadowOf(host).getNextStartedActivity());
    }

    static int unread() {
        // Asks the server directly, blocking the test thread until the reply arrives, for the
        // current user's unread count. The user code comes from local preferences.
        return HttpUtil.getInstance().homeData(SPUtil.getString("user_code")).blockingGet().getData().getMyMsgNum();
    }

    @Test
    public void messagesByCategoryReadAndRedDot() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        waitFor(() -> main.findViewById(R.id.iv_red_dot).getVisibility() == View.VISIBLE);
        tap(main, R.id.iv_main_message);
        MessageActivity messages = open(MessageActivity.class, nextStarted());
        ViewPager pager = messages.findViewById(R.id.viewpager_message);
        // The pager has four message categories. Page 0 holds all messages and page 2 is the
        // activity category.
        assertEquals(4, pager.getAdapter().getCount());
        MessageDetailActivity detail = openFirst(messages, fragment(messages, AllmessageFragment.class).getView());
        assertEquals("系统升级通知", text(detail, R.id.tv_message_detail_title));
        // Opening an unread message lowers the server's count to 1.
        waitFor(() -> unread() == 1);
        // Opening the same message again leaves the count at 1, so a message read twice counts
        // once.
        openFirst(messages, fragment(messages, AllmessageFragment.class).getView());
        idle();
        assertEquals(1, unread());
        pager.setCurrentItem(2);
        idle();
        detail = openFirst(messages, fragment(messages, MessageActivityFragment.class).getView());
        assertEquals("五一冲单奖励", text(detail, R.id.tv_message_detail_title));
        // Reading the activity message brings the count to 0.
        waitFor(() -> unread() == 0);
        // Pausing and resuming makes the home reload, which hides the red dot once nothing is
        // unread.
        home.pause().resume();
        waitFor(() -> main.findViewById(R.id.iv_red_dot).getVisibility() == View.GONE);
    }

    @Test
    public void settingsCacheAboutCardAndLogout() throws Exception {
        File cached = new File(context().getCacheDir(), "img.tmp");
        // A 2048-byte file in the cache dir makes sure the shown size is not "0B" before cleaning.
        Files.write(cached.toPath(), new byte[2048]);
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertNotEquals("0B", text(set, R.id.tv_set_clean));
        tap(set, R.id.rl_set_clean);
        // Cleaning deletes the cache files and resets the label to "0B".
        assertFalse(cached.exists());
        assertEquals("0B", text(set, R.id.tv_set_clean));
        tap(set, R.id.rl_set_about);
        AboutActivity about = open(AboutActivity.class, nextStarted());
        assertEquals("米乐跑腿(跑男端) V1.0", text(about, R.id.tv_about_version));
        // The card screen loads the rider's saved card number from the server.
        tap(set, R.id.rl_set_card);
        BankActivity bank = open(BankActivity.class, nextStarted());
        waitFor(() -> text(bank, R.id.et_bank_num).equals(rider.bankCardNum));

        tap(set, R.id.tv_set_logout);
        tapDialog(R.id.tv_logout_sure);
        // Logout starts the login screen with a delay, so the test polls the application's started
        // activities until one is queued.
        waitFor(() -> shadowOf((Application) context()).peekNextStartedActivity() != null);
        // Logging out clears the server's push id for the rider and the local isLogin flag.
        assertNull(rider.jpushId);
        open(LoginActivity.class, nextStarted());
        assertFalse(SPUtil.getBoolean("isLogin"));
    }

    @Test
    public void webPagesOpenOnTheApiBase() throws Exception {
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        tap(set, R.id.rl_set_agreement);
        WebViewActivity page = open(WebViewActivity.class, nextStarted());
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        // The agreement row opens the clause page with the user code and id "ysxy" on the API base
        // URL.
        assertEquals(Constants.API_BASE_URL_FINAL + "h5/clause?userCode=RM10001&id=ysxy", url);
        // Each row holds the webType extra, the webId extra and the path expected after the API
        // base.
        String[][] pages = {{"home", "1", "h5/indexBanner?userCode=RM10001&id=1"}, {"homePic", "1", "h5/indexAlert?userCode=RM10001&id=1"}};
        for (String[] p : pages) {
            Intent intent = new Intent(context(), WebViewActivity.class).putExtra("webType", p[0]).putExtra("webId", p[1]);
            // Built straight from an intent with the extras, without going through a screen.
            page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
            url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
            assertEquals(Constants.API_BASE_URL_FINAL + p[2], url);
        }
    }
}
