/*
 * Wraps three common-address calls behind NetworkCallBack. Each public method builds its
 * Observable and passes it to request, which runs it on an I/O thread, delivers on the main thread
 * and keeps the subscription in one CompositeDisposable. The list call answers with data and the
 * two write calls with the server's message. Call onDestory when the owner goes away so that
 * pending requests are disposed.
 */
package com.nordaro.mlpt.model;

import com.nordaro.mlpt.bean.AddressBean;
import com.nordaro.mlpt.bean.UserResultEntry;
import com.nordaro.mlpt.callback.NetworkCallBack;
import com.nordaro.mlpt.login.RequestObserver;
import com.nordaro.mlpt.retrofit.RetrofitUtils;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/** The customer's common addresses on the server: the list, a star on one of them, a new starred one. */
public class AddAddressModel {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void getCommonAddress(NetworkCallBack<ArrayList<AddressBean>> callBack) {
        // msgOnly is false, so the callback receives the ArrayList held in data.
        request(RetrofitUtils.getInstance().apiService.getCommonAddress(), callBack, false);
    }

    public void addCommonAddressCollection(String id, int type, NetworkCallBack<String> callBack) {
        request(RetrofitUtils.getInstance().apiService.addCommonAddressCollection(id, type), callBack, true);
    }

    public void addCollection(AddressBean bean, NetworkCallBack<String> callBack) {
        // Sends six fields of the bean in the order the service method takes them: address,
        // detail, latitude, longitude, province id and area.
        request(RetrofitUtils.getInstance().apiService.addCollection(bean.getAddress(), bean.getDetailAddress(),
                bean.getLatitude(), bean.getLongitude(), bean.getProviceId(), bean.getArea()), callBack, true);
    }

    /** Answers the data, or the server's message when msgOnly. */
    @SuppressWarnings("unchecked")
    private <T> void request(Observable<UserResultEntry<T>> observable, NetworkCallBack callBack, boolean msgOnly) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RequestObserver<T>() {
            @Override
            public void saveDisponse(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSucess(UserResultEntry<T> enty) {
                // The raw callBack type lets one method pass either a String message or the data,
                // so a mismatched callback type fails only at runtime.
                callBack.onSucess(msgOnly ? enty.getMsg() : enty.getData());
            }

            @Override
            public void onFailed(String msg) {
                callBack.onFailed(msg);
            }
        });
    }

    public void onDestory() {
        // clear disposes every pending request but keeps the container usable, so the model can
        // still issue requests afterwards.
        disposables.clear();
    }
}
