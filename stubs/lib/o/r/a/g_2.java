// Stand-in for Retrofit's RxJava2CallAdapterFactory under its shortened name o.r.a.g_2: adapts
// ApiService's i.a.d<T> through retrofit2.adapter.rxjava2's adapter for Observable<T>.
package o.r.a;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import retrofit2.Call;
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
        if (getRawType(returnType) != i.a.d.class || !(returnType instanceof ParameterizedType)) {
            return null;
        }
        Type item = getParameterUpperBound(0, (ParameterizedType) returnType);
        Type observable = new ParameterizedType() {
            @Override public Type[] getActualTypeArguments() { return new Type[]{item}; }
            @Override public Type getRawType() { return Observable.class; }
            @Override public Type getOwnerType() { return null; }
        };
        @SuppressWarnings("unchecked")
        CallAdapter<Object, Object> adapter = (CallAdapter<Object, Object>) rx.get(observable, annotations, retrofit);
        return new CallAdapter<Object, Object>() {
            @Override public Type responseType() { return adapter.responseType(); }
            @Override public Object adapt(Call<Object> call) {
                return new i.a.d<>((Observable<?>) adapter.adapt(call));
            }
        };
    }
}
