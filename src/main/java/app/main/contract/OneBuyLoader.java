package app.main.contract;

import com.jalsavex.zhiwu.main.entity.LoginStateEntity;
import com.jalsavex.zhiwu.main.entity.OneBuyShopEntity;

import app.base.presenter.BasePresenter;

import io.reactivex.Observer;

/**
 * Presenter contract that loads the one-buy goods list with a sign and the login state for an app
 * id, each delivered to its own Observer.
 */
public interface OneBuyLoader extends BasePresenter {

    void loadOneBuy(String sign, Observer<OneBuyShopEntity> subscriber);

    void loadLoginState(String appId, Observer<LoginStateEntity> subscriber);

}
