/*
 * Hands out one shared HttpClient per NetType, creating each client lazily. Each one is the same
 * object stored in that client class's static instance field. getInstance creates the manager
 * once; getClient then routes by ordinal, fills the matching field on first use and records the
 * result in activeClient. No base URL is set here, so callers must call setBaseUrl on the returned
 * client before its getRetrofit.
 */
package app.net.manager;

import com.jalsavex.lib_core.network.factory.NetType;

import app.net.client.DefaultRetrofitClient;
import app.net.client.FourthRetrofitClient;
import app.net.client.HeaderRetrofitClient;
import app.net.client.HttpClient;
import app.net.client.SecondRetrofitClient;
import app.net.client.ThirdRetrofitClient;

public class NetClientManager {
  public static NetClientManager instance;
  public DefaultRetrofitClient defaultClient;
  public HeaderRetrofitClient headerClient;
  public SecondRetrofitClient secondClient;
  public ThirdRetrofitClient thirdClient;
  public FourthRetrofitClient fourthClient;
  /**
   * Last client returned by getClient; every call overwrites it, including calls that take the
   * default branch.
   */
  public HttpClient activeClient;

  public static NetClientManager getInstance() {
    if (instance == null) {
      // Locks Object.class, the same monitor getClient's nested blocks take; Java monitors are
      // reentrant, so a thread holding it can enter the inner blocks without blocking itself.
      synchronized (Object.class) {
        if (instance == null) instance = new NetClientManager();
      }
    }
    return instance;
  }

  // The client is chosen by the ordinal of the NetType; any other ordinal uses the default client
  public synchronized HttpClient getClient(NetType netType) {
    // Ordinals follow NetType's declaration order, so reordering or inserting constants there
    // reroutes requests; for example, ordinal 0 or 5 falls to default and gets
    // DefaultRetrofitClient.
    switch (netType.ordinal()) {
      case 1: {
        // Checks the manager field first and then the class's static instance, so an existing
        // HeaderRetrofitClient instance is reused rather than replaced; two calls with ordinal 1
        // return the same object.
        if (headerClient == null) {
          synchronized (Object.class) {
            if (headerClient == null) {
              if (HeaderRetrofitClient.instance == null) {
                // Unlike the other branches, this inner lock is on the client class rather than
                // Object.class.
                synchronized (HeaderRetrofitClient.class) {
                  if (HeaderRetrofitClient.instance == null) HeaderRetrofitClient.instance = new HeaderRetrofitClient();
                }
              }
              headerClient = HeaderRetrofitClient.instance;
            }
          }
        }
        activeClient = headerClient;
      }
      break;
      case 2: {
        if (secondClient == null) {
          synchronized (Object.class) {
            if (secondClient == null) {
              if (SecondRetrofitClient.instance == null) {
                synchronized (Object.class) {
                  if (SecondRetrofitClient.instance == null) SecondRetrofitClient.instance = new SecondRetrofitClient();
                }
              }
              secondClient = SecondRetrofitClient.instance;
            }
          }
        }
        activeClient = secondClient;
      }
      break;
      case 3: {
        if (thirdClient == null) {
          synchronized (Object.class) {
            if (thirdClient == null) {
              if (ThirdRetrofitClient.instance == null) {
                synchronized (Object.class) {
                  if (ThirdRetrofitClient.instance == null) ThirdRetrofitClient.instance = new ThirdRetrofitClient();
                }
              }
              thirdClient = ThirdRetrofitClient.instance;
            }
          }
        }
        activeClient = thirdClient;
      }
      break;
      case 4: {
        if (fourthClient == null) {
          synchronized (Object.class) {
            if (fourthClient == null) {
              if (FourthRetrofitClient.instance == null) {
                synchronized (Object.class) {
                  if (FourthRetrofitClient.instance == null) FourthRetrofitClient.instance = new FourthRetrofitClient();
                }
              }
              fourthClient = FourthRetrofitClient.instance;
            }
          }
        }
        activeClient = fourthClient;
      }
      break;
      default: {
        if (defaultClient == null) {
          synchronized (Object.class) {
            if (defaultClient == null) {
              if (DefaultRetrofitClient.instance == null) {
                synchronized (Object.class) {
                  if (DefaultRetrofitClient.instance == null) DefaultRetrofitClient.instance = new DefaultRetrofitClient();
                }
              }
              defaultClient = DefaultRetrofitClient.instance;
            }
          }
        }
        activeClient = defaultClient;
      }
    }
    return activeClient;
  }
}
