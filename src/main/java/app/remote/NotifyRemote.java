/*
 * Requests the bottom notification with device_id, cur_version and cur_channel in one JSON body.
 * The body is posted through the COMMON client on the io scheduler, and the result reaches the
 * given observer on the Android main thread.
 */
package app.remote;

import com.google.gson.JsonObject;
import com.jalsavex.lib_core.network.factory.NetType;
import com.jalsavex.zhiwu.main.entity.BottomNotifyEntity;

import app.client.lib.mvp.model.BaseRemote;
import app.net.manager.NetClientManager;
import app.main.api.ApiService;
import app.main.contract.BottomNotifyLoader;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import m.b0;
import m.u;

public class NotifyRemote extends BaseRemote implements BottomNotifyLoader {

    @Override
    public void loadBottomNotify(String device_id, String cur_version, int cur_channel,
                                 Observer<BottomNotifyEntity> loader) {
        JsonObject json = new JsonObject();
        json.addProperty("device_id", device_id);
        json.addProperty("cur_version", cur_version);
        // cur_channel is an int, so it is written as a JSON number. A channel of 3 with device
        // "d1" and version "1.0" gives {"device_id":"d1","cur_version":"1.0","cur_channel":3}.
        json.addProperty("cur_channel", cur_channel);

        u type = u.b("application/json");
        b0 body = b0.c(type, json.toString());
        NetClientManager.getInstance()
                .getClient(NetType.COMMON)
                .setBaseUrl("https://api.service.example/")
                .getRetrofit()
                .b(ApiService.class)
                .getBottomNotify(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(loader);
    }

}
