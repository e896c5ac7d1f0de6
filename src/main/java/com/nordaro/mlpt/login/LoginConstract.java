/*
 * Groups the login screens' MVP contract: one Presenter type and several view interfaces that each
 * take it through BaseView<Presenter>, which is where setPresenter comes from. View carries the
 * full set of login callbacks, while WechatView, SettingPwdView and RememberPwdView each carry
 * only the result callbacks of one flow.
 */
package com.nordaro.mlpt.login;

import com.nordaro.mlpt.BasePresenter;
import com.nordaro.mlpt.BaseView;
import com.nordaro.mlpt.bean.ThirdLoginRequestEnty;
import com.nordaro.mlpt.bean.UserLoginEnty;
import com.nordaro.mlpt.bean.UserResultEntry;

public interface LoginConstract {

    public interface View extends BaseView<Presenter> {

        void showLoading();

        void hideLoading();

        void isBindPhoneNumber(boolean bind);

        void loginSucess(UserResultEntry userResultEntry);

        void loginFaid(String errorMsg);

        void numberGetCodeSucess(UserResultEntry userResultEntry);

        void numberGetCodeFailed(String msg);
    }

    public interface Presenter extends BasePresenter {
        /**
         * type names the flow; the activities in this package pass msgLogin.
         */
        void isBindPhoneNumber(String phoneNumber, String type);

        void pwdLogin(String phoneNumber, String phonePwd);

        void userLogin(UserLoginEnty userLoginEnty);

        void setUserPwd(String userPwd);
        /**
         * Both third-party logins take the same request object; LoginActivity fills it with device
         * id, openid, profile fields and type qq before calling the QQ variant.
         */
        void threeThirdQQLogin(ThirdLoginRequestEnty mThirdLoginRequestEnty);
        void threeThirdWechatLogin(ThirdLoginRequestEnty mThirdLoginRequestEnty);

    }

    public interface WechatView extends BaseView<Presenter> {
        void loginSucess(UserResultEntry userResultEntry);

        void loginFaid(String errorMsg);

    }


    public interface SettingPwdView extends BaseView<Presenter> {

        void onSettingPwdSucess(UserResultEntry userResultEntry);

        void onSettingPwdFailed(String msg);

    }

    public interface RememberPwdView extends BaseView<Presenter>{
        void numberGetCodeSucess(UserResultEntry userResultEntry);

        void numberGetCodeFailed(String msg);
    }
}
