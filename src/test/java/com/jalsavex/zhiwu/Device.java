package com.jalsavex.zhiwu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.jalsavex.zhiwu.app.MyApp;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.update.PrefsStore;
import stubserver.StubServer;

/**
 * What the tests share: the stub server, a box with its own id, and running the main Looper until
 * the app has done something.
 */
public final class Device {
    // The clients log every request and answer at BODY level.
    static final java.util.logging.Logger HTTP_LOG = java.util.logging.Logger.getLogger("okhttp3.OkHttpClient");

    /**
     * Starts the app as a box with this id would: its ANDROID_ID set before MyApp reads it. Statics
     * outlive Robolectric's per-test application, so the store is made anew for this one.
     */
    public static StubServer boot(String deviceId) {
        HTTP_LOG.setLevel(java.util.logging.Level.WARNING);
        StubServer server = StubServer.shared();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, deviceId);
        PrefsStore.instance = null;
        MyApp.getInstance().onCreate();
        return server;
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            run(20);
        }
    }

    public static void run(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    public static String pref(String key) {
        return PrefsStore.getInstance().prefs.getString(key, null);
    }
}
