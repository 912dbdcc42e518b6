// Stand-in for RxAndroid's AndroidSchedulers under its shortened name i.a.i.a.a: a() is the
// scheduler of the Android main thread (its Looper).
package i.a.i.a;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a {
    public static Scheduler main;

    public static synchronized Scheduler a() {
        if (main == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            main = Schedulers.from(handler::post);
        }
        return main;
    }
}
