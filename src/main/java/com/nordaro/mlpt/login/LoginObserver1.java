/*
 * RxJava observer of UserResultEntry responses whose onNext does nothing; subclasses implement the
 * other Observer methods.
 */
package com.nordaro.mlpt.login;

import com.nordaro.mlpt.bean.UserResultEntry;

import io.reactivex.Observer;

public abstract class LoginObserver1<T> implements Observer<UserResultEntry<T>> {
    @Override
    public void onNext(UserResultEntry<T> tUserResultEntry) {

    }
}
