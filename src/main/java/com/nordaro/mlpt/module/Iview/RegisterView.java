/*
 * Three callback pairs carrying a RegisRecord, a LoginRecord and an SmsRecord, with failures
 * receiving a message. The Login and Sms pairs share their signatures with LoginView and
 * ForgetView.
 */
package com.nordaro.mlpt.module.Iview;

import com.nordaro.mlpt.module.record.LoginRecord;
import com.nordaro.mlpt.module.record.RegisRecord;
import com.nordaro.mlpt.module.record.SmsRecord;

public interface RegisterView {
    void registerSuccess(RegisRecord registerRecord);
    void registerFail(String message);

    void LoginSuccess(LoginRecord loginRecord);
    void LoginFail(String message);

    void SmsSuccess(SmsRecord smsRecord);
    void SmsFail(String message);
}
