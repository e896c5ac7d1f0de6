/*
 * One callback pair: a LevelRecord on success, a message string on failure.
 */
package com.nordaro.mlpt.module.Iview;

import com.nordaro.mlpt.module.record.LevelRecord;

public interface LevelView {
    void LevelSuccess(LevelRecord levelRecord);
    void LevelFail(String message);
}
