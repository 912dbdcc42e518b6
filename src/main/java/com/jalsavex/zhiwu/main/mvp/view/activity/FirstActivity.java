/*
 * On any key release, opens MainActivity with a right-push animation and closes itself; data,
 * presenter and view setup do nothing.
 */
package com.jalsavex.zhiwu.main.mvp.view.activity;

import android.content.Intent;
import android.view.KeyEvent;

import com.jalsavex.lib_core.mvp.view.BaseActivity;
import com.jalsavex.zhiwu.R;

public class FirstActivity extends BaseActivity
{
    @Override
    public void initData() {
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_first;
    }

    @Override
    public void initView() {
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The custom transition is set after startActivity and finish so it replaces the default
        // animation; the key event still goes to the superclass afterwards.
        startActivity(new Intent(this, MainActivity.class));
        finish();
        overridePendingTransition(R.anim.anim_push_right_in, R.anim.anim_push_right_out);

        return super.onKeyUp(keyCode, event);
    }
}
