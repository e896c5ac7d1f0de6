/*
 * Loads a ListMyOrderRunManRecord for the token through HttpUtil.listMyOrderRunMan and hands it to
 * OrderFinishView. OrderFinishSuccess fires only on a state of exactly "SUCCESS"; OrderFinishFail
 * gets the server msg or the fixed error text.
 */
package com.nordaro.mlpt.module.presenter;

import android.app.Activity;

import com.nordaro.mlpt.http.HttpUtil;
import com.nordaro.mlpt.http.RxUtils;
import com.nordaro.mlpt.module.Iview.OrderFinishView;
import com.nordaro.mlpt.module.record.ListMyOrderRunManRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class OrderFinishPresenter implements BasePresenter {
    private Activity activity;
    private OrderFinishView iView;

    public OrderFinishPresenter(Activity activity, OrderFinishView iView) {
        this.activity = activity;
        this.iView = iView;
    }

    /**
     * Only the token is sent, so which orders come back depends entirely on what the server
     * associates with that token.
     */
    public void listMyOrderRunMan(String token) {
        HttpUtil.getInstance().listMyOrderRunMan(token).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<ListMyOrderRunManRecord>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(ListMyOrderRunManRecord record) {
                if (record != null && record.getState().equals("SUCCESS")) {

                    iView.OrderFinishSuccess(record);

                } else {

                    iView.OrderFinishFail(record.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                iView.OrderFinishFail("网络异常");
            }
        });
    }
}
