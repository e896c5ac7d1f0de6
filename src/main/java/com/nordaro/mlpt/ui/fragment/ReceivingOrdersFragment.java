/*
 * Shows the orders a runner can take and handles taking one. Each load calls
 * ReceivingPresenter.selCanTakeOrders with the stored user code, box flag, region code and
 * coordinates. The ReceivingSuccess and ReceivingFail callbacks then fill the adapter, toggle the
 * empty view and set or hide the badge on tab 1 of the host activity's tab bar. Tapping a row
 * opens the map screen for that order. The take-order button opens a confirmation dialog, whose
 * confirm calls runManPickupOrder, with the answer arriving in OrderSuccess or OrderFail. An
 * EventBus subscription lets other screens force a reload.
 */
package com.nordaro.mlpt.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;
import com.nordaro.mlpt.R;
import com.nordaro.mlpt.adapter.ReceivingOdrderAdapter;
import com.nordaro.mlpt.config.MlptApplication;
import com.nordaro.mlpt.module.Iview.ReceivingView;
import com.nordaro.mlpt.module.presenter.ReceivingPresenter;
import com.nordaro.mlpt.module.record.AnyItem;
import com.nordaro.mlpt.module.record.CommonRecord;
import com.nordaro.mlpt.module.record.ReceivingRecord;
import com.nordaro.mlpt.ui.activity.HealthyActivity;
import com.nordaro.mlpt.ui.activity.InformationActivity;
import com.nordaro.mlpt.ui.activity.MapActivity;
import com.nordaro.mlpt.utils.IntentUtil;
import com.nordaro.mlpt.utils.LoginUtil;
import com.nordaro.mlpt.utils.MainBus;
import com.nordaro.mlpt.utils.SPUtil;
import com.nordaro.mlpt.utils.debug.DebugUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 可接订单
 */
