// Stand-in for RxJava 2's Observable under its shortened name i.a.d: hands on to
// io.reactivex.Observable.
package i.a;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

public class d<T> implements e<T> {
    public final Observable<T> observable;

    @SuppressWarnings("unchecked")
    public d(Observable<? extends T> observable) {
        this.observable = (Observable<T>) observable;
    }

    public static <T> d<T> h(T item) {
        return new d<>(Observable.just(item));
    }

    public d<T> i(Scheduler scheduler) {
        return new d<>(observable.observeOn(scheduler));
    }

    public d<T> k(Scheduler scheduler) {
        return new d<>(observable.subscribeOn(scheduler));
    }

    public void b(f<? super T> observer) {
        observable.subscribe(new Observer<T>() {
            @Override public void onSubscribe(Disposable disposable) { observer.c(new i.a.j.b(disposable)); }
            @Override public void onNext(T t) { observer.f(t); }
            @Override public void onError(Throwable t) { observer.e(t); }
            @Override public void onComplete() { observer.a(); }
        });
    }

    @Override
    public void subscribe(Observer<? super T> observer) {
        observable.subscribe(observer);
    }
}
