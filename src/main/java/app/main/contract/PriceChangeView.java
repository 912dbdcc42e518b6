package app.main.contract;

import com.jalsavex.zhiwu.main.entity.ShopPriceChangeEntity;

import app.base.view.BaseView;

/**
 * View callback that receives a fetched ShopPriceChangeEntity to display.
 */
public interface PriceChangeView extends BaseView{

    void showPriceChange(ShopPriceChangeEntity shopPriceChangeEntity);
}
