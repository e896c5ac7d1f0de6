package com.nordaro.mlpt;

/**
 * mwP基类
 *
 */

public interface BasePresenter {

    /**
     * 一些初始化操作在这里执行
     */
    void start();
}
