/*
 * Four callback pairs: a PersonalRecord, an UploadRecord for uploads, a CommonRecord for the
 * headIcon pair, and a RealNameRecord. Every failure receives only a message string.
 */
package com.nordaro.mlpt.module.Iview;

import com.nordaro.mlpt.module.record.CommonRecord;
import com.nordaro.mlpt.module.record.PersonalRecord;
import com.nordaro.mlpt.module.record.RealNameRecord;
import com.nordaro.mlpt.module.record.UploadRecord;

public interface PersonalView {
    void personalSuccess(PersonalRecord personalRecord);
    void personalFail(String message);

    /**
     * This pair has the same signatures as the upload pair in OrderStatusView, so a class
     * implementing both interfaces serves both through one pair of methods.
     */
    void upLoadSuccess(UploadRecord updoadRecord);
    void upLoadFail(String message);

    void headIconSuccess(CommonRecord commonRecord);
    void headIconFail(String message);

    void realNameSuccess(RealNameRecord realNameRecord);
    void realNameFail(String message);



}
