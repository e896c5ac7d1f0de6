/*
 * Cancels an order in two steps. initView reads the orderId extra and loads the cancel reasons.
 * CancelSuccess preselects the first reason, and taps on the list move the selection. The apply
 * button requires a description and then sends cancelOrderRunMan. Its response supplies a
 * cancelKey and a message shown in a confirmation dialog. Confirming sends cancelOrderRunManReal
 * with that key, and on success MainActivity is started in a cleared task.
 */
package com.nordaro.mlpt.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;
import com.nordaro.mlpt.MainActivity;
import com.nordaro.mlpt.R;
import com.nordaro.mlpt.adapter.CancelAdapter;
import com.nordaro.mlpt.module.Iview.CancelView;
import com.nordaro.mlpt.module.presenter.CancelPresenter;
import com.nordaro.mlpt.module.record.CancelOrderRecord;
import com.nordaro.mlpt.module.record.CancelRecord;
import com.nordaro.mlpt.module.record.CommonRecord;
import com.nordaro.mlpt.ui.activity.base.BaseActivity;
import com.nordaro.mlpt.utils.SPUtil;
import com.nordaro.mlpt.utils.debug.DebugUtil;

import java.util.List;

public class CancelActivity extends BaseActivity implements CancelView, CancelAdapter.OnItemClickListener {

    @BindView(R.id.rv_cancel)
    RecyclerView rvCancel;
    @BindView(R.id.tv_item_order_cancel)
    TextView tvItemOrderCancel;
    @BindView(R.id.et_item_order_desc)
    EditText etItemOrderDesc;
    @BindView(R.id.tv_item_order_apply)
    TextView tvItemOrderApply;
    private CancelPresenter cancelPresenter;
    private CancelAdapter cancelAdapter;
    /**
     * Order to cancel, taken from the "orderId" intent extra and sent with the first cancel
     * request.
     */
    private String orderId;
    /**
     * Code of the selected reason. It is set to the first item when the reasons load and changed
     * by onItemClick.
     */
    private String refundType;
    /**
     * Reason list shared with the adapter; each item's click flag marks the selected one.
     */
    private List<CancelRecord.DataBean> data;
    /**
     * Key returned by the first cancel request and required by the confirming request.
     */
    private String cancelKey;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_cancel;
    }

    @Override
    public void init() {
        setTitleStr("取消订单");
    }

    @Override
    protected void bindMVP() {
        cancelPresenter = new CancelPresenter(this, this);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        // Loads the reasons for dictionary type "ruanManCancelType"; the result arrives in
        // CancelSuccess or CancelFail.
        cancelPresenter.getDictItemsByType(SPUtil.getString("user_code"), "ruanManCancelType");
        cancelAdapter = new CancelAdapter();
        rvCancel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvCancel.setAdapter(cancelAdapter);
        cancelAdapter.setOnItemClickListener(this);
    }

    @Override
    public void CancelSuccess(CancelRecord cancelRecord) {
        data = cancelRecord.getData();
        // With no reasons, the list is not shown and refundType keeps its previous value, which is
        // null on the first load.
        if(data==null||data.size()==0){
            return;
        }
        refundType = data.get(0).getCode();

        // Only index 0 gets true here, which matches refundType as set above.
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                cancelRecord.getData().get(i).setClick(true);
            } else {
                cancelRecord.getData().get(i).setClick(false);
            }
        }
        cancelAdapter.setData(data);
    }

    @Override
    public void CancelFail(String msg) {
        DebugUtil.toast(msg);
    }

    @Override
    public void CancelOrderSuccess(CancelOrderRecord cancelOrderRecord) {
        // The message and key come back together; the dialog shows the message and keeps the key
        // for the confirm step.
        cancelKey = cancelOrderRecord.getData().getCancelKey();
        showCancelDialog(cancelOrderRecord.getData().getMsg());
    }

    @Override
    public void CancelOrderFail(String msg) {
        DebugUtil.toast(msg);
    }

    @Override
    public void CancelSureSuccess(CommonRecord commonRecord) {
        dismissLoading();
        Intent intent = new Intent(CancelActivity.this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so back cannot
        // return to this screen. The tag "1" is passed as an extra.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("tag", "1");
        startActivity(intent);
    }

    @Override
    public void CancelSureFail(String msg) {
        dismissLoading();
        DebugUtil.toast(msg);
    }

    @Override
    public void onItemClick(int position, ImageView iv_item_order_type) {
        // All flags are cleared and then the tapped one is set, so exactly one reason stays
        // selected. notifyDataSetChanged then redraws the whole list.
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setClick(false);
        }
        data.get(position).setClick(true);
        refundType = data.get(position).getCode();
        cancelAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_item_order_apply, R.id.tv_item_order_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_item_order_apply:
                // Only the description is checked here; the reason code comes from the current
                // selection.
                if(TextUtils.isEmpty(etItemOrderDesc.getText().toString())){
                    DebugUtil.toast("请输入取消原因");
                }else{
                    // The confirmation dialog appears only after this request succeeds.
                    cancelPresenter.cancelOrderRunMan(SPUtil.getString("user_code"), orderId, refundType, etItemOrderDesc.getText().toString());
                }
                break;
            case R.id.tv_item_order_cancel:
                break;
        }
    }

    private void showCancelDialog(final String msg) {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_cancel)
                .setScreenWidthAspect(this, 0.7f)
                .setGravity(Gravity.CENTER)
                .addOnClickListener(R.id.tv_logout_sure, R.id.tv_logout_cancel)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView tv_message = viewHolder.getView(R.id.tv_dialog_content);
                        // The server's message is shown unchanged as the confirmation text.
                        tv_message.setText(msg);
                    }
                })
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_logout_cancel:
                                // Dismissing leaves cancelKey in place, so a later apply request
                                // simply replaces it.
                                tDialog.dismiss();
                                break;
                            case R.id.tv_logout_sure:
                                // This loading indicator is dismissed in CancelSureSuccess or CancelSureFail.
                                showLoading();
                                cancelPresenter.cancelOrderRunManReal(SPUtil.getString("user_code"), cancelKey);
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }
}
