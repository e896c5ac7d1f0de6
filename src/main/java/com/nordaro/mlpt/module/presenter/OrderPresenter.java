/*
 * Fetches a ReceivingRecord through HttpUtil.selMyTakeOrders and reports it to OrderView.
 * OrderSuccess receives the record on an exact "SUCCESS" state; OrderFail receives the server msg
 * or the fixed error text.
 */
package com.nordaro.mlpt.module.presenter;

import android.app.Activity;

import com.nordaro.mlpt.http.HttpUtil;
import com.nordaro.mlpt.http.RxUtils;
import com.nordaro.mlpt.module.Iview.OrderView;
import com.nordaro.mlpt.module.record.ReceivingRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class OrderPresenter implements BasePresenter {
    private Activity activity;
    private OrderView iView;

    public OrderPresenter(Activity activity, OrderView iView) {
        this.activity = activity;
        this.iView = iView;
    }

    /**
     * Takes nothing but the token, so the result list is chosen by the server for that token
     * alone.
     */
    public void selMyTakeOrders(String token) {
        HttpUtil.getInstance().selMyTakeOrders(token).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<ReceivingRecord>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(ReceivingRecord record) {
                if (record != null && record.getState().equals("SUCCESS")) {

                    iView.OrderSuccess(record);

                } else {

                    iView.OrderFail(record.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                iView.OrderFail("网络异常");
            }
        });
    }
}
