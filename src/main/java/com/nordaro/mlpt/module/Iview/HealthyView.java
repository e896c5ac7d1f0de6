/*
 * Result pair for HealthyPresenter.addRunManHealthy, delivering a CommonRecord on success and
 * otherwise a message string.
 */
package com.nordaro.mlpt.module.Iview;

import com.nordaro.mlpt.module.record.CommonRecord;

public interface HealthyView {
    void HealthySuccess(CommonRecord commonRecord);
    void HealthyFail(String message);
}
