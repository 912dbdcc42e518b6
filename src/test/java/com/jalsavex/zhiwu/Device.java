package com.jalsavex.zhiwu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.jalsavex.zhiwu.app.MyApp;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import app.update.PrefsStore;
import stubserver.StubServer;

/**
 * What the tests share: the stub server, a box with its own id, and running the main Looper until
 * the app has done something.
 */
public final class Device {
    // The clients log every request and answer at BODY level; the lines are kept here, not printed.
    static final java.util.logging.Logger HTTP_LOG = java.util.logging.Logger.getLogger("okhttp3.OkHttpClient");
    static final List<String> HTTP_LINES = new CopyOnWriteArrayList<>();

    static {
        HTTP_LOG.setUseParentHandlers(false);
        HTTP_LOG.addHandler(new Handler() {
            @Override public void publish(LogRecord record) { HTTP_LINES.add(record.getMessage()); }
            @Override public void flush() { }
            @Override public void close() { }
        });
    }

    /**
     * Starts the app as a box with this id would: its ANDROID_ID set before MyApp reads it. Statics
     * outlive Robolectric's per-test application, so the store is made anew for this one.
     */
    public static StubServer boot(String deviceId) {
        HTTP_LINES.clear();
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
