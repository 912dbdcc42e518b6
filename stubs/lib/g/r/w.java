// Stand-in for Kotlin's Intrinsics null check (shortened name g.r.w): checkNotNull(value, message).
package g.r;

public final class w {

    private w() {
    }

    public static void c(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
