/*
 * Five callback pairs. Order state arrives as an OrderStateRecord, and an upload is answered with
 * an UploadRecord. Three actions (sendComplet, takeObjImg, takeObjImgBefore) are answered with
 * only a CommonRecord. Every failure callback takes only a message string.
 */
package com.nordaro.mlpt.module.Iview;

import com.nordaro.mlpt.module.record.CommonRecord;
import com.nordaro.mlpt.module.record.OrderStateRecord;
import com.nordaro.mlpt.module.record.UploadRecord;

public interface OrderStatusView {
    void orderStatusSuccess(OrderStateRecord orderStateRecord);
    void orderStatusFail(String message);

    void sendCompletSuccess(CommonRecord commonRecord);
    void sendCompletFail(String message);

    void takeObjImgSuccess(CommonRecord commonRecord);
    void takeObjImgFail(String message);

    void takeObjImgBeforeSuccess(CommonRecord commonRecord);
    void takeObjImgBeforeFail(String message);

    void upLoadSuccess(UploadRecord uploadRecord);
    void upLoadFail(String message);
}
