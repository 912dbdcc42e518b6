// Stand-in for RxJava 2's ObservableSource under its shortened name i.a.e.
package i.a;

import io.reactivex.ObservableSource;

public interface e<T> extends ObservableSource<T> {
}
