/*
 * Loads the list returned by getSelCanTakeOrders and submits pickup requests, reporting to the
 * ReceivingView given to the constructor. Both methods run their HttpUtil Single through
 * RxUtils.toSimpleSingle. A non-null record whose state equals "SUCCESS" goes to the Success
 * callback; otherwise its msg goes to the Fail callback, and onError sends the fixed "网络异常" text.
 * The two methods report through separate callback pairs, so a list result never reaches
 * OrderSuccess and a pickup result never reaches ReceivingSuccess.
 */
package com.nordaro.mlpt.module.presenter;

import android.app.Activity;

import com.nordaro.mlpt.http.HttpUtil;
import com.nordaro.mlpt.http.RxUtils;
import com.nordaro.mlpt.module.Iview.ReceivingView;
import com.nordaro.mlpt.module.record.CommonRecord;
import com.nordaro.mlpt.module.record.ReceivingRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class ReceivingPresenter implements com.nordaro.mlpt.module.presenter.BasePresenter {
    private Activity activity;
    private ReceivingView iView;

    public ReceivingPresenter(Activity activity, ReceivingView iView) {
        this.activity = activity;
        this.iView = iView;
    }



    /**
     * Longitude and latitude travel as strings exactly as given, with no parsing or range check
     * here, so their format is up to the caller; type is forwarded unchanged too.
     */
    public void selCanTakeOrders(String userId, String token, String longitude, String latitude, String type) {
        HttpUtil.getInstance().getSelCanTakeOrders(userId, token, longitude, latitude, type)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<ReceivingRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(ReceivingRecord receivingRecord) {
                        if (receivingRecord != null && receivingRecord.getState().equals("SUCCESS")) {
                            iView.ReceivingSuccess(receivingRecord);
                        } else {
                            iView.ReceivingFail(receivingRecord.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.ReceivingFail("网络异常");
                    }
                });
    }


    /*
   * 取货接口
   * */
    public void runManPickupOrder(String userId, String token, String orderCode, String type) {
        // orderCode and type are forwarded unchanged; the reply is a CommonRecord, the same type
        // that userIconUpload in PersonalPresenter receives.
        HttpUtil.getInstance().runManPickupOrder(userId, token, orderCode, type)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommonRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(CommonRecord record) {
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
