package com.jalsavex.lib_core.mvp.view;

import android.app.Activity;
import android.os.Bundle;

/**
 * Sets the layout, then runs the screen's hooks in order: presenter, views, data, listeners.
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initPresenter();
        initView();
        initData();
        initListener();
    }

    public abstract int getLayoutId();

    public void initPresenter() {
    }

    public abstract void initView();

    public abstract void initData();

    public void initListener() {
    }
}
