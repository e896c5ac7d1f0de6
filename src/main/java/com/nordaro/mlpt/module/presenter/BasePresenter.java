/*
 * Declares no methods; the presenters here implement it raw, without supplying T.
 */
package com.nordaro.mlpt.module.presenter;

public interface BasePresenter<T> {
}
