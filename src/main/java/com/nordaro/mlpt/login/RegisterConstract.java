/*
 * View callbacks for registration, which LoginPresenter.isBindPhoneNumber uses when the type is
 * neither "msgLogin" nor "msgFindPwd".
 */
package com.nordaro.mlpt.login;

import com.nordaro.mlpt.BasePresenter;
import com.nordaro.mlpt.BaseView;
import com.nordaro.mlpt.bean.UserResultEntry;

/**
 * 注册
 */
public interface RegisterConstract {
    interface View extends BaseView<BasePresenter> {
        //验证手机号成功，可以发送验证码了
        void onVerificationSucess(UserResultEntry userResultEntry);
        //验证手机号失败，不可以发送验证码了
        void onVerificationFailed(String msg);
    }
}
