/*
 * Runs once per process start: it records itself as the reachable instance, hands itself to
 * AppCore, and fills AppState with the device's ANDROID_ID and the stored user id.
 */
package com.jalsavex.zhiwu.app;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import com.jalsavex.lib_core.app.AppCore;

import app.tv.base.config.AppState;
import app.update.PrefsStore;

import java.util.HashMap;
import java.util.Map;

public class MyApp extends Application {
    public static MyApp instance;
    public Context appContext;
    /**
     * The server's config pairs, key to value.
     */
    public Map<String, String> config = new HashMap<>();

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        AppCore.getInstance().application = this;
        AppState.deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Stays null until a user id has been stored under user_id.
        AppState.userKey = PrefsStore.getInstance().prefs.getString("user_id", null);
    }
}
