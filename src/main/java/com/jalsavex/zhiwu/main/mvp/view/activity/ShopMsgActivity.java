/*
 * Activity whose only behavior is naming its layout resource; it overrides the view, data and
 * listener setup hooks with empty bodies.
 */
package com.jalsavex.zhiwu.main.mvp.view.activity;

import com.jalsavex.lib_core.mvp.view.BaseActivity;
import com.jalsavex.zhiwu.R;

public class ShopMsgActivity extends BaseActivity {

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_msg;
    }

    @Override
    public void initData() {

    }


    @Override
    public void initListener() {

    }
}