public class ReceivingOrdersFragment extends BaseFragment implements ReceivingOdrderAdapter.OnItemClickListener, ReceivingView, OnRefreshListener {
    @BindView(R.id.receiving_order)
    RecyclerView receivingOrder;
    private ReceivingOdrderAdapter receivingOdrderAdapter;
    private ReceivingPresenter receivingPresenter;
    /**
     * Raw orders from the latest successful load, null until the first one. Row positions index
     * into it because list below is built from it in the same order, one row per order.
     */
    private List<ReceivingRecord.DataBean> data;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.ll_order)
    RelativeLayout llOrder;
    /**
     * Adapter rows that wrap each order with a view kind of 1 or 0. The same instance is cleared
     * and refilled on every successful load and handed to the adapter.
     */
    private List<AnyItem> list = new ArrayList<>();
    /**
     * Tab bar owned by the host activity and looked up in init. This fragment sets the badge on
     * tab 1 and switches to tab 2 after an order is taken.
     */
    private SlidingTabLayout tab;

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fragment_receiving_orders;
    }

    @Override
    protected void bindMVP() {
        receivingPresenter = new ReceivingPresenter(getActivity(), this);
    }

    @Override
    public void init() {
        tab = getActivity().findViewById(R.id.tab);
        receivingOdrderAdapter = new ReceivingOdrderAdapter();
        receivingOrder.setLayoutManager(new LinearLayoutManager(MlptApplication.context, RecyclerView.VERTICAL, false));
        receivingOrder.setAdapter(receivingOdrderAdapter);
        receivingOdrderAdapter.setOnItemClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        // Registered here and unregistered in onDestroy, so OrderReceivingFresh events reload the
        // list while the fragment lives.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        tvOrder.setVisibility(View.GONE);

    }

    @Override
    public void onItemClick(int position) {
        // The tapped order is passed whole as the "data" extra, so ReceivingRecord.DataBean must
        // be Serializable or Parcelable for putExtra to accept it.
        ReceivingRecord.DataBean dataBean = data.get(position);
        Intent intent = new Intent();
        intent.putExtra("data", dataBean);
        intent.setClass(getActivity(), MapActivity.class);
        IntentUtil.startIntent(getActivity(), intent);
    }

    @Override
    public void onOrderClikc(int position) {
        // Type 3 selects the take-order confirmation branch of showNameDialog.
        showNameDialog(3, position);
    }


    /**
     * 弹窗事件处理
     */
    private void showNameDialog(int type, int position) {
        // type picks the dialog: 1 asks for real-name verification, 3 confirms taking the order at
        // position, and anything else asks for a health report. position is read only for type 3,
        // and both buttons dismiss the dialog.
        new TDialog.Builder(getChildFragmentManager())
                .setLayoutRes(R.layout.dialog_logout)
                .setScreenWidthAspect(getActivity(), 0.7f)
                .setGravity(Gravity.CENTER)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView tvDialogTitle = viewHolder.getView(R.id.tv_dialog_title);
                        TextView tvDialogContent = viewHolder.getView(R.id.tv_dialog_content);
                        if (type == 1) {
                            tvDialogTitle.setText("实名认证");
                            tvDialogContent.setText("请先进行实名认证?");
                        } else if (type == 3) {
                            // The text is the order type, then "-" plus the item label when one is
                            // present, then "(就近购买)" for "我要买" orders. For example, type "我要买"
                            // with label "A" gives "我要买-A(就近购买)", and with an empty label it gives
                            // "我要买(就近购买)".
                            StringBuilder sb = new StringBuilder();
                            sb.append(data.get(position).getType());
                            if (!TextUtils.isEmpty(data.get(position).getWplxLabel())) {
                                sb.append("-");
                                sb.append(data.get(position).getWplxLabel());
                            }
                            if ("我要买".equals(data.get(position).getType())) {
                                sb.append("(就近购买)");
                            }
                            tvDialogContent.setText(sb.toString());
                            tvDialogTitle.setText("接单确认");
                        } else {
                            tvDialogTitle.setText("健康上报");
                            tvDialogContent.setText("请先进行健康上报?");
                        }
                    }
                })
                .addOnClickListener(R.id.tv_logout_sure, R.id.tv_logout_cancel)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_logout_sure:
                                if (type == 1) {
                                    Intent intent = new Intent(getActivity(), InformationActivity.class);
                                    startActivity(intent);
                                } else if (type == 3) {
                                    // The loading dialog stays up until OrderSuccess or OrderFail
                                    // dismisses it. The order goes by its id, together with the
                                    // runner's stored longitude and latitude.
                                    showLoading();
                                    receivingPresenter.runManPickupOrder(SPUtil.getString("user_code"), data.get(position).getId(), SPUtil.getString("longitude"), SPUtil.getString("latitude"));
                                } else {
                                    Intent intent = new Intent(getActivity(), HealthyActivity.class);
                                    startActivity(intent);
                                }
                                tDialog.dismiss();
                                break;
                            case R.id.tv_logout_cancel:
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();


    }

    @Override
    public void ReceivingSuccess(ReceivingRecord receivingsuccess) {
        // This callback serves both the onResume load and pull-to-refresh, so it ends both the
        // loading dialog and the refresh spinner.
        dismissLoading();
        refreshLayout.finishRefresh();
        data = receivingsuccess.getData();
        // Cleared before rebuilding so rows from the previous load never linger. A null or empty
        // result leaves it empty and shows the empty-state view.
        list.clear();
        if (data == null || data.size() == 0) {
            llOrder.setVisibility(View.VISIBLE);
        } else {
            for (ReceivingRecord.DataBean datum : data) {
                // && binds tighter than ||, so kind 1 means either a "我要买" order whose setBuyAdd
                // is "0" or any "我要排队" order. Every other order, including "我要买" with another
                // setBuyAdd, gets kind 0.
                if ("我要买".equals(datum.getType()) && "0".equals(datum.getSetBuyAdd()) || "我要排队".equals(datum.getType())) {
                    list.add(new AnyItem(1, datum));
                } else {
                    list.add(new AnyItem(0, datum));
                }
            }
            llOrder.setVisibility(View.GONE);
        }
        // The adapter gets the list even when it is empty, which clears its rows.
        receivingOdrderAdapter.setData(list);
        // OrderFresh is posted after every successful load so that other subscribers can update.
        EventBus.getDefault().post(new MainBus.OrderFresh());
        // The badge on tab 1 shows the order count; for example, 4 orders shows 4. With no orders
        // the badge is hidden.
        if (data != null && data.size() > 0) {
            tab.showMsg(1, data.size());
            tab.setMsgMargin(1, 25, 5);
        } else {
            tab.hideMsg(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the map, verification or health screens shows
        // a current list.
        showLoading();
        receivingPresenter.selCanTakeOrders(SPUtil.getString("user_code"), LoginUtil.getUserInfo().getHasBox(), SPUtil.getString("adCode"), SPUtil.getString("longitude"), SPUtil.getString("latitude"));
    }

    @Override
    public void ReceivingFail(String message) {
        // A failure leaves the previous rows and data in place, so item taps still index the old
        // list.
        dismissLoading();
        refreshLayout.finishRefresh();
        DebugUtil.toast(message);
    }

    @Override
    public void OrderSuccess(CommonRecord commonRecord) {
        dismissLoading();
        // A message of exactly "实名认证" with a stored realNameFlag of "N" shows the verification
        // dialog and returns without reloading. The same message with any other flag is toasted.
        // Any other message is not shown. In every case but the early return, the list reloads.
        String msg = commonRecord.getMsg();
        if (msg.equals("实名认证")) {
            if (TextUtils.equals(SPUtil.getString("realNameFlag"), "N")) {
                showNameDialog(1, 100);
                return;
            } else {
                DebugUtil.toast(msg);
            }
        }
        // Reloads without the loading dialog, then moves to tab 2 of the host tab bar.
        receivingPresenter.selCanTakeOrders(SPUtil.getString("user_code"), LoginUtil.getUserInfo().getHasBox(), SPUtil.getString("adCode"), SPUtil.getString("longitude"), SPUtil.getString("latitude"));
        tab.setCurrentTab(2,true);
    }

    @Override
    public void OrderFail(String message) {
        dismissLoading();
        // A failure whose message mentions "实名认证" goes to verification: a stored realNameFlag of
        // "审核中" only shows a toast, and any other flag opens InformationActivity. Every other
        // failure opens HealthyActivity after the toast.
        if (message.contains("实名认证")) {
            if ("审核中".equals(SPUtil.getString("realNameFlag"))) {
                DebugUtil.toast("实名认证审核中");
            } else {
                DebugUtil.toast(message);
                Intent intent = new Intent(getActivity(), InformationActivity.class);
                startActivity(intent);
            }
        } else {
            DebugUtil.toast(message);
            Intent intent = new Intent(getActivity(), HealthyActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads without the loading dialog; ReceivingSuccess or ReceivingFail
        // ends the spinner.
        receivingPresenter.selCanTakeOrders(SPUtil.getString("user_code"), LoginUtil.getUserInfo().getHasBox(), SPUtil.getString("adCode"), SPUtil.getString("longitude"), SPUtil.getString("latitude"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so the bus stops delivering events to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(MainBus.OrderReceivingFresh event) {
        // Delivered on the main thread, so it can call the refresh path directly to reload the
        // list.
        onRefresh(refreshLayout);
    }
}
