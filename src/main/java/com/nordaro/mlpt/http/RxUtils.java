/*
 * Stateless helper holding one static scheduler transform: subscribeOn decides where the request
 * runs, observeOn where its result is delivered.
 */
package com.nordaro.mlpt.http;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {
    /** Sends the request on an I/O thread and hands the reply to the main thread. */
    public static <T> Single<T> toSimpleSingle(Single<T> single) {
        return single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
