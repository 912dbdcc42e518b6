/*
 * Implements the shop-related requests. Each method builds a JSON body, obtains a client from the
 * NetClientManager singleton, sets that client's base URL, and subscribes the caller's observer.
 * Shop list, left list, update check and video detail use the COMMON client, while sendEvent and
 * postEvents use the POST_EVENTS client with a separate base URL. Every chain runs the request on
 * the io scheduler and calls the observer on the Android main thread. The shop list, left list and
 * sendEvent read the channel from PrefsStore under channel_name at call time.
 */
package app.remote;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalsavex.lib_core.network.factory.NetType;
import com.jalsavex.zhiwu.main.entity.EventsEntity;
import com.jalsavex.zhiwu.main.entity.LeftListEntity;
import com.jalsavex.zhiwu.main.entity.PostEventsEntity;
import com.jalsavex.zhiwu.main.entity.PostRequestMsg;
import com.jalsavex.zhiwu.main.entity.RequestEntity;
import com.jalsavex.zhiwu.main.entity.ShopMsgEntity;
import com.jalsavex.zhiwu.main.entity.UpDataEntity;
import com.jalsavex.zhiwu.main.entity.VideoShopEntity;

import app.client.lib.mvp.model.BaseRemote;
import app.net.manager.NetClientManager;
import app.update.PrefsStore;
import app.main.api.ApiService;
import app.main.contract.MainShopView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import m.b0;
import m.u;

public class MainRemote extends BaseRemote implements MainShopView {

    @Override
    public void loadShopList(String id, String category_id, String cur_version,
                             Observer<ShopMsgEntity> loader) {
        // The id parameter is sent as user_id, so callers must pass a user identifier in id.
        JsonObject json = new JsonObject();
        json.addProperty("user_id", id);
        json.addProperty("category_id", category_id);
        json.addProperty("cur_version", cur_version);
        // The stored channel goes under req_channel here. getString returns null when no
        // channel_name has been saved, and that null is still added to the object as a JSON null.
        json.addProperty("req_channel", PrefsStore.getInstance().prefs.getString(
                "channel_name", null));

        u type = u.b("application/json");
        b0 body = b0.c(type, json.toString());
        // subscribeOn takes effect wherever it sits in the chain, so the request runs on the io
        // scheduler even though it is written after observeOn. Results then move to the main
        // thread.
        NetClientManager.getInstance()
                .getClient(NetType.COMMON)
                .setBaseUrl("https://api.service.example/")
                .getRetrofit()
                .b(ApiService.class)
                .getShopList(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(loader);


    }

    @Override
    public void loadLeftList(String device_id, String cur_version, Observer<LeftListEntity> loader) {
        JsonObject json = new JsonObject();
        json.addProperty("device_id", device_id);
        json.addProperty("cur_version", cur_version);
        // The left list sends the same stored channel under cur_channel, and identifies the caller
        // by device_id rather than a user id.
        json.addProperty("cur_channel", PrefsStore.getInstance().prefs.getString(
                "channel_name", null));

        u type = u.b("application/json");
        b0 body = b0.c(type, json.toString());
        NetClientManager.getInstance()
                .getClient(NetType.COMMON)
                .setBaseUrl("https://api.service.example/")
                .getRetrofit()
                .b(ApiService.class)
                .getLeftList(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(loader);

    }

    @Override
    public void loadUpdate(String chanel_name, Observer<UpDataEntity> loader) {
        JsonObject object = new JsonObject();
        // The key is spelled chanel_name and is the only field. The channel comes from the caller,
        // not from preferences.
        object.addProperty("chanel_name", chanel_name);
        String str = object.toString();
        u type = u.b("application/json");
        b0 body = b0.c(type, str);
        NetClientManager.getInstance()
                .getClient(NetType.COMMON)
                .setBaseUrl("https://api.service.example/")
                .getRetrofit()
                .b(ApiService.class)
                .getUpdate(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(loader);

    }

    @Override
    public void loadVideoDetail(int goods_video_relation_id, String cur_channel,
                                String cur_version, String device_id, Observer<VideoShopEntity> loader) {
        JsonObject object = new JsonObject();
        // The int id is added as a JSON number, so an id of 42 is sent as 42 rather than "42". The
        // other three values are strings.
        object.addProperty("goods_video_relation_id", goods_video_relation_id);
        object.addProperty("cur_channel", cur_channel);
        object.addProperty("cur_version", cur_version);
        object.addProperty("device_id", device_id);
        u type = u.b("application/json");
        b0 body = b0.c(type, object.toString());
        NetClientManager.getInstance()
                .getClient(NetType.COMMON)
                .setBaseUrl("https://api.service.example/")
                .getRetrofit()
                .b(ApiService.class)
                .getVideoDetail(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(loader);

    }

    @Override
    public void sendEvent(String user_id, EventsEntity.EventsBean bean, Observer<PostRequestMsg> loader) {
        // Wraps the single bean in a new one-element list, so each call posts exactly one event.
        // user_id and the stored channel fill the envelope around it.
        EventsEntity entity = new EventsEntity();
        entity.user_id = user_id;
        entity.app_channel = PrefsStore.getInstance().prefs.getString(
                "channel_name", null);
        List<EventsEntity.EventsBean> list = new ArrayList<>();
        list.add(bean);
        entity.events = list;
        // Gson omits null fields by default, so when no channel_name is stored, app_channel is
        // left out of the JSON rather than sent as null.
        String str = new Gson().toJson(entity);
        u type = u.b("application/json");
        b0 body = b0.c(type, str);
        // Events go through the POST_EVENTS client with its own base URL instead of the COMMON
        // client.
        NetClientManager.getInstance()
                .getClient(NetType.POST_EVENTS)
                .setBaseUrl("https://stat.service.example/")
                .getRetrofit()
                .b(ApiService.class)
                .postStatLog(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(loader);

    }

    @Override
    public void postEvents(PostEventsEntity entity, Observer<RequestEntity> loader) {
        // The caller's entity is serialized as is under Gson's default rules, and no preference
        // values are added here.
        String str = new Gson().toJson(entity);
        u type = u.b("application/json");
        b0 body = b0.c(type, str);
        NetClientManager.getInstance()
                .getClient(NetType.POST_EVENTS)
                .setBaseUrl("https://stat.service.example/")
                .getRetrofit()
                .b(ApiService.class)
                .postRequestLog(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(loader);

    }
}
