// Stand-in for okhttp's Interceptor under its shortened name m.t; m.w runs it as an
// okhttp3.Interceptor.
package m;

public interface t {
    c0 a(t.a chain);

    interface a {
    }
}
