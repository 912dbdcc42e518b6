// Stand-in for okhttp's RealInterceptorChain under its shortened name m.g0.f.f: wraps an
// okhttp3 chain; b(...) proceeds with the given request.
package m.g0.f;

import java.io.IOException;

import m.c0;
import m.t;
import m.y;
import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Interceptor;

public class f implements t.a {
    public final y f;
    public final Interceptor.Chain b;
    public final Connection c;
    public final Call d;

    public f(Interceptor.Chain chain) {
        this.f = new y(chain.request());
        this.b = chain;
        this.c = chain.connection();
        this.d = chain.call();
    }

    public c0 b(y request, Interceptor.Chain chain, Connection connection, Call call) {
        try {
            return new c0(chain.proceed(request.request));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Carries an IOException through t.a, which declares none; m.w unwraps it.
     */
    public static class UncheckedIOException extends RuntimeException {
        public UncheckedIOException(IOException cause) {
            super(cause);
        }
    }
}
