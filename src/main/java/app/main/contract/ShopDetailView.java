package app.main.contract;

import com.jalsavex.zhiwu.main.entity.LeftListEntity;
import com.jalsavex.zhiwu.main.entity.ShopMsgEntity;
import com.jalsavex.zhiwu.main.entity.UpDataEntity;
import com.jalsavex.zhiwu.main.entity.VideoShopEntity;

import app.base.view.BaseView;

/**
 * View callbacks for the shop screen: loading and empty states, plus one display method for each
 * fetched entity, namely video detail, channel list, shop list and update info.
 */
public interface ShopDetailView extends BaseView {

    void showLoading();

    void showEmpty();

    void showVideoDetail(VideoShopEntity videoShopEntity);

    void showLeftList(LeftListEntity leftListEntity);

    void showShopList(ShopMsgEntity shopMsgEntity);

    void showUpdate(UpDataEntity upDataEntity);
}
