// Stand-in for Retrofit's RxJava2CallAdapterFactory under its shortened name o.r.a.g_2: hands on
// to retrofit2.adapter.rxjava2's factory (ApiService returns io.reactivex.Observable<T>).
package o.r.a;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class g_2 extends o.c.a {
    public final RxJava2CallAdapterFactory rx = RxJava2CallAdapterFactory.create();

    public static g_2 b() {
        return new g_2();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return rx.get(returnType, annotations, retrofit);
    }
}
