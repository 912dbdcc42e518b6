package app.net.client;

import o.o_2;

/**
 * 每类 HTTP 接口创建一个实现类，配置该类的 okHttpClient 与 retrofit
 */
public interface HttpClient {
  HttpClient a(String baseUrl);
  o_2 b();//每个http服务对应一个retrofit
}
