package app.main.contract;

import com.jalsavex.zhiwu.main.entity.LoginStateEntity;
import com.jalsavex.zhiwu.main.entity.OneBuyShopEntity;

import app.base.view.BaseView;

/**
 * View callbacks that bracket a login-state request with show and hide loading, and receive the
 * login state and one-buy goods list.
 */
public interface LoginStateView extends BaseView {


    void showLoginLoading();

    void showLoginState(LoginStateEntity loginStateEntity);

    void showOneBuy(OneBuyShopEntity shopMsgEntity);

    void hideLoginLoading();
}
