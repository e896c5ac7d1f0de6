/*
 * One callback pair: a MiRecord on success, a message string on failure.
 */
package com.nordaro.mlpt.module.Iview;

import com.nordaro.mlpt.module.record.MiRecord;

public interface MiView {
    void MiSuccess(MiRecord miRecord);
    void MiFail(String message);
}
