/*
 * Presenter contract that requests a user token using a config URL, debug flag, channel id and app
 * id, and loads config for a given version.
 */
package app.main.contract;

import com.jalsavex.zhiwu.main.entity.ConfigEntity;
import com.jalsavex.zhiwu.main.entity.UserTokenEntity;

import app.base.presenter.BasePresenter;

import io.reactivex.Observer;

public interface UserTokenLoader extends BasePresenter {

    void loadUserToken(String configUrl, String debug,String channel_id,String app_id ,Observer<UserTokenEntity> subscriber);

    void loadConfig(String version, Observer<ConfigEntity> subscriber);

}
