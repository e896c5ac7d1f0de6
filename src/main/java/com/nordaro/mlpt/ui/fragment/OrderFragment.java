/*
 * Lists the orders the current user has taken and lets them be opened or navigated to. Each
 * onResume, pull-to-refresh and OrderFresh event makes the OrderPresenter reload the orders.
 * OrderSuccess then sorts each order into one of three adapter item types, and OrderFail only ends
 * the loading states. A row tap opens one of three screens depending on the order's type. The
 * navigation button stores the pickup coordinates and shows a bottom dialog that picks a mode and
 * hands off to an installed map app.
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
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;
import com.nordaro.mlpt.MainActivity;
import com.nordaro.mlpt.R;
import com.nordaro.mlpt.adapter.OdrderAdapter;
import com.nordaro.mlpt.config.MlptApplication;
import com.nordaro.mlpt.module.Iview.OrderView;
import com.nordaro.mlpt.module.presenter.OrderPresenter;
import com.nordaro.mlpt.module.record.AnyItem;
import com.nordaro.mlpt.module.record.ReceivingRecord;
import com.nordaro.mlpt.ui.activity.LineActivity;
import com.nordaro.mlpt.ui.activity.OrderStatusActivity;
import com.nordaro.mlpt.ui.activity.WantBuyActivity;
import com.nordaro.mlpt.utils.IntentUtil;
import com.nordaro.mlpt.utils.MainBus;
import com.nordaro.mlpt.utils.MapUtil;
import com.nordaro.mlpt.utils.SPUtil;
import com.nordaro.mlpt.utils.debug.DebugUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BaseFragment implements OdrderAdapter.OnItemClickListener, OrderView,
        OnRefreshListener {
    @BindView(R.id.recycler_order)
    RecyclerView recyclerOrder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.ll_order)
    RelativeLayout llOrder;
    private OdrderAdapter odrderAdapter;
    private SlidingTabLayout tabLayout;
    /**
     * Raw orders from the latest response; click handlers index it by adapter position, which
     * works because list gets exactly one item per entry, in the same order.
     */
    private List<ReceivingRecord.DataBean> data;
    /**
     * Adapter items rebuilt on each response; it is cleared first so reloads replace rows rather
     * than append them.
     */
    private List<AnyItem> list =new ArrayList<>();
    private OrderPresenter orderPresenter;
    private String mapType;
    /**
     * Pickup coordinates of the order whose navigation button was last tapped, kept here until the
     * dialog choice calls jumpMap.
     */
    private double pickupAddressJd;
    private Double pickupAddressWd;

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fragment_orders;
    }

    @Override
    protected void bindMVP() {
        orderPresenter = new OrderPresenter(getActivity(), this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void init() {
        // EventBus rejects registering a subscriber twice, so the check lets init run again
        // without throwing; registration is undone in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        refreshLayout.setOnRefreshListener(this);
        // Assumes the hosting activity is MainActivity, since the cast throws otherwise; the tab
        // bar is kept so tapping tv_order can switch tabs.
        tabLayout = ((MainActivity) getActivity()).findViewById(R.id.tab);
        odrderAdapter = new OdrderAdapter();
        recyclerOrder.setLayoutManager(new LinearLayoutManager(MlptApplication.context, RecyclerView.VERTICAL, false));
        recyclerOrder.setAdapter(odrderAdapter);
        odrderAdapter.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(int position) {
        ReceivingRecord.DataBean dataBean = data.get(position);
        Intent intent=new Intent();
        intent.putExtra("data",dataBean);
        // The routing mirrors the item types in OrderSuccess. A queue order goes to LineActivity.
        // A buy order opens WantBuyActivity only when its SetBuyAdd value is "0"; for example, a
        // buy order with "1" falls through to OrderStatusActivity like any other type.
        if(TextUtils.equals(data.get(position).getType(),"我要排队")){
            intent.setClass(getActivity(), LineActivity.class);
        }else if(TextUtils.equals(data.get(position).getType(),"我要买")&&TextUtils.equals(dataBean.getSetBuyAdd(),"0")){
            intent.setClass(getActivity(), WantBuyActivity.class);
        } else {
            intent.setClass(getActivity(), OrderStatusActivity.class);
        }
        IntentUtil.startIntent(getActivity(),intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads on every resume, so changes made in the screens opened from a row show
        // up on return; the loading indicator is dismissed in both result callbacks.
        showLoading();
        orderPresenter.selMyTakeOrders(SPUtil.getString("user_code"));
    }

    @Override
    public void onItemNavigationClick(int position) {
        pickupAddressWd = data.get(position).getPickupAddressWd();
        pickupAddressJd = data.get(position).getPickupAddressJd();
        showMapDialog();
    }
    private void showMapDialog() {

        // Full-width sheet anchored at the bottom; only the three listed ids are routed to the
        // click handler.
        new TDialog.Builder(getChildFragmentManager())
                .setLayoutRes(R.layout.dialog_map)
                .setScreenWidthAspect(MlptApplication.context,1.0f)
                .setGravity(Gravity.BOTTOM)
                .addOnClickListener(R.id.tv_dialog_bike, R.id.tv_dialog_car, R.id.tv_cancel)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()){
                            case R.id.tv_dialog_bike:
                                // mapType records the chosen button: tv_dialog_bike gives "1" and
                                // tv_dialog_car gives "2". It is passed unchanged to the map
                                // helper, and it must be set before jumpMap reads it.
                                mapType = "1";
                                jumpMap();
                                tDialog.dismiss();
                                break;
                            case R.id.tv_dialog_car:
                                mapType = "2";
                                jumpMap();
                                tDialog.dismiss();
                                break;
                            case R.id.tv_cancel:
                                tDialog.dismiss();
                                break;
                        }


                    }
                })
                .create()
                .show();

    }
    private void jumpMap() {
        // Baidu is used only when it is the sole map app installed; if both are present, or only
        // GaoDe, GaoDe is used. With neither, a toast asks the user to install one.
        if(!(MapUtil.isBaiduMapInstalled() || MapUtil.isGdMapInstalled())){
            DebugUtil.toast("请安装高德或者百度地图");
        }else if(MapUtil.isBaiduMapInstalled()&&!MapUtil.isGdMapInstalled()){

            // The destination label is empty and the destination is the stored pickup latitude and
            // longitude of the tapped order.
            MapUtil.openBaiDuNavi(MlptApplication.context, pickupAddressWd,  pickupAddressJd, "",mapType);
        }else {
            MapUtil.openGaoDeNavi(MlptApplication.context, pickupAddressWd,  pickupAddressJd, "" ,mapType);
        }
    }

    @Override
    public void OrderSuccess(ReceivingRecord receivingRecord) {
        dismissLoading();
        // The refresh header is finished on every result, whether the load came from onResume or a
        // pull.
        refreshLayout.finishRefresh();
        data = receivingRecord.getData();
        list.clear();
        // On a null or empty result the placeholder shows and the adapter receives the
        // just-cleared list, so stale rows disappear.
        if(data==null||data.size()==0){
            llOrder.setVisibility(View.VISIBLE);
        }else{
            // item types: 1 = buy order, 2 = queue order, 0 = other orders
            for (ReceivingRecord.DataBean dataBean : data) {
                // Constants are compared with equals so a null type or SetBuyAdd falls through to
                // the next branch instead of throwing.
                if("我要买".equals(dataBean.getType()) && "0".equals(dataBean.getSetBuyAdd())){
                    list.add(new AnyItem(1,dataBean));
                } else if("我要排队".equals(dataBean.getType())){
                    list.add(new AnyItem(2,dataBean));
                }else {
                    list.add(new AnyItem(0,dataBean));
                }
            }
            llOrder.setVisibility(View.GONE);
        }
        odrderAdapter.setData(list);
    }

    @Override
    public void OrderFail(String s) {
        dismissLoading();
        refreshLayout.finishRefresh();
        DebugUtil.toast(s);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull reloads without the loading dialog, since the refresh header already shows
        // progress.
        orderPresenter.selMyTakeOrders(SPUtil.getString("user_code"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init so the bus holds no reference to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(MainBus.OrderFresh orderFresh) {
        // Runs on the main thread and reuses the pull-to-refresh path, so an OrderFresh event
        // reloads the list without showing the loading dialog.
        this.onRefresh(refreshLayout);
    }

    @OnClick(R.id.tv_order)
    public void onViewClicked() {
        // Switches the activity's tab bar to index 1, the second tab.
        tabLayout.setCurrentTab(1  ,true);
    }
}
