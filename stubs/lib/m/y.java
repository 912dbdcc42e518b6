// Stand-in for okhttp's Request under its shortened name m.y, with its builder y.a: hands on to
// okhttp3.Request.
package m;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

public class y {
    public final Request request;
    public final HttpUrl a_3;
    public final Headers c;
    public final RequestBody d_3;

    public y(Request request) {
        this.request = request;
        this.a_3 = request.url();
        this.c = request.headers();
        this.d_3 = request.body();
    }

    public static class a {
        public final Request.Builder builder;

        public a(y request) {
            builder = request.request.newBuilder();
        }

        public a e(HttpUrl url) {
            builder.url(url);
            return this;
        }

        public a c(Headers headers) {
            builder.headers(headers);
            return this;
        }

        public a b(String name, String value) {
            builder.addHeader(name, value);
            return this;
        }

        public a d(String method, RequestBody body) {
            builder.method(method, body);
            return this;
        }

        public y a() {
            return new y(builder.build());
        }
    }
}
