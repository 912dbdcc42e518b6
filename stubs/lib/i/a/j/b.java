// Stand-in for RxJava 2's Disposable under its shortened name i.a.j.b: wraps
// io.reactivex.disposables.Disposable.
package i.a.j;

import io.reactivex.disposables.Disposable;

public class b {
    public final Disposable disposable;

    public b(Disposable disposable) {
        this.disposable = disposable;
    }
}
