package app.remote;

import com.google.gson.JsonObject;
import com.jalsavex.lib_core.network.factory.NetType;
import com.jalsavex.zhiwu.main.entity.ConfigEntity;
import com.jalsavex.zhiwu.main.entity.UserTokenEntity;

import app.client.lib.mvp.model.BaseRemote;
import app.net.manager.NetClientManager;
import app.main.api.ApiService;
import app.main.contract.UserTokenLoader;

import i.a.f;

import m.b0;
import m.u;

public class SessionRemote extends BaseRemote implements UserTokenLoader {

    @Override
    public void loadUserToken(String device_id, String mac, String client_ip, String model,
                              f<UserTokenEntity> loader) {
        // Each argument becomes one string key. Any null argument is sent as JSON null rather than
        // left out.
        JsonObject json = new JsonObject();
        json.addProperty("device_id", device_id);
        json.addProperty("mac", mac);
        json.addProperty("client_ip", client_ip);
        json.addProperty("model", model);

        u type = u.b("application/json");
        b0 body = b0.c(type, json.toString());
        NetClientManager.getInstance()
                .getClient(NetType.COMMON)
                .a("https://api.service.example/")
                .b()
                .b(ApiService.class)
                .getUserToken(body)
                .i(i.a.i.a.a.a())
                .k(i.a.n.a.a_3)
                .b(loader);



    }

    @Override
    public void loadConfig(String device_id, f<ConfigEntity> loader) {
        // Same one-key body as loadOneBuy in AccountRemote, sent to the getConfig endpoint on the
        // COMMON client.
        JsonObject json = new JsonObject();
        json.addProperty("device_id", device_id);

        u type = u.b("application/json");
        b0 body = b0.c(type, json.toString());
        NetClientManager.getInstance()
                .getClient(NetType.COMMON)
                .a("https://api.service.example/")
                .b()
                .b(ApiService.class)
                .getConfig(body)
                .i(i.a.i.a.a.a())
                .k(i.a.n.a.a_3)
                .b(loader);
    }

}
