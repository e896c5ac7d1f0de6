/*
 * Untyped success and failure callbacks, used by LoginModel.thirdLogin.
 */
package com.nordaro.mlpt.login;

public interface LoginCallBack {

    void onSucess(Object o);

    void onFailed(Object o);
}
