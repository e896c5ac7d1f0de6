/*
 * Two callback pairs: Receiving delivers a ReceivingRecord and Order only a CommonRecord; each
 * failure receives a message string.
 */
package com.nordaro.mlpt.module.Iview;

import com.nordaro.mlpt.module.record.CommonRecord;
import com.nordaro.mlpt.module.record.ReceivingRecord;

public interface ReceivingView {
    void ReceivingSuccess(ReceivingRecord receivingRecord);
    void ReceivingFail(String message);

    void OrderSuccess(CommonRecord commonRecord);
    void OrderFail(String message);
}
