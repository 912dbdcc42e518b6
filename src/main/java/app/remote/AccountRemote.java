/*
 * Posts device-keyed JSON requests for the one-buy list and the login state, each built from a
 * fresh JsonObject holding only device_id. Both go through the NetClientManager singleton, run on
 * the io scheduler, and deliver to the caller's observer on the Android main thread. They use
 * different client types and base URLs.
 */
package app.remote;

import com.google.gson.JsonObject;
import com.jalsavex.lib_core.network.factory.NetType;
import com.jalsavex.zhiwu.main.entity.LoginStateEntity;
import com.jalsavex.zhiwu.main.entity.OneBuyShopEntity;

import app.client.lib.mvp.model.BaseRemote;
import app.net.manager.NetClientManager;
import app.main.api.ApiService;
import app.main.contract.OneBuyLoader;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import m.b0;
import m.u;

public class AccountRemote extends BaseRemote implements OneBuyLoader {

    @Override
    public void loadOneBuy(String device_id, Observer<OneBuyShopEntity> loader) {
        // The one-buy list uses the COMMON client. A device_id of "d1" produces the body
        // {"device_id":"d1"}.
        JsonObject json = new JsonObject();
        json.addProperty("device_id", device_id);

        u type = u.b("application/json");
        b0 body = b0.c(type, json.toString());
        NetClientManager.getInstance()
                .getClient(NetType.COMMON)
                .setBaseUrl("https://api.service.example/")
                .getRetrofit()
                .b(ApiService.class)
                .getOneBuyList(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(loader);


    }

    @Override
    public void loadLoginState(String device_id, Observer<LoginStateEntity> loader) {
        // The login state is the only request in this class sent with the USER client type and its
        // own base URL, so changes to the COMMON client do not affect it.
        JsonObject json = new JsonObject();
        json.addProperty("device_id", device_id);

        u type = u.b("application/json");
        b0 body = b0.c(type, json.toString());
        NetClientManager.getInstance()
                .getClient(NetType.USER)
                .setBaseUrl("https://user.service.example/")
                .getRetrofit()
                .b(ApiService.class)
                .getLoginState(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(loader);

    }

}
