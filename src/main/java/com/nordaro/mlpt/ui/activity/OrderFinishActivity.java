/*
 * Lists finished orders that the presenter fetches for the user code stored in SPUtil. bindMVP
 * creates the presenter, initView sends the request, and initData puts an adapter and a vertical
 * layout manager on the RecyclerView. The presenter answers through OrderFinishSuccess or
 * OrderFinishFail, and both of these hide the loading indicator.
 */
package com.nordaro.mlpt.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nordaro.mlpt.R;
import com.nordaro.mlpt.adapter.OrderFinishAdapter;
import com.nordaro.mlpt.config.MlptApplication;
import com.nordaro.mlpt.module.Iview.OrderFinishView;
import com.nordaro.mlpt.module.presenter.OrderFinishPresenter;
import com.nordaro.mlpt.module.record.ListMyOrderRunManRecord;
import com.nordaro.mlpt.ui.activity.base.BaseActivity;
import com.nordaro.mlpt.utils.SPUtil;

import java.util.List;

public class OrderFinishActivity extends BaseActivity implements OrderFinishView {

    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    private OrderFinishPresenter orderFinishPresenter;
    private OrderFinishAdapter orderFinishAdapter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_order_finish;
    }

    @Override
    protected void bindMVP() {
        // This activity is passed as both presenter arguments and also implements OrderFinishView.
        // The presenter must be created here before initView uses it to send the request.
        orderFinishPresenter=new OrderFinishPresenter(this,this);
    }

    @Override
    public void init() {
        setTitleStr("已完成订单");
    }

    @Override
    public void initView() {
        orderFinishPresenter.listMyOrderRunMan(SPUtil.getString("user_code"));
    }

    @Override
    public void initData() {
        orderFinishAdapter = new OrderFinishAdapter();
        // The layout manager is built with MlptApplication.context. Setting reverseLayout to false
        // keeps the first item of the list at the top.
        rvOrder.setLayoutManager(new LinearLayoutManager(MlptApplication.context,LinearLayoutManager.VERTICAL,false));
        rvOrder.setAdapter(orderFinishAdapter);
    }

    @Override
    public void OrderFinishSuccess(ListMyOrderRunManRecord orderRunManRecord) {
       // Replaces the adapter's rows with the returned list. initData must have created
       // orderFinishAdapter before this callback runs.
       List<ListMyOrderRunManRecord.DataBean> finishOrderList= orderRunManRecord.getData();
        orderFinishAdapter.setData(finishOrderList);
        dismissLoading();
    }

    @Override
    public void OrderFinishFail(String mess) {
        // The message is not shown, and the list keeps whatever rows it already held.
        dismissLoading();
    }
}
