/*
 * Shows the logged-in user's credit records in a vertical list. initView shows the loading
 * indicator, attaches an empty adapter and asks CreditPresenter for records, using the user code
 * stored in SPUtil. The presenter answers through CreditSuccess, which hands the returned list to
 * the adapter, or through CreditFail, which toasts the message. Both callbacks dismiss the loading
 * indicator.
 */
package com.nordaro.mlpt.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nordaro.mlpt.R;
import com.nordaro.mlpt.adapter.CreditAdapter;
import com.nordaro.mlpt.module.Iview.CreditView;
import com.nordaro.mlpt.module.presenter.CreditPresenter;
import com.nordaro.mlpt.module.record.CreditRecord;
import com.nordaro.mlpt.ui.activity.base.BaseActivity;
import com.nordaro.mlpt.utils.SPUtil;
import com.nordaro.mlpt.utils.debug.DebugUtil;

import java.util.List;

public class CreditActivity extends BaseActivity implements CreditView {

    @BindView(R.id.rv_credit)
    RecyclerView rvCredit;

    private CreditAdapter creditAdapter;
    private CreditPresenter creditPresenter;
    private List<CreditRecord.DataBean.ListBean> list;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_credit;
    }

    @Override
    protected void bindMVP() {
        // initView calls creditPresenter directly, so the presenter must exist by then.
        creditPresenter = new CreditPresenter(this, this);
    }

    @Override
    public void init() {
        setTitleStr("信用分");
    }

    @Override
    public void initView() {
        showLoading();
        creditAdapter = new CreditAdapter();
        rvCredit.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvCredit.setAdapter(creditAdapter);
        // The request needs the adapter already attached, because CreditSuccess only calls setData
        // on it.
        creditPresenter.userXinyongRecord(SPUtil.getString("user_code"));
    }

    @Override
    public void CreditSuccess(CreditRecord itemRecord) {
        // The same list object is kept in this field and handed to the adapter.
        list = itemRecord.getData().getList();
        creditAdapter.setData(list);
        dismissLoading();
    }

    @Override
    public void CreditFail(String msg) {
        DebugUtil.toast(msg);
        dismissLoading();
    }
}
