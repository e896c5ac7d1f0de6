/*
 * One callback pair: a ReceivingRecord on success, a message string on failure.
 */
package com.nordaro.mlpt.module.Iview;

import com.nordaro.mlpt.module.record.ReceivingRecord;

public interface OrderView {
    void OrderSuccess(ReceivingRecord receivingRecord);
    void OrderFail(String message);
}
