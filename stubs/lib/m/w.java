// Stand-in for okhttp's OkHttpClient under its shortened name m.w, with its builder w.b: hands on
// to okhttp3.OkHttpClient. When the system property stub.server is set (read per request), every
// request goes to that origin instead, with the same path and query.
package m;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import m.g0.f.f;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class w {
    public final OkHttpClient client;

    public w(w.b builder) {
        client = builder.builder.build();
    }

    static HttpUrl redirect(HttpUrl url) {
        String server = System.getProperty("stub.server");
        HttpUrl origin = server == null ? null : HttpUrl.parse(server);
        if (origin == null) {
            return url;
        }
        return url.newBuilder().scheme(origin.scheme()).host(origin.host()).port(origin.port()).build();
    }

    public static class b {
        public final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        public b() {
            builder.addInterceptor(chain -> chain.proceed(
                    chain.request().newBuilder().url(redirect(chain.request().url())).build()));
        }

        public b a(t interceptor) {
            builder.addInterceptor(chain -> {
                try {
                    return interceptor.a(new f(chain)).response;
                } catch (f.UncheckedIOException e) {
                    throw (IOException) e.getCause();
                }
            });
            return this;
        }

        public b a(Interceptor interceptor) {
            builder.addInterceptor(interceptor);
            return this;
        }

        public b b(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        public b c(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        public b d(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }
    }
}
