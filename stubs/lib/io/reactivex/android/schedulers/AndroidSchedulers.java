// Stand-in for RxAndroid's AndroidSchedulers (served only as an AAR): mainThread() is the
// scheduler of the Android main thread (its Looper).
package io.reactivex.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class AndroidSchedulers {
    public static Scheduler main;

    public static synchronized Scheduler mainThread() {
        if (main == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            main = Schedulers.from(handler::post);
        }
        return main;
    }
}
