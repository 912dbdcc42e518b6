// Stand-in for RxJava 2's ObjectHelper under its shortened name i.a.l.b.b: the null check.
package i.a.l.b;

public final class b {
    public static <T> T a(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
