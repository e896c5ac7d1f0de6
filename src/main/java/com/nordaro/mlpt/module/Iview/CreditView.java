/*
 * Result pair for CreditPresenter.userXinyongRecord, delivering either a CreditRecord or a failure
 * message.
 */
package com.nordaro.mlpt.module.Iview;

import com.nordaro.mlpt.module.record.CreditRecord;

public interface CreditView {
    void CreditSuccess(CreditRecord creditRecord);
    void CreditFail(String message);
}
