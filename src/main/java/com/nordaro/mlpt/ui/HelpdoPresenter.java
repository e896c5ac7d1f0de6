/*
 * Runs the screen's network requests and reports their results to one view. Each request method
 * takes an Observable from RetrofitUtils' apiService and passes it, with a RequestObserver, to
 * addCompositionDisposeable. That helper subscribes on the io scheduler, sends errors through
 * RetryWhenTimer(3), and delivers results on the Android main thread, so view callbacks run on the
 * UI thread. Each observer's saveDisponse adds the Disposable it receives to the shared
 * CompositeDisposable, and clearDisponse disposes that set. After that, RxJava disposes any newly
 * added Disposable at once, so the presenter should not be reused after clearing.
 */
package com.nordaro.mlpt.ui;

import android.text.TextUtils;
import android.util.Log;

import com.nordaro.mlpt.PayType;
import com.nordaro.mlpt.Utils.DialogShow;
import com.nordaro.mlpt.Utils.SharePreferenceUtils;
import com.nordaro.mlpt.Utils.ToastUtils;
import com.nordaro.mlpt.bean.GoodsItemsEntry;
import com.nordaro.mlpt.bean.OrderIdEntry;
import com.nordaro.mlpt.bean.PayEntry;
import com.nordaro.mlpt.bean.PriceEntry;
import com.nordaro.mlpt.bean.TaskOrderBean;
import com.nordaro.mlpt.bean.UserResultEntry;
import com.nordaro.mlpt.login.RequestObserver;
import com.nordaro.mlpt.retrofit.RetrofitUtils;
import com.nordaro.mlpt.retrofit.RetryWhenTimer;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class HelpdoPresenter implements HelpdoConstract.HelpdoPresenter {

    HelpdoConstract.HelpdoView baseView;
    CompositeDisposable compositeDisposable;
    private static final String TAG = "HelpdoPresenter";

    public HelpdoPresenter(HelpdoConstract.HelpdoView view) {

        this.baseView = view;
        // One container for every request's Disposable, so clearDisponse can cancel them all
        // together.
        compositeDisposable = new CompositeDisposable();

    }

    /**
     * Does nothing; requests start only when the view calls one of the query, upload or pay
     * methods.
     */
    @Override
    public void start() {

    }

    @Override
    public void queryPrice(int typeId, String km, int duration, int goodsId) {

        Log.d(TAG, "queryPrice: ");
        // getPrice takes its arguments in the order km, typeId, duration, goodsId, which differs
        // from this method's parameter order, so a change to either must keep the mapping.
        addCompositionDisposeable(RetrofitUtils.getInstance().apiService.getPrice(km,typeId,duration,goodsId),new RequestObserver<PriceEntry>() {

            @Override
            public void saveDisponse(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onSucess(UserResultEntry<PriceEntry> enty) {
                Log.d("RequestObserver", "onSucess: 11111 enty= "+enty.toString());
                baseView.showPrice(enty.getData());
                Log.d("RequestObserver", "totalMoney"+ String.valueOf(enty.getData()));
            }

            @Override
            public void onFailed(String msg) {
                Log.d("RequestObserver", "onFailed: msg= "+msg);
                // On failure the server or error message is shown to the user as a toast.
                baseView.showToast(msg);
            }
        });

    }

    @Override
    public void uploadOrderInfo(TaskOrderBean orderInfo) {

        Log.d(TAG, "uploadOrderInfo: orderBean= "+orderInfo.toString());
        Log.d(TAG, "uploadOrderInfo: proviceId= "+orderInfo.getProviceId());

        // If the stored proviceCode is null or empty, no request is made and a long toast asks the
        // user to choose the address again. The stored code, not orderInfo's provice id, is what
        // the request sends as the province value.
        if(SharePreferenceUtils.getString("proviceCode")==null || TextUtils.isEmpty(SharePreferenceUtils.getString("proviceCode"))){

            ToastUtils.showLongToast("地址获取异常，请重新选择地址");
            return;
        }

        //向后台服务器端提交订单信息
        addCompositionDisposeable(RetrofitUtils.getInstance().apiService.releaseTask(orderInfo.getTaskId(),
                orderInfo.getTypeId(), orderInfo.getGoodsId(),
                orderInfo.getKm(), orderInfo.getFromAddress(),orderInfo.getFromAddressDetail(),
                orderInfo.getFromAddressName(),orderInfo.getFromAddressMobile(),
                orderInfo.getFromLng(), orderInfo.getFromLat(),
                 SharePreferenceUtils.getString("proviceCode"),orderInfo.getAreaId(),
                orderInfo.getToAddress(), orderInfo.getToAddressDetail(),orderInfo.getToAddressName(),orderInfo.getToAddressMobile(),
                 orderInfo.getToLng(), orderInfo.getToLat(), orderInfo.getTime(),
                orderInfo.getGoodsPrice(), orderInfo.getDesc(),orderInfo.getTip(),orderInfo.getServe(),orderInfo.getServiceCost(),orderInfo.getDuration()), new RequestObserver< OrderIdEntry>() {

            @Override
            public void saveDisponse(Disposable d) {

                 compositeDisposable.add(d);
                 // Progress is shown when saveDisponse receives the disposable, and both onSucess
                 // and onFailed hide it, so each of those paths must keep its cancelProgress call.
                 baseView.showProgress();
            }

            @Override
            public void onSucess(UserResultEntry<OrderIdEntry> enty) {
                Log.d("RequestObserver", "onSucess: entry111= "+ String.valueOf(enty.getData())+" "+enty.toString());

                OrderIdEntry orderEntry = enty.getData();
                orderEntry.setTypeId(enty.getData().getTypeId());

                // Hands the created order entry to the view, then hides the progress indicator.
                baseView.getOrderId(orderEntry);

                baseView.cancelProgress();
            }

            @Override
            public void onFailed(String msg) {

                baseView.showToast(msg);
                baseView.cancelProgress();
            }
        });

    }

    @Override
    public void dopay(String orderId, String payType) {

        Log.d(TAG, "dopay: ");

        addCompositionDisposeable(RetrofitUtils.getInstance().apiService.dopay (orderId,payType), new RequestObserver<PayEntry>() {
            @Override
            public void saveDisponse(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onSucess(UserResultEntry<PayEntry> enty) {
                Log.d("RequestObserver", "onSucess: entry= "+enty.toString());
                //调取微信付款
                if(payType.equals(PayType.wechat.name())){
                    baseView.goToWechatPay(enty.getData());
                    //调取余额付款
                }else if(payType.equals(PayType.money.name())){

                    baseView.goToAccount();
                    //调取支付宝付款
                }else if(payType.equals(PayType.ali.name())){

                    baseView.goToZhihubao(enty.getData());
                }
                // DialogShow.cancel runs on both success and failure; this presenter never opens
                // that dialog itself.
                DialogShow.cancel();
            }

            @Override
            public void onFailed(String msg) {
                DialogShow.cancel();
                baseView.showToast(msg);
                Log.d("RequestObserver", "onFailed: msg= "+msg);
            }
        });


    }


    @Override
    public void clearDisponse() {

        // The isDisposed check makes repeat calls do nothing. dispose cancels every tracked
        // request and marks the container as disposed.
        if(compositeDisposable!=null){

            if(!compositeDisposable.isDisposed()){
                compositeDisposable.dispose();
                compositeDisposable.clear();
            }
        }

    }

    @Override
    public void queryGoodsItems(int typeId) {

        addCompositionDisposeable(RetrofitUtils.getInstance().apiService.getType(typeId), new RequestObserver<ArrayList<GoodsItemsEntry>>() {
            @Override
            public void saveDisponse(Disposable d) {

                compositeDisposable.add(d);
            }

            @Override
            public void onSucess(UserResultEntry<ArrayList<GoodsItemsEntry>> enty) {

                // Logs the whole list before the view gets it.
                Log.d("RequestObserver", "onSucess: entry= "+String.valueOf(enty.getData()));

                baseView.showGoodsItem(enty.getData());
            }

            // Failures of the goods query are only logged; the view gets no toast and no callback.
            @Override
            public void onFailed(String msg) {
                Log.d("RequestObserver", "onFailed: msg= "+msg);

            }
        });


    }

    /**
     * Takes a raw Observable and Observer, so the compiler does not check that the observer's data
     * type matches the response. Errors go first to RetryWhenTimer(3), which decides whether to
     * subscribe again before the observer sees a failure.
     */
    public void addCompositionDisposeable(Observable observable , Observer observer){

        observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWhenTimer(3))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

}
