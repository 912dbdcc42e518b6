// Stand-in for RxJava 2's Schedulers under its shortened name i.a.n.a: a_3 is the io scheduler.
package i.a.n;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a {
    public static final Scheduler a_3 = Schedulers.io();
}
