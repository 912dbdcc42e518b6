// Stand-in for Retrofit's Utils under its shortened name o.q_2: the null check.
package o;

public final class q_2 {
    public static <T> T b(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
