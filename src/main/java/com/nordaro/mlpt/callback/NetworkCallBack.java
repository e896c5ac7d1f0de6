/*
 * Two-way result callback: onSucess receives the data, onFailed a message; AddAddressModel answers
 * each request through one of them.
 */
package com.nordaro.mlpt.callback;

public interface NetworkCallBack<T> {
    void onSucess(T data);

    void onFailed(String msg);
}
