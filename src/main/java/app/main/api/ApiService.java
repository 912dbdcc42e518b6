/*
 * Retrofit service listing the POST endpoints, each with a path relative to the configured base
 * URL. Every method sends its b0 argument as the request body. Each returns an RxJava Observable
 * that emits the response converted into the named entity; with Retrofit's RxJava adapter, the
 * request runs when the Observable is subscribed.
 */
package app.main.api;

import com.jalsavex.zhiwu.main.entity.BottomNotifyEntity;
import com.jalsavex.zhiwu.main.entity.ConfigEntity;
import com.jalsavex.zhiwu.main.entity.LeftListEntity;
import com.jalsavex.zhiwu.main.entity.LoginStateEntity;
import com.jalsavex.zhiwu.main.entity.OneBuyShopEntity;
import com.jalsavex.zhiwu.main.entity.PostRequestMsg;
import com.jalsavex.zhiwu.main.entity.RequestEntity;
import com.jalsavex.zhiwu.main.entity.ShopMsgEntity;
import com.jalsavex.zhiwu.main.entity.ShopPriceChangeEntity;
import com.jalsavex.zhiwu.main.entity.UpDataEntity;
import com.jalsavex.zhiwu.main.entity.UserTokenEntity;
import com.jalsavex.zhiwu.main.entity.VideoShopEntity;

import io.reactivex.Observable;

import m.b0;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {

    @POST("user/config")
    Observable<ConfigEntity> getConfig(@Body b0 json);


    @POST("rec/update")
    Observable<UpDataEntity> getUpdate(@Body b0 json);

    @POST("rec/aclist")
    Observable<OneBuyShopEntity> getOneBuyList(@Body b0 json);

    @POST("rec/list")
    Observable<ShopMsgEntity> getShopList(@Body b0 json);

    @POST("user/slg")
    Observable<UserTokenEntity> getUserToken(@Body b0 json);

    @POST("user/msg")
    Observable<BottomNotifyEntity> getBottomNotify(@Body b0 json);

    @POST("rec/nclist")
    Observable<LeftListEntity> getLeftList(@Body b0 json);

    /**
     * postRequestLog and postStatLog hit the same stat/log path and differ only in the entity that
     * the reply is converted into.
     */
    @POST("stat/log")
    Observable<RequestEntity> postRequestLog(@Body b0 json);

    @POST("stat/log")
    Observable<PostRequestMsg> postStatLog(@Body b0 json);

    @POST("qr/detail")
    Observable<VideoShopEntity> getVideoDetail(@Body b0 json);

    @POST("rec/change")
    Observable<ShopPriceChangeEntity> getPriceChanges(@Body b0 json);

    @POST("user/getUserInfo")
    Observable<LoginStateEntity> getLoginState(@Body b0 json);

}
