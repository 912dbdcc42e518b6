/*
 * Posts the liked items to the price-change call of the COMMON client and delivers the
 * ShopPriceChangeEntity to the caller's observer on the Android main thread.
 */
package app.remote;

import com.google.gson.Gson;
import com.jalsavex.lib_core.network.factory.NetType;
import com.jalsavex.zhiwu.main.entity.MyLikePriceEntity;
import com.jalsavex.zhiwu.main.entity.ShopPriceChangeEntity;

import app.client.lib.mvp.model.BaseRemote;
import app.net.manager.NetClientManager;
import app.main.api.ApiService;
import app.main.contract.LikePriceView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import m.b0;
import m.u;

public class PriceChangeRemote extends BaseRemote implements LikePriceView {

    @Override
    public void loadLikePrices(List<MyLikePriceEntity> lists, Observer<ShopPriceChangeEntity> loader) {
        // Gson serializes the whole list as a JSON array, one object per MyLikePriceEntity. An
        // empty list is sent as [] and a null list as the text null.
        String str = new Gson().toJson(lists);
        u type = u.b("application/json");
        b0 body = b0.c(type, str);
        NetClientManager.getInstance()
                .getClient(NetType.COMMON)
                .setBaseUrl("https://api.service.example/")
                .getRetrofit()
                .b(ApiService.class)
                .getPriceChanges(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(loader);

    }

}
