/*
 * Fixes the startup order for subclasses: after the Unity activity is created, the layout is set,
 * then views, SDKs and listeners are set up through abstract hooks, in that order.
 */
package com.ralvevik.mi;

import android.os.Bundle;

/**
 * 封装一些Activity的初始化方法，子类必须重写
 */
public abstract class BaseActivity extends UnityPlayerActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getLayoutId());
        initView();
        initSdk();
        setListener();
    }

    /**
     * 获取Activity的布局id
     */
    abstract int getLayoutId();

    /**
     * 初始化View
     */
    abstract void initView();


    /**
     * 初始化一些sdk
     */
    abstract void initSdk();


    /**
     * 设置View的相应监听
     */
    abstract void setListener();

}
