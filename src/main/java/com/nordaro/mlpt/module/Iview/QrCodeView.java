/*
 * One callback pair whose success side receives a BankRecord; its failure side receives a message
 * string.
 */
package com.nordaro.mlpt.module.Iview;

import com.nordaro.mlpt.module.record.BankRecord;

public interface QrCodeView {
    void QrCodeRunSuccess(BankRecord bankRecord);
    void QrCodeRunFail(String message);
}
