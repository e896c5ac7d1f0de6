/*
 * Receives AccountPresenter results: the Account pair for userAcountRecord and the Amount pair for
 * withdrawal; failures get only a message.
 */
package com.nordaro.mlpt.module.Iview;

import com.nordaro.mlpt.module.record.AccountRecord;
import com.nordaro.mlpt.module.record.CommonRecord;

public interface AccountView {
    void AccountSuccess(AccountRecord accountRecord);
    void AccountFail(String message);

    void AmountSuccess(CommonRecord commonRecord);
    void AmountFail(String message);
}
