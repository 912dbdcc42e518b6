// Stand-in for Retrofit under its shortened name o.o_2, with its builder o_2.b: hands on to
// retrofit2.Retrofit.
package o;

import java.util.ArrayList;
import java.util.List;

import m.w;
import retrofit2.Retrofit;

public class o_2 {
    public final Retrofit retrofit;

    public o_2(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public <T> T b(Class<T> service) {
        return retrofit.create(service);
    }

    public static class b {
        public final List<o.e.a> d = new ArrayList<>();
        public final List<o.c.a> e = new ArrayList<>();
        public w client;
        public String baseUrl;

        public b c(w client) {
            this.client = client;
            return this;
        }

        public b a(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public o_2 b() {
            // With no client set this throws NullPointerException, where Retrofit's builder falls
            // back to a new OkHttpClient.
            Retrofit.Builder builder = new Retrofit.Builder().client(client.client).baseUrl(baseUrl);
            for (o.c.a factory : e) {
                builder.addCallAdapterFactory(factory);
            }
            for (o.e.a factory : d) {
                builder.addConverterFactory(factory);
            }
            return new o_2(builder.build());
        }
    }
}
