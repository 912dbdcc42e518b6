/*
 * Builds one HTTP stack on first demand and caches it: SafeGuardInterceptor, then an
 * HttpLoggingInterceptor at BODY level, three durations of 10, 20 and 20 seconds, the stored base
 * URL, one call adapter factory and one converter factory. NetClientManager hands this instance
 * out for any NetType ordinal it does not route elsewhere. setBaseUrl must be called before the
 * first getRetrofit, because the URL is read only once.
 */
package app.net.client;

import com.jalsavex.lib_core.network.interceptor.SafeGuardInterceptor;

import java.util.List;
import java.util.concurrent.TimeUnit;

import m.w;

import o.o_2;
import o.q_2;
import o.r.a.g_2;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 默认客户端
 */
public class DefaultRetrofitClient implements HttpClient {
  /**
   * Assigned by NetClientManager.getClient; this class never assigns it itself.
   */
  public static DefaultRetrofitClient instance;
  public String baseUrl;
  public o_2 retrofit;

  @Override
  public HttpClient setBaseUrl(String baseUrl) {
    this.baseUrl = baseUrl;
    return this;
  }

  @Override
  public o_2 getRetrofit() {
    if (retrofit == null) {
      w.b builder = new w.b();
      builder.a(new SafeGuardInterceptor());
      HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
      httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
      builder.a(httpLoggingInterceptor);
      builder.b(10, TimeUnit.SECONDS);
      builder.d(20, TimeUnit.SECONDS);
      builder.c(20, TimeUnit.SECONDS);
      w okHttpClient = new w(builder);
      o_2.b retrofitBuilder = new o_2.b();
      retrofitBuilder.c(okHttpClient);
      retrofitBuilder.a(baseUrl);
      g_2 callAdapterFactory = g_2.b();
      List<o.c.a> callAdapterFactories = retrofitBuilder.e;
      q_2.b(callAdapterFactory, "factory == null");
      callAdapterFactories.add(callAdapterFactory);
      o.s.a.a converterFactory = o.s.a.a.c();
      List<o.e.a> converterFactories = retrofitBuilder.d;
      q_2.b(converterFactory, "factory == null");
      converterFactories.add(converterFactory);
      retrofit = retrofitBuilder.b();
    }
    return retrofit;
  }
}
