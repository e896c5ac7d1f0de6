/*
 * Generic view contract: the presenter of type T is handed in through setPresenter.
 */
package com.nordaro.mlpt;

/**
 * mwV基类
 *
 */

public interface BaseView<T> {

    void setPresenter(T presenter);
}
