/*
 * Handles two message requests: getUserMsg fetches a MessageRecord for a token and msgType, and
 * userMsgRead sends a single message id. Each has its own success/fail pair on MessageView. A
 * reply counts as success only when its state is exactly "SUCCESS".
 */
package com.nordaro.mlpt.module.presenter;

import android.app.Activity;

import com.nordaro.mlpt.http.HttpUtil;
import com.nordaro.mlpt.http.RxUtils;
import com.nordaro.mlpt.module.Iview.MessageView;
import com.nordaro.mlpt.module.record.CommonRecord;
import com.nordaro.mlpt.module.record.MessageRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class MessagePresenter implements BasePresenter {
    private Activity activity;
    private MessageView iView;

    public MessagePresenter(Activity activity, MessageView iView) {
        this.activity = activity;
        this.iView = iView;
    }

    /**
     * msgType is forwarded unchanged. Two calls with different types both report through
     * MessageSuccess, so the view must track which request a given result belongs to.
     */
    public void getUserMsg(String token, String msgType) {
        HttpUtil.getInstance().getUserMsg(token, msgType).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<MessageRecord>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(MessageRecord record) {
                if (record != null && record.getState().equals("SUCCESS")) {

                    iView.MessageSuccess(record);

                } else {

                    iView.MessageFail(record.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                iView.MessageFail("网络异常");
            }
        });
    }

    /**
     * Reports through the userMsgRead callbacks, not the Message ones, so a failure here never
     * looks like a failed list load. Nothing here reloads the list after success; that is left to
     * the view.
     */
    public void userMsgRead(String token, String id) {
        HttpUtil.getInstance().userMsgRead(token, id).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<CommonRecord>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(CommonRecord record) {
                if (record != null && record.getState().equals("SUCCESS")) {

                    iView.userMsgReadSuccess(record);

                } else {

                    iView.userMsgReadFail(record.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                iView.userMsgReadFail("网络异常");
            }
        });
    }
}
