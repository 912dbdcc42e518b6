// Stand-in for RxJava 2's ObservableFromUnsafeSource under its shortened name i.a.l.e.b.e: wraps
// a source as an i.a.d.
package i.a.l.e.b;

import io.reactivex.Observable;

public class e<T> extends i.a.d<T> {
    public e(i.a.e<T> source) {
        super(Observable.wrap(source));
    }
}
