/*
 * One callback pair: a CommonRecord on success, only a message string on failure.
 */
package com.nordaro.mlpt.module.Iview;

import com.nordaro.mlpt.module.record.CommonRecord;

public interface LoginOutView {
    void LoginOutSuccess(CommonRecord commonRecord);
    void LoginOutFail(String message);
}
