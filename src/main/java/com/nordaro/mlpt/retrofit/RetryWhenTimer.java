/*
 * Retry policy for RxJava retryWhen that counts the failures seen by one subscription.
 */
package com.nordaro.mlpt.retrofit;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/** For retryWhen: resubscribes after a failure, one second later, up to maxRetries times. */
public class RetryWhenTimer implements Function<Observable<Throwable>, ObservableSource<?>> {
    private final int maxRetries;

    public RetryWhenTimer(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        // The count is an array so the lambda can change it. It is made anew on each apply call,
        // so each retryWhen subscription starts from zero.
        int[] retries = {0};
        // With maxRetries 2, failures one and two each wait a second and resubscribe, and failure
        // three passes its error on. With maxRetries 0, every error passes on at once.
        return errors.flatMap(e -> ++retries[0] <= maxRetries
                ? Observable.timer(1, TimeUnit.SECONDS)
                : Observable.error(e));
    }
}
