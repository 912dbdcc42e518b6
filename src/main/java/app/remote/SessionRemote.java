/*
 * Issues the two session requests, the user token and the config, both as JSON posts through the
 * COMMON client with the same base URL. Each runs on the io scheduler and calls the caller's
 * observer on the Android main thread. The two methods share no state here, so the caller decides
 * their order.
 */
package app.remote;

import com.google.gson.JsonObject;
import com.jalsavex.lib_core.network.factory.NetType;
import com.jalsavex.zhiwu.main.entity.ConfigEntity;
import com.jalsavex.zhiwu.main.entity.UserTokenEntity;

import app.client.lib.mvp.model.BaseRemote;
import app.net.manager.NetClientManager;
import app.main.api.ApiService;
import app.main.contract.UserTokenLoader;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import m.b0;
import m.u;

public class SessionRemote extends BaseRemote implements UserTokenLoader {

    @Override
    public void loadUserToken(String device_id, String mac, String client_ip, String model,
                              Observer<UserTokenEntity> loader) {
        // The token request carries device_id, mac, client_ip and model as strings in that order.
        // A null argument is added as a JSON null rather than dropped.
        JsonObject json = new JsonObject();
        json.addProperty("device_id", device_id);
        json.addProperty("mac", mac);
        json.addProperty("client_ip", client_ip);
        json.addProperty("model", model);

        u type = u.b("application/json");
        b0 body = b0.c(type, json.toString());
        NetClientManager.getInstance()
                .getClient(NetType.COMMON)
                .setBaseUrl("https://api.service.example/")
                .getRetrofit()
                .b(ApiService.class)
                .getUserToken(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(loader);



    }

    @Override
    public void loadConfig(String device_id, Observer<ConfigEntity> loader) {
        // The config request sends only device_id, for example {"device_id":"d1"}.
        JsonObject json = new JsonObject();
        json.addProperty("device_id", device_id);

        u type = u.b("application/json");
        b0 body = b0.c(type, json.toString());
        NetClientManager.getInstance()
                .getClient(NetType.COMMON)
                .setBaseUrl("https://api.service.example/")
                .getRetrofit()
                .b(ApiService.class)
                .getConfig(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(loader);
    }

}
