/*
 * Six home-screen requests share one pattern. Each method passes its arguments to the matching
 * HttpUtil call, composes the result with RxUtils.toSimpleSingle and subscribes an anonymous
 * SingleObserver. A reply whose state is exactly "SUCCESS" goes to the view's success callback;
 * any other state goes to the fail callback with the server's msg. Errors from the Single reach
 * the same fail callback with a fixed message. The presenter keeps no per-request state, so calls
 * are independent and any order between them is up to the caller.
 */
package com.nordaro.mlpt.module.presenter;

import android.app.Activity;

import com.nordaro.mlpt.http.HttpUtil;
import com.nordaro.mlpt.http.RxUtils;
import com.nordaro.mlpt.module.Iview.HomeView;
import com.nordaro.mlpt.module.record.CommonRecord;
import com.nordaro.mlpt.module.record.EndListenOrderRecord;
import com.nordaro.mlpt.module.record.HomeFirstRecord;
import com.nordaro.mlpt.module.record.HomeRecord;
import com.nordaro.mlpt.module.record.StartListenOrderRecord;
import com.nordaro.mlpt.module.record.UpDataRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class HomePresenter implements BasePresenter {
    private Activity activity;
    /**
     * Every result of every request in this class is delivered to this view, and it is held for as
     * long as the presenter lives.
     */
    private HomeView iView;

    /**
     * Both references are stored as given with no null check, so a null iView only fails later,
     * when the first reply or error arrives.
     */
    public HomePresenter(Activity activity, HomeView iView) {
        this.activity = activity;
        this.iView = iView;
    }

    /**
     * Sends only the token. The whole HomeFirstRecord is handed to homeFirstSuccess, so the view
     * reads whatever fields it needs from it.
     */
    public void getHomeDataOnce(String token) {
        HttpUtil.getInstance().getHomeDataOnce(token).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<HomeFirstRecord>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(HomeFirstRecord record) {
                // The comparison is exact and case-sensitive. A state of "SUCCESS" reaches
                // homeFirstSuccess, while "success" or "FAIL" both take the else branch with
                // record.getMsg().
                if (record != null && record.getState().equals("SUCCESS")) {

                    iView.homeFirstSuccess(record);

                } else {

                    iView.homeFirstFail(record.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                // RxJava calls onError instead of onSuccess for any error the Single signals, so
                // each request ends in exactly one of the two callbacks. All such errors share one
                // fixed message, so the view cannot tell causes apart from the text.
                iView.homeFirstFail("网络异常");
            }
        });
    }

    /**
     * Same shape as getHomeDataOnce, but it yields a HomeRecord and reports through
     * homeSuccess/homeFail, so the view can tell the two loads apart by callback.
     */
    public void homeData(String token) {
        HttpUtil.getInstance().homeData(token).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<HomeRecord>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(HomeRecord record) {
                if (record != null && record.getState().equals("SUCCESS")) {

                    iView.homeSuccess(record);

                } else {

                    iView.homeFail(record.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                iView.homeFail("网络异常");
            }
        });
    }

    /**
     * Latitude and longitude travel as strings and are forwarded without formatting, so the caller
     * fixes precision: "31.2304" goes out exactly as given. vehicleCodeB is forwarded unchanged as
     * well.
     */
    public void startListenOrder(String token,
                                 String orderId,
                                 String latitude,
                                 String longitude,
                                 String vehicleCodeB) {
        HttpUtil.getInstance().startListenOrder(token, orderId, latitude, longitude, vehicleCodeB).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<StartListenOrderRecord>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(StartListenOrderRecord record) {
                if (record != null && record.getState().equals("SUCCESS")) {

                    iView.orderListenSuccess(record);

                } else {

                    iView.orderListenFail(record.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                iView.orderListenFail("网络异常");
            }
        });
    }

    /**
     * Needs only token and orderId. The outcome reaches stopOrderListenSuccess or
     * stopOrderListenFail rather than the orderListen callbacks used by startListenOrder.
     */
    public void endListenOrder(String token,
                               String orderId) {
        HttpUtil.getInstance().endListenOrder(token, orderId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<EndListenOrderRecord>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(EndListenOrderRecord record) {
                if (record != null && record.getState().equals("SUCCESS")) {

                    iView.stopOrderListenSuccess(record);

                } else {

                    iView.stopOrderListenFail(record.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                iView.stopOrderListenFail("网络异常");
            }
        });
    }

    /**
     * orderTakeRunManId and holdReason are forwarded unchanged. The reply is a CommonRecord, the
     * same type that loginOut and userMsgRead receive.
     */
    public void hodeListenOrder(String token,
                                String orderId,
                                String orderTakeRunManId,
                                String holdReason) {
        HttpUtil.getInstance().hodeListenOrder(token, orderId, orderTakeRunManId, holdReason).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<CommonRecord>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(CommonRecord record) {
                if (record != null && record.getState().equals("SUCCESS")) {

                    iView.hodeListenOrderSuccess(record);

                } else {

                    iView.hodeListenOrderFail(record.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                iView.hodeListenOrderFail("网络异常");
            }
        });
    }
    /**
     * Looks up a config entry by id. The UpDataRecord is routed to updateSuccess/updateFail, so
     * the view's update callbacks are driven by this id lookup.
     */
    public void getConfigById(String token,
                                String id) {
        HttpUtil.getInstance().getConfigById(token, id).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<UpDataRecord>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(UpDataRecord record) {
                if (record != null && record.getState().equals("SUCCESS")) {

                    iView.updateSuccess(record);

                } else {

                    iView.updateFail(record.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                iView.updateFail("网络异常");
            }
        });
    }
}
