// Stand-in for the QQ open SDK (com.tencent.connect): the user's QQ profile. No QQ server here, so
// the answer is an error: not signed in.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        listener.onError(new UiError(-1, "QQ is not available: not signed in", null));
    }
}
