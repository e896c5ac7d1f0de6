/*
 * Lets the user view and save the bank card used for withdrawals. initView asks BankPresenter for
 * the stored card, and BankSuccess copies any non-empty holder, number and bank name into the
 * three fields. The save button requires all three fields before calling addUserBankCard. A
 * successful save and the back key both finish with result code 1, which AccountActivity treats as
 * a signal to reload.
 */
package com.nordaro.mlpt.ui.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordaro.mlpt.R;
import com.nordaro.mlpt.module.Iview.BankView;
import com.nordaro.mlpt.module.presenter.BankPresenter;
import com.nordaro.mlpt.module.record.BankRecord;
import com.nordaro.mlpt.module.record.CommonRecord;
import com.nordaro.mlpt.ui.activity.base.BaseActivity;
import com.nordaro.mlpt.utils.SPUtil;
import com.nordaro.mlpt.utils.debug.DebugUtil;

public class BankActivity extends BaseActivity implements BankView {

    @BindView(R.id.et_bank_card)
    EditText etBankCard;
    @BindView(R.id.et_bank_num)
    EditText etBankNum;
    @BindView(R.id.et_bank_address)
    EditText etBankAddress;
    @BindView(R.id.tv_bank_save)
    TextView tvBankSave;
    private BankPresenter bankPresenter;
    /**
     * These three fields are filled from the inputs on save and from the server on load, so
     * whichever ran last holds the value.
     */
    private String bankCardNum;
    private String bankUserName;
    private String bankName;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_bank;
    }

    @Override
    protected void bindMVP() {
        bankPresenter = new BankPresenter(this, this);
    }

    @Override
    public void initView() {
        showLoading();
        bankPresenter.selUserBankCard(SPUtil.getString("user_code"));
    }

    @Override
    public void init() {
        setTitleStr("银行卡");
    }

    @OnClick(R.id.tv_bank_save )
    public void onViewClicked() {
        bankCardNum = etBankNum.getText().toString().trim();
        bankUserName = etBankCard.getText().toString().trim();
        bankName = etBankAddress.getText().toString().trim();

        // The checks run in the order card number, holder name, bank name, and only the first
        // empty one is reported.
        if (TextUtils.isEmpty(bankCardNum)) {
            DebugUtil.toast("银行卡号不能为空");
        } else if (TextUtils.isEmpty(bankUserName)) {
            DebugUtil.toast("银行卡用户名不能为空");
        } else if (TextUtils.isEmpty(bankName)) {
            DebugUtil.toast("开户行地址不能为空");
        } else {
            showLoading();
            // The loading indicator shown here is dismissed in BankSaveSuccess or BankSaveFail.
            bankPresenter.addUserBankCard(SPUtil.getString("user_code"), bankUserName, bankCardNum, bankName);
        }
    }

    @Override
    public void BankSuccess(BankRecord bankRecord) {
        dismissLoading();
        BankRecord.DataBean data = bankRecord.getData();
        // When no card is stored, the inputs stay as they are.
        if(data==null){
            return;
        }
        bankName = data.getBankName();
        bankCardNum = data.getBankCardNum();
        bankUserName = data.getBankUserName();

        // Empty server values don't overwrite what is already in a field.
        if (!TextUtils.isEmpty(bankUserName)) {
            etBankCard.setText(bankUserName);
        }
        if (!TextUtils.isEmpty(bankCardNum)) {
            etBankNum.setText(bankCardNum);
        }
        if (!TextUtils.isEmpty(bankName)) {
            etBankAddress.setText(bankName);
        }
    }

    @Override
    public void BankFail(String msg) {
        dismissLoading();
        DebugUtil.toast(msg);
    }

    @Override
    public void BankSaveSuccess(CommonRecord commonRecord) {
        dismissLoading();
        DebugUtil.toast("保存成功");
        // Result 1 tells AccountActivity to reload, which picks up the new card.
        setResult(1);
        finish();
    }

    @Override
    public void BankSaveFail(String msg) {
        dismissLoading();
        DebugUtil.toast(msg);
    }

    @Override
    public void onBackPressed() {
        // Returning 1 even without a save makes AccountActivity reload the account whenever this
        // screen is left with back.
        setResult(1);
        finish();
    }
}
