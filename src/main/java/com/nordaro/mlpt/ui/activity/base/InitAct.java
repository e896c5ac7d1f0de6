package com.nordaro.mlpt.ui.activity.base;

/**
 * BaseActivity.onCreate calls setThemeAndLayoutId, init, initView and initData in that order.
 * loadData and freshData are not called there.
 */
public interface InitAct {
    void setThemeAndLayoutId();//设置主题及布局Id

    void init();// 初始化相关工作，如初始化数据类，但不包含有数据依赖的初始化

    void initData();// 初始化并使用一些数据，即初始化那些和setContent有依赖之处的内容

    void initView();// 控件监听相关初始化

    void loadData(); //如网络请求数据等

    void freshData(); //数据或者控件状态的刷新

}
