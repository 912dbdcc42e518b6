/*
 * A base for services that are started rather than bound: on create it builds the presenter and
 * then loads data, and errors show as short toasts.
 */
package com.jalsavex.lib_core.mvp.view;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

/**
 * A started service with a presenter: initPresenter, then initData, on create.
 */
public abstract class BaseService<P> extends Service {
    public P presenter;

    @Override
    public void onCreate() {
        super.onCreate();
        initPresenter();
        initData();
    }

    public abstract void initPresenter();

    public abstract void initData();

    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service can only be started.
        return null;
    }
}
