package app.main.contract;

import com.jalsavex.zhiwu.main.entity.ConfigEntity;
import com.jalsavex.zhiwu.main.entity.UserTokenEntity;

import app.base.view.BaseSimpleView;

/**
 * Simple view callbacks that receive the user token and config results and end the config loading
 * state.
 */
public interface ConfigView extends BaseSimpleView {

    void showUserToken(UserTokenEntity userTokenEntity);
    void showConfig(ConfigEntity configEntity);
    void hideConfigLoading();
}
