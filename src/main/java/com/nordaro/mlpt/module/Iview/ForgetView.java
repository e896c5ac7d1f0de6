/*
 * Result pairs for ForgetPresenter: the forget pair for forgetPwd and the Sms pair for getCode;
 * failures get a message string.
 */
package com.nordaro.mlpt.module.Iview;

import com.nordaro.mlpt.module.record.ForgetRecord;
import com.nordaro.mlpt.module.record.SmsRecord;

public interface ForgetView {
    void forgetSuccess(ForgetRecord forgetRecord);
    void forgetFail(String message);

    void SmsSuccess(SmsRecord smsRecord);
    void SmsFail(String message);
}
