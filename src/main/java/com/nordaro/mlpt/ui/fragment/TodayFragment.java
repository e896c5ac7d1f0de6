/*
 * Shows today's completed-delivery totals, passed in through the "todayData" argument. Tapping the
 * summary row opens the finished-orders screen.
 */
package com.nordaro.mlpt.ui.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordaro.mlpt.R;
import com.nordaro.mlpt.module.presenter.PersonalPresenter;
import com.nordaro.mlpt.module.record.PersonalRecord;
import com.nordaro.mlpt.ui.activity.OrderFinishActivity;
import com.nordaro.mlpt.utils.IntentUtil;

import java.text.DecimalFormat;

/**
 * 今日接单完成配送
 */
public class TodayFragment extends BaseFragment {


    @BindView(R.id.tv_today_num)
    TextView tvTodayNum;
    @BindView(R.id.tv_today_distance)
    TextView tvTodayDistance;
    @BindView(R.id.tv_today_price)
    TextView tvTodayPrice;
    @BindView(R.id.ll_today)
    LinearLayout llToday;
    private PersonalPresenter personalPresenter;

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fragment_today;
    }


    @Override
    public void initView() {
        // Requires a serialized PersonalRecord.DataBean under "todayData" in the arguments; this
        // fragment fetches nothing itself.
        PersonalRecord.DataBean data = (PersonalRecord.DataBean) getArguments().getSerializable("todayData");
        DecimalFormat df = new DecimalFormat("#0.00");
        // Distance is divided by 1000 and kept to two decimals, so "1500" shows as "1.50公里". Each
        // null field shows 0 with its unit.
        String format = data.getTotayDistence() == null ? "0" : df.format(Double.valueOf(data.getTotayDistence()) / 1000);
        tvTodayNum.setText(data.getTotayNum() == null ? "0笔" : data.getTotayNum() + "笔");
        tvTodayDistance.setText(data.getTotayDistence() == null ? "0公里" : format + "公里");
        tvTodayPrice.setText(data.getTotayAmount() == null ? "0元" : data.getTotayAmount() + "元");
    }

    @OnClick(R.id.ll_today)
    public void onViewClicked() {
        // Opens OrderFinishActivity without passing any data along.
        IntentUtil.startActivity(getActivity(), OrderFinishActivity.class);

    }
}
