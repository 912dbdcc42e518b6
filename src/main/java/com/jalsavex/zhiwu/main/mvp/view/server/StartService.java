/*
 * Service that saves the distribution channel from manifest metadata, requests a user token only
 * when none is stored, and always requests the remote config through the presenter's model.
 * Results come back through ConfigView callbacks: token and user id go to preferences and
 * AppState, config pairs go into the app-wide config, and hiding the config loading state issues
 * the config request again.
 */
package com.jalsavex.zhiwu.main.mvp.view.server;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.jalsavex.lib_core.mvp.view.BaseService;
import com.jalsavex.zhiwu.app.MyApp;
import com.jalsavex.zhiwu.main.entity.ConfigEntity;
import com.jalsavex.zhiwu.main.entity.UserTokenEntity;

import app.tv.base.config.AppState;
import app.update.PrefsStore;
import app.main.contract.ConfigView;
import app.main.contract.UserTokenLoader;
import app.remote.SessionRemote;
import app.presenter.UserTokenCallback;
import app.presenter.ConfigCallback;
import app.presenter.SessionPresenter;

public class StartService extends BaseService<SessionPresenter> implements ConfigView {

    /**
     * Channel name from metadata, or empty if the lookup fails; set in initData.
     */
    public String umengChannel;

    /**
     * Uses presenter, so initPresenter must have run first.
     */
    @Override
    public void initData() {
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            umengChannel = appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException nnfe_Obj) {
            nnfe_Obj.printStackTrace();
            umengChannel = "";
        }
        PrefsStore.getInstance().editor.putString("channel_name", umengChannel).apply();

        //没有token时先获取用户token
        if (PrefsStore.getInstance().prefs.getString("token", null) == null) {
            ((UserTokenLoader) presenter.model).loadUserToken(AppState.deviceId, umengChannel, "", "", new UserTokenCallback(presenter));
        }

        ((UserTokenLoader) presenter.model).loadConfig(AppState.deviceId, new ConfigCallback(presenter));
    }

    @Override
    public void initPresenter() {
        presenter = new SessionPresenter(new SessionRemote(),StartService.this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void showUserToken(UserTokenEntity data) {
        // Nothing is stored when the response has no data, so the next start asks for a token
        // again.
        if (data.data != null) {
            PrefsStore tokenStore = PrefsStore.getInstance();
            tokenStore.editor.putString("token", data.data.user_token);
            tokenStore.editor.apply();
            PrefsStore idStore = PrefsStore.getInstance();
            idStore.editor.putString("user_id", data.data.user_id);
            idStore.editor.apply();
            AppState.userKey = data.data.user_id;
        }
    }

    @Override
    public void showConfig(ConfigEntity configEntity) {
        if (configEntity != null && configEntity.data != null) {
            // Copies each entry's key and value into MyApp's config; a null entity or list leaves
            // it unchanged.
            for (int i=0;i<configEntity.data.size();i++){
                MyApp.getInstance().config.put(configEntity.data.get(i).app_config_key,configEntity.data.get(i).app_config_value);
            }
        }
    }

    /**
     * Issues a new config request each time the loading state is hidden.
     */
    @Override
    public void hideConfigLoading() {
        ((UserTokenLoader) presenter.model).loadConfig(AppState.deviceId, new ConfigCallback(presenter));
    }
}
