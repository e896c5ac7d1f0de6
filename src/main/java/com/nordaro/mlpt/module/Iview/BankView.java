/*
 * Receives BankPresenter results: the Bank pair for selUserBankCard and the BankSave pair for
 * addUserBankCard; failures get only a message.
 */
package com.nordaro.mlpt.module.Iview;

import com.nordaro.mlpt.module.record.BankRecord;
import com.nordaro.mlpt.module.record.CommonRecord;

public interface BankView {
    void BankSuccess(BankRecord bankRecord);
    void BankFail(String message);

    void BankSaveSuccess(CommonRecord commonRecord);
    void BankSaveFail(String message);
}
