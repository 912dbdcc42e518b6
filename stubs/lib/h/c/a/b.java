// Stand-in for Glide's entry point (shortened name h.c.a.b): with(context) starts a new request.
package h.c.a;

import android.content.Context;

public final class b {

    private b() {
    }

    public static e d(Context context) {
        return new e();
    }
}
