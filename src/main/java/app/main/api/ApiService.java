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

import i.a.d;

import m.b0;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit endpoints. Each path resolves against the client's base URL and every call posts a b0
 * body.
 */
public interface ApiService {

    @POST("user/config")
    d<ConfigEntity> getConfig(@Body b0 json);


    @POST("rec/update")
    d<UpDataEntity> getUpdate(@Body b0 json);

    @POST("rec/aclist")
    d<OneBuyShopEntity> getOneBuyList(@Body b0 json);

    @POST("rec/list")
    d<ShopMsgEntity> getShopList(@Body b0 json);

    @POST("user/slg")
    d<UserTokenEntity> getUserToken(@Body b0 json);

    @POST("user/msg")
    d<BottomNotifyEntity> getBottomNotify(@Body b0 json);

    @POST("rec/nclist")
    d<LeftListEntity> getLeftList(@Body b0 json);

    /**
     * postRequestLog and postStatLog post to the same stat/log path. They differ only in the
     * response type parsed.
     */
    @POST("stat/log")
    d<RequestEntity> postRequestLog(@Body b0 json);

    @POST("stat/log")
    d<PostRequestMsg> postStatLog(@Body b0 json);

    /**
     * The video detail comes from the qr/ path, not rec/.
     */
    @POST("qr/detail")
    d<VideoShopEntity> getVideoDetail(@Body b0 json);

    @POST("rec/change")
    d<ShopPriceChangeEntity> getPriceChanges(@Body b0 json);

    /**
     * Login state is read from user/getUserInfo.
     */
    @POST("user/getUserInfo")
    d<LoginStateEntity> getLoginState(@Body b0 json);

}
