/*
 * Three callback pairs fed by CancelPresenter: Cancel for getDictItemsByType, CancelOrder for
 * cancelOrderRunMan, and CancelSure for cancelOrderRunManReal. Each failure callback receives only
 * a message string.
 */
package com.nordaro.mlpt.module.Iview;

import com.nordaro.mlpt.module.record.CancelOrderRecord;
import com.nordaro.mlpt.module.record.CancelRecord;
import com.nordaro.mlpt.module.record.CommonRecord;

public interface CancelView {
    void CancelSuccess(CancelRecord cancelRecord);
    void CancelFail(String message);

    void CancelOrderSuccess(CancelOrderRecord cancelOrderRecord);
    void CancelOrderFail(String message);

    void CancelSureSuccess(CommonRecord commonRecord);
    void CancelSureFail(String message);
}
