/*
 * Fetches dictionary items by type, cancels an order with reasons, and confirms a cancellation,
 * all through the HttpUtil singleton, reporting to the CancelView given at construction. Every
 * method composes its Single with RxUtils.toSimpleSingle and subscribes an anonymous
 * SingleObserver that keeps no Disposable. A reply with state exactly "SUCCESS" goes to the
 * matching success callback. Any other reply passes its msg to the matching failure callback, and
 * a stream error passes a fixed message. The three methods share no state, so this class enforces
 * no order between them.
 */
package com.nordaro.mlpt.module.presenter;

import android.app.Activity;

import com.nordaro.mlpt.http.HttpUtil;
import com.nordaro.mlpt.http.RxUtils;
import com.nordaro.mlpt.module.Iview.CancelView;
import com.nordaro.mlpt.module.record.CancelOrderRecord;
import com.nordaro.mlpt.module.record.CancelRecord;
import com.nordaro.mlpt.module.record.CommonRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class CancelPresenter implements BasePresenter {
    private Activity activity;
    private CancelView iView;

    public CancelPresenter(Activity activity, CancelView iView) {
        this.activity = activity;
        this.iView = iView;
    }

    /**
     * Sends userCode and type unchanged. Results go through the Cancel pair.
     */
    public void getDictItemsByType(String userCode,String type){
        // A CancelRecord whose state is anything but "SUCCESS" reaches CancelFail carrying the
        // reply's own msg, not the fixed text.
        HttpUtil.getInstance().getDictItemsByType(userCode, type).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CancelRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CancelRecord value) {
                        if (value != null && value.getState().equals("SUCCESS")){
                            iView.CancelSuccess(value);
                        } else {
                            iView.CancelFail(value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.CancelFail("网络异常");
                    }
                });
    }

    /**
     * reason and otherReason are both sent exactly as given; this class neither requires one of
     * them nor chooses between them.
     */
    public void cancelOrderRunMan(String id,String userId,String reason,String otherReason){
        HttpUtil.getInstance().cancelOrderRunMan(id,userId,reason,otherReason).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CancelOrderRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CancelOrderRecord value) {
                        // Only an exact "SUCCESS" state hands the CancelOrderRecord to
                        // CancelOrderSuccess; every other state goes to CancelOrderFail with its
                        // msg.
                        if (value != null && value.getState().equals("SUCCESS")){
                            iView.CancelOrderSuccess(value);
                        } else {
                            iView.CancelOrderFail(value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.CancelOrderFail("网络异常");
                    }
                });
    }

    /**
     * Sends only id and userId, with no reasons, and answers through the CancelSure pair with a
     * plain CommonRecord.
     */
    public void cancelOrderRunManReal(String id,String userId){
        HttpUtil.getInstance().cancelOrderRunManReal(id,userId).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommonRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonRecord value) {
                        if (value != null && value.getState().equals("SUCCESS")){
                            iView.CancelSureSuccess(value);
                        } else {
                            iView.CancelSureFail(value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from this call reach CancelSureFail rather than the CancelOrder
                        // pair, so the view can tell which step failed.
                        iView.CancelSureFail("网络异常");
                    }
                });
    }
}
