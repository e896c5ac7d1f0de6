/*
 * One callback pair: a LoginRecord on success, a message string on failure.
 */
package com.nordaro.mlpt.module.Iview;

import com.nordaro.mlpt.module.record.LoginRecord;

public interface LoginView {
    void LoginSuccess(LoginRecord loginRecord);
    void LoginFail(String message );
}
