/*
 * Hosts one order-form fragment picked from the "type" extra, offers a payment-method dialog after
 * an order is submitted, and closes itself when a "pay sucess" message arrives over EventBus. The
 * fragment field is shared state: showPayDialog forwards the chosen method to that same fragment's
 * goToPayMoney, so the dialog relies on onCreate having set it. The EventBus registration made in
 * onCreate is undone in onDestroy.
 */
package com.nordaro.mlpt.ui;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nordaro.mlpt.PayType;
import com.nordaro.mlpt.R;
import com.nordaro.mlpt.bean.MessageEvent;
import com.nordaro.mlpt.bean.OrderIdEntry;
import com.nordaro.mlpt.bean.TaskOrderBean;
import com.nordaro.mlpt.fragment.HelpBuyFragment;
import com.nordaro.mlpt.fragment.HelpDoBaseFragment;
import com.nordaro.mlpt.fragment.HelpPaiduiAndHelpFragment;
import com.nordaro.mlpt.fragment.HelpSendAndQuFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** The order form of extra "type": 1 buy, 2 send, 3 pick up, 4 queue, 5 help; then the choice of payment; closes once paid. */
public class HelpDoActivity extends AppCompatActivity {
    public static final String TAG = "HelpDoActivity";
    HelpDoBaseFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_do);
        int type = getIntent().getIntExtra("type", 1);
        // A missing extra defaults to 1, the buy form; any type above 3, including values outside
        // 1..5, falls through to HelpPaiduiAndHelpFragment.
        fragment = type == 1 ? new HelpBuyFragment() : type <= 3 ? HelpSendAndQuFragment.newInstance(type)
                : HelpPaiduiAndHelpFragment.newInstance(type);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Calling equals on the constant keeps a null message from throwing; it simply does not
        // match.
        if ("pay sucess".equals(event.getMessage())) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void showPayDialog(OrderIdEntry orderIdEntry, TaskOrderBean taskOrderBean) {
        // The types sit in the same order as the three item labels, so the clicked index i picks
        // the matching method, and name() passes the enum constant's name on as the method string.
        PayType[] types = {PayType.ali, PayType.wechat, PayType.money};
        new AlertDialog.Builder(this).setTitle("订单" + orderIdEntry.getTaskId() + "已提交，请选择支付方式")
                .setItems(new String[]{"支付宝", "微信", "余额"}, (d, i) -> fragment.goToPayMoney(types[i].name()))
                .show();
    }
}
