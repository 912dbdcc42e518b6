// Stand-in for RxJava 2's Observer under its shortened name i.a.f: c on subscribe, f next,
// e error, a complete.
package i.a;

public interface f<T> {
    void c(i.a.j.b disposable);

    void f(T t);

    void e(Throwable t);

    void a();
}
