/*
 * Declares the lifecycle steps a fragment implements: choosing its layout, initialising, building
 * views, and loading or refreshing data.
 */
package com.nordaro.mlpt.ui.fragment;

public interface InitFrag {
    void setLayoutId();
    void init();
    void initView();
    void initData();
    void loadData();
    void freshData();
}
