/*
 * Lists an entry list for the stored user in a vertical RecyclerView. bindMVP creates a
 * MiPresenter. initView shows a loading indicator, sends the request with the user code read from
 * SPUtil and the literal arguments "1" and "100", and attaches a MiAdapter. The presenter answers
 * through MiSuccess or MiFail, and both dismiss the loader. MiSuccess passes the returned list to
 * the adapter, while MiFail shows the message as a toast.
 */
package com.nordaro.mlpt.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nordaro.mlpt.R;
import com.nordaro.mlpt.adapter.MiAdapter;
import com.nordaro.mlpt.config.MlptApplication;
import com.nordaro.mlpt.module.Iview.MiView;
import com.nordaro.mlpt.module.presenter.MiPresenter;
import com.nordaro.mlpt.module.record.MiRecord;
import com.nordaro.mlpt.ui.activity.base.BaseActivity;
import com.nordaro.mlpt.utils.SPUtil;
import com.nordaro.mlpt.utils.debug.DebugUtil;

import java.util.List;

/**
 * @Description: 米点页面
 */
public class MiDianActivity extends BaseActivity implements MiView {

    @BindView(R.id.rv_mi)
    RecyclerView rvMi;
    private MiAdapter miAdapter;
    private MiPresenter miPresenter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_mi_dian;
    }

    @Override
    protected void bindMVP() {
        // The activity is passed for both arguments because it implements MiView and receives the
        // request's results.
        miPresenter = new MiPresenter(this, this);
    }

    @Override
    public void init() {
        setTitleStr("米点明细");
    }

    @Override
    public void initView() {
        showLoading();
        miPresenter.selUserMidian(SPUtil.getString("user_code"),"1","100");
        miAdapter = new MiAdapter();
        // The application context is used for the layout manager, so it does not hold a reference
        // to this activity.
        rvMi.setLayoutManager(new LinearLayoutManager(MlptApplication.context, LinearLayoutManager.VERTICAL, false));
        rvMi.setAdapter(miAdapter);
    }

    @Override
    public void MiSuccess(MiRecord mi) {
        dismissLoading();
        // Takes the list nested in the response's data object, and setData replaces what the
        // adapter shows.
        List<MiRecord.DataBean.ListBean> mi_data = mi.getData().getList();
        miAdapter.setData(mi_data);
    }

    @Override
    public void MiFail(String msg) {
        dismissLoading();
        // On failure the list keeps its previous contents, and only the toast reports the error.
        DebugUtil.toast(msg);
    }
}
