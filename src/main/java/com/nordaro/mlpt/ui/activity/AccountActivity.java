/*
 * Shows the courier's account: deposit, withdrawable total and a record list, all loaded through
 * AccountPresenter for the stored user_code. AccountSuccess fills the labels and the adapter and
 * keeps the bound bank card. Whether that card is present decides if the withdrawal button opens
 * the amount dialog or sends the user to BankActivity. Withdrawals and deposit refunds both go
 * through presenter.withdrawal and report back to AmountSuccess or AmountFail. After a success the
 * account is reloaded; after a failure the message is shown. payType carries the refund request's
 * state across those callbacks.
 */
package com.nordaro.mlpt.ui.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;
import com.nordaro.mlpt.R;
import com.nordaro.mlpt.adapter.AccountAdapter;
import com.nordaro.mlpt.module.Iview.AccountView;
import com.nordaro.mlpt.module.presenter.AccountPresenter;
import com.nordaro.mlpt.module.record.AccountRecord;
import com.nordaro.mlpt.module.record.CommonRecord;
import com.nordaro.mlpt.ui.activity.base.BaseActivity;
import com.nordaro.mlpt.utils.IntentUtil;
import com.nordaro.mlpt.utils.SPUtil;
import com.nordaro.mlpt.utils.debug.DebugUtil;

import java.util.List;

public class AccountActivity extends BaseActivity implements AccountView {

    @BindView(R.id.tv_account_deposit)
    TextView tvAccountDeposit;
    @BindView(R.id.tv_account_deposit_refund)
    TextView tvAccountDepositRefund;
    @BindView(R.id.tv_account_can_Withdrawal)
    TextView tvAccountCanWithdrawal;
    @BindView(R.id.tv_account_Withdrawal)
    TextView tvAccountWithdrawal;
    @BindView(R.id.rv_account)
    RecyclerView rvAccount;
    private AccountPresenter accountPresenter;
    private AccountAdapter accountAdapter;
    /**
     * Account data from the last load; only AccountSuccess assigns it.
     */
    private AccountRecord.DataBean data;
    /**
     * Bank card from the last load. While it is null, the withdrawal button opens BankActivity
     * instead of the amount dialog.
     */
    private AccountRecord.DataBean.CardBean card;
    /**
     * Amount field of the withdrawal dialog. It is assigned when the dialog binds its views and
     * read when the confirm button is clicked.
     */
    private EditText et_price;
    private String price;
    /**
     * Refund state: 0 at start, 2 while a refund request is pending, and 1 after a refund
     * succeeded. Once it is 1, the refund button sends nothing more.
     */
    private int payType;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_account;
    }

    @Override
    public void init() {
        setTitleStr("账户余额");
    }

    @Override
    protected void bindMVP() {
        accountPresenter = new AccountPresenter(this, this);
    }

    @Override
    public void initView() {
        accountAdapter = new AccountAdapter();
        rvAccount.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvAccount.setAdapter(accountAdapter);
        // This loading indicator is dismissed in AccountSuccess or AccountFail.
        showLoading();
        accountPresenter.userAcountRecord(SPUtil.getString("user_code"));
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_account_Withdrawal, R.id.tv_account_deposit_refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_account_Withdrawal:
                if (card != null) {
                    withdrawalDialog();
                } else {
                    // Request code 100 is matched in onActivityResult, which reloads the account
                    // when BankActivity returns result 1.
                    IntentUtil.startActivityForResult(AccountActivity.this, BankActivity.class, 100);
                }
                break;
            case R.id.tv_account_deposit_refund:
                // A refund is sent only when none has succeeded yet. Setting 2 before the call
                // lets the callbacks tell this request apart from a withdrawal.
                if(payType!=1){
                    payType = 2;
                    // An empty amount with the type "reDeposit" marks this as a deposit refund
                    // rather than a withdrawal.
                    accountPresenter.withdrawal(SPUtil.getString("user_code"), "", "reDeposit");
                }
                break;
        }
    }

    private void withdrawalDialog() {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_price)
                .setScreenWidthAspect(this, 0.8f)
                .setGravity(Gravity.CENTER)
                .addOnClickListener(R.id.tv_price_sure, R.id.tv_price_cancel)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        TextView tv_price_name = viewHolder.getView(R.id.tv_price_name);
                        TextView tv_price_card_num = viewHolder.getView(R.id.tv_price_card_num);
                        TextView tv_price_address = viewHolder.getView(R.id.tv_price_address);
                        // The dialog's amount field is kept in a field so the click listener below
                        // can read it.
                        et_price = viewHolder.getView(R.id.et_price);

                        tv_price_name.setText(card.getBankUserName());
                        tv_price_card_num.setText(card.getBankCardNum());
                        tv_price_address.setText(card.getBankName());

                    }
                })
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_price_sure:
                                // The amount is sent exactly as typed; the result arrives in
                                // AmountSuccess or AmountFail.
                                accountPresenter.withdrawal(SPUtil.getString("user_code"), et_price.getText().toString(), "");
                                tDialog.dismiss();
                                break;
                            case R.id.tv_price_cancel:
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    @Override
    public void AccountSuccess(AccountRecord accountRecord) {
        dismissLoading();
        data = accountRecord.getData();
        // This may be null, and it decides the next withdrawal button click.
        card = accountRecord.getData().getCard();
        int depositAmount = data.getDepositAmount();
        // Amounts are shown as plain numbers through string concatenation, so 200 becomes "200".
        tvAccountDeposit.setText(depositAmount + "");

        tvAccountCanWithdrawal.setText(data.getTotalAmount() + "");
        List<AccountRecord.DataBean.ListBean> list = accountRecord.getData().getList();
        accountAdapter.setData(list);
    }

    @Override
    public void AccountFail(String msg) {
        dismissLoading();
        DebugUtil.toast(msg);
    }

    @Override
    public void AmountSuccess(CommonRecord commonRecord) {
        // Only a pending refund (2) relabels the button and moves to 1, which blocks further
        // refunds. A withdrawal success leaves payType unchanged.
        if(payType==2 ){
            tvAccountDepositRefund.setText("充值押金");
            payType=1;
        }
        // Reloading refreshes the balances after either kind of request.
        accountPresenter.userAcountRecord(SPUtil.getString("user_code"));
        DebugUtil.toast(commonRecord.getMsg());
    }

    @Override
    public void AmountFail(String msg) {
        // A failed refund returns payType to 0, so the refund button works again.
        if (payType == 2) {
            payType = 0;
        }
        DebugUtil.toast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 is what BankActivity sets both after saving and on back press.
        if (requestCode == 100 && resultCode == 1) {
            accountPresenter.userAcountRecord(SPUtil.getString("user_code"));
        }
    }
    
}
