/*
 * Shows today's order count, distance and amount from a bean passed in the fragment arguments, and
 * opens the finished-order screen on tap. Each figure gets a unit suffix, and a null value is
 * shown as 0.
 */
package com.nordaro.mlpt.ui.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordaro.mlpt.R;
import com.nordaro.mlpt.module.record.PersonalRecord;
import com.nordaro.mlpt.ui.activity.OrderFinishActivity;
import com.nordaro.mlpt.utils.IntentUtil;

import java.text.DecimalFormat;

public class HistoryFragment extends BaseFragment {
    @BindView(R.id.tv_history_num)
    TextView tvHistoryNum;
    @BindView(R.id.tv_history_distance)
    TextView tvHistoryDistance;
    @BindView(R.id.tv_history_price)
    TextView tvHistoryPrice;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fragment_history;
    }

    @Override
    public void initView() {
        super.initView();
        // The arguments must carry a Serializable bean under "todayData", set before the view is
        // created.
        PersonalRecord.DataBean todayData = (PersonalRecord.DataBean) getArguments().getSerializable("todayData");
        // distance is stored in metres, shown in kilometres
        String allDistence = todayData.getAllDistence() == null ? null
                : new DecimalFormat("#0.00").format(Double.valueOf(todayData.getAllDistence()) / 1000);
        tvHistoryNum.setText(todayData.getAllNum() == null ? "0笔" : todayData.getAllNum() + "笔");
        tvHistoryDistance.setText(todayData.getAllDistence() == null ? "0公里" : allDistence + "公里");
        tvHistoryPrice.setText(todayData.getAllAmount() == null ? "0元" : todayData.getAllAmount() + "元");
    }

    @OnClick(R.id.ll_history)
    public void onViewClicked() {
        // Starts OrderFinishActivity without extras.
        IntentUtil.startActivity(getActivity(), OrderFinishActivity.class);
    }
}
