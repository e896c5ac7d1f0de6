/*
 * Turns the home screen's actions into API calls and reports each result to the QishouHomeView
 * given in the constructor. Home data goes to updateUI, a fetched order to showQdPopWindow, and a
 * confirmed status change to showUpdateQsStatus; home or status errors go to showLoginToast. Each
 * request is subscribed on the io scheduler and observed on the main thread, so view callbacks run
 * on the UI thread. Only the home page subscriptions are collected in compositeDisposable, which
 * the screen clears on destroy.
 */
package com.nordaro.mlpt.qishou.ui.activity;

import android.util.Log;

import com.nordaro.mlpt.Utils.SharePreferenceUtils;
import com.nordaro.mlpt.Utils.Utils;
import com.nordaro.mlpt.bean.QishouIndexEntry;
import com.nordaro.mlpt.bean.QishouOrderEntry;
import com.nordaro.mlpt.bean.UserResultEntry;
import com.nordaro.mlpt.login.RequestObserver;
import com.nordaro.mlpt.qishou.ui.QishouConstract;
import com.nordaro.mlpt.qishou.utils.QishouSpType;
import com.nordaro.mlpt.retrofit.RetrofitUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class QishouHomePresenter implements QishouConstract.QishouHomePresenter {
    QishouConstract.QishouHomeView qishouHomeView;
    private String orderId;
    /**
     * Collects the home page subscriptions through saveDisponse, so clearDisponse can cancel them
     * together.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public QishouHomePresenter( QishouConstract.QishouHomeView qishouHomeView) {
        this.qishouHomeView = qishouHomeView;
    }

    @Override
    public void start() {

    }

    @Override
    public void requestHomePage() {
        // The saved login token and the current timestamp go with each home page request.
        String token = SharePreferenceUtils.getString(QishouSpType.token.name());
        addCompositionDisposeable(RetrofitUtils.getInstance().apiService.getQishouIndexInfo(token, Utils.getTIMESTAMP()), new RequestObserver<QishouIndexEntry>() {
            @Override
            public void saveDisponse(Disposable disposable) {
                compositeDisposable.add(disposable);
            }

            @Override
            public void onSucess(UserResultEntry<QishouIndexEntry> enty) {
                //配置页面数据
                Log.d("RequestObserver", "onSucess: entry= "+enty.toString());
                // The data may be null; updateUI leaves the screen unchanged in that case.
                qishouHomeView.updateUI(enty.getData());
            }

            @Override
            public void onFailed(String msg) {
                Log.d("RequestObserver", "onFailed: msg= "+msg);
                qishouHomeView.showLoginToast(msg);
            }
        });
    }

    /** Disposes the home page requests still in flight; the screen calls it when destroyed. */
    public void clearDisponse() {
        // clear() rather than dispose(), so the same composite still accepts later subscriptions.
        compositeDisposable.clear();
    }

    @Override
    public void getOrderInfo(String orderId) {
       SharePreferenceUtils.getString(QishouSpType.token.name());
        Log.d("GTIntentService", "orderIdding"+orderId);
        addCompositionDisposeable(RetrofitUtils.getInstance().apiService.getTask(orderId),
                new RequestObserver<QishouOrderEntry>() {
                    @Override
                    public void saveDisponse(Disposable disposable) {

                    }

                    @Override
                    public void onSucess(UserResultEntry<QishouOrderEntry> enty) {
                        Log.d("RequestObserver", "onSucess: entry= "+enty.toString());
                        qishouHomeView.showQdPopWindow(enty.getData());
                    }

                    @Override
                    public void onFailed(String msg) {
                        Log.d("RequestObserver", "onFailed: "+msg);
                    }
                });


    }


    @Override
    public void updateQsStatus(int status) {
        // A raw RequestObserver is used, and the response body is not read.
        addCompositionDisposeable(RetrofitUtils.getInstance().apiService.open(status), new RequestObserver() {
            @Override
            public void saveDisponse(Disposable disposable) {

            }

            @Override
            public void onSucess(UserResultEntry enty) {
                // Reports the status that was requested, not a value from the response. Example:
                // updateQsStatus(0) succeeds, so showUpdateQsStatus(0) runs and the view stops the
                // location uploads.
                qishouHomeView.showUpdateQsStatus(status);
            }

            @Override
            public void onFailed(String msg) {
                qishouHomeView.showLoginToast(msg);
            }
        });
    }


    public void addCompositionDisposeable(Observable observable, Observer observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
