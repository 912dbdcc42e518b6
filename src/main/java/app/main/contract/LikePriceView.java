package app.main.contract;

import com.jalsavex.zhiwu.main.entity.MyLikePriceEntity;
import com.jalsavex.zhiwu.main.entity.ShopPriceChangeEntity;

import app.base.presenter.BasePresenter;

import io.reactivex.Observer;

import java.util.List;

/**
 * Presenter contract that takes a list of liked-item price entries and pushes the resulting
 * ShopPriceChangeEntity to the supplied Observer.
 */
public interface LikePriceView extends  BasePresenter{


    void loadLikePrices(List<MyLikePriceEntity> likePriceEntities, Observer<ShopPriceChangeEntity> subscriber);

}
