/*
 * Adapter from RxJava's four Observer callbacks to three abstract methods that subclasses fill in.
 * onSubscribe hands the Disposable to saveDisponse so that the subclass can keep it and cancel the
 * request later; onComplete does nothing.
 */
package com.nordaro.mlpt.login;

import com.nordaro.mlpt.bean.UserResultEntry;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a customer API reply: a reply with code 200 goes to onSucess, any other reply (its
 * msg) and any transport error go to onFailed.
 */
public abstract class RequestObserver<T> implements Observer<UserResultEntry<T>> {

    public abstract void saveDisponse(Disposable disposable);

    public abstract void onSucess(UserResultEntry<T> enty);

    public abstract void onFailed(String msg);

    @Override
    public void onSubscribe(Disposable d) {
        saveDisponse(d);
    }

    @Override
    public void onNext(UserResultEntry<T> enty) {
        if (enty.getCode() == 200) {
            onSucess(enty);
        } else {
            onFailed(enty.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        // String.valueOf turns a null message into the text "null" rather than passing null on.
        onFailed(String.valueOf(e.getMessage()));
    }

    @Override
    public void onComplete() {
    }
}
