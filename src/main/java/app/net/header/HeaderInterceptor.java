/*
 * Rebuilds every outgoing request with three added values and passes the rebuilt request on
 * through the chain. source-sys is fixed to "tv", while source-chl and token are read from
 * PrefsStore.
 */
package app.net.header;

import app.update.PrefsStore;

import m.c0;
import m.g0.f.f;
import m.t;
import m.y;

public class HeaderInterceptor implements t {
  @Override
  public c0 a(t.a chain) {
    // The cast throws ClassCastException if the chain passed in is not an f.
    f realChain = (f) chain;//此处应该做强制转换
    y request = realChain.f;
    y.a newBuilder = new y.a(request);
    newBuilder.e(request.a_3);
    newBuilder.c(request.c);
    newBuilder.b("source-sys", "tv");
    // An unset channel_name or token gives an empty string, not null.
    newBuilder.b("source-chl", PrefsStore.getInstance().prefs.getString("channel_name", ""));
    newBuilder.b("token", PrefsStore.getInstance().prefs.getString("token", ""));
    newBuilder.d("POST", request.d_3);
    y sign = newBuilder.a();
    c0 proceed = realChain.b(sign, realChain.b, realChain.c, realChain.d);
    return proceed;
  }
}
