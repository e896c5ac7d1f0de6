/*
 * A lazily created singleton that runs QQ login through the shared BaseApplication.mTencentQQ
 * instance and reports the outcome through a LoginCallBack. getInstance checks instance again
 * inside the class lock, so two threads passing the first null check together still create only
 * one object.
 */
package com.nordaro.mlpt.login;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.nordaro.mlpt.BaseApplication;
import com.nordaro.mlpt.bean.QQLoginResultEntry;

public class LoginModel {

   public static LoginModel instance;
   Tencent mQQTencent;
   Context mContext;
    UserInfo userInfo;
    QQToken qqToken;
    Gson mCommonGson;
    QQLoginResultEntry qqLoginResultEntry;

   private LoginModel(){
       mCommonGson=new Gson();
   }

    public static LoginModel getInstance() {
        if (instance == null) {
            synchronized (LoginModel.class) {
                if (instance == null) {
                    instance = new LoginModel();
                }
            }
        }

        return instance;
    }

    /**
     * On success, the string form of the SDK result is parsed as JSON into a
     * QualityLoginResultEntry-free QQLoginResultEntry, kept in qqLoginResultEntry and passed to
     * onSucess. An error passes the UiError to onFailed, and a cancel passes null, so a null
     * failure argument means the user cancelled.
     */
    public void thirdLogin(Activity context,final LoginCallBack loginCallBack){
        BaseApplication.mTencentQQ.login(context, "all", new IUiListener() {
            @Override
            public void onComplete(Object o) {
                Log.d("loginModel", "onComplete");
                qqLoginResultEntry = mCommonGson.fromJson(o.toString(), QQLoginResultEntry.class);
                loginCallBack.onSucess(qqLoginResultEntry);
            }

            @Override
            public void onError(UiError uiError) {
                loginCallBack.onFailed(uiError);
            }

            @Override
            public void onCancel() {
                loginCallBack.onFailed(null);
            }
        });
    }


}
