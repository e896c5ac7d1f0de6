/*
 * Result callback whose success carries two values at once and whose failure carries a message.
 */
package com.nordaro.mlpt.callback;

public interface onRquest3<A, B> {
    void onSucess(A first, B second);

    void onFailed(String msg);
}
