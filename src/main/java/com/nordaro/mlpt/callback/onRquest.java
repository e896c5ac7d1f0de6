/*
 * Result callback shaped like NetworkCallBack: data on success, a message on failure.
 */
package com.nordaro.mlpt.callback;

public interface onRquest<T> {
    void onSucess(T data);

    void onFailed(String msg);
}
