package app.net.client;

import o.o_2;

/**
 * 每类 HTTP 接口创建一个实现类，配置该类的 okHttpClient 与 retrofit
 */
public interface HttpClient {
  HttpClient setBaseUrl(String baseUrl);
  o_2 getRetrofit();//每个http服务对应一个retrofit
}
