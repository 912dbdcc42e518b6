/*
 * Presenter contract for the main shop screen. Each method starts one request and reports its
 * entity to the Observer passed in: shop list, channel list, update info, event posting and video
 * detail. Callers own the Observers and so decide how results and errors reach the view.
 */
package app.main.contract;

import com.jalsavex.zhiwu.main.entity.EventsEntity;
import com.jalsavex.zhiwu.main.entity.LeftListEntity;
import com.jalsavex.zhiwu.main.entity.PostEventsEntity;
import com.jalsavex.zhiwu.main.entity.PostRequestMsg;
import com.jalsavex.zhiwu.main.entity.RequestEntity;
import com.jalsavex.zhiwu.main.entity.ShopMsgEntity;
import com.jalsavex.zhiwu.main.entity.UpDataEntity;
import com.jalsavex.zhiwu.main.entity.VideoShopEntity;

import app.base.presenter.BasePresenter;

import io.reactivex.Observer;

public interface MainShopView extends BasePresenter {

    void loadShopList(String appId, String key, String sign, Observer<ShopMsgEntity> subscriber);

    void loadLeftList(String appId, String key, Observer<LeftListEntity> subscriber);

    void loadUpdate(String appId, Observer<UpDataEntity> subscriber);

    /**
     * These Observer types match ApiService's two stat/log responses, RequestEntity and
     * PostRequestMsg, so the two event methods differ in the reply entity they expect.
     */
    void postEvents(PostEventsEntity postEventsEntity, Observer<RequestEntity> subscriber);

    void sendEvent(String eventName, EventsEntity.EventsBean eventsBean, Observer<PostRequestMsg> subscriber);

    void loadVideoDetail(int i,String relationId,String localGoodsId,String sign ,Observer<VideoShopEntity> subscriber);

}
