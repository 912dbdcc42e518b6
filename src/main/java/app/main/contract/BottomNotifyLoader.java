/*
 * Presenter contract that fetches the bottom notification for an app id, sign and channel, and
 * delivers it to the given Observer.
 */
package app.main.contract;

import com.jalsavex.zhiwu.main.entity.BottomNotifyEntity;

import app.base.presenter.BasePresenter;

import io.reactivex.Observer;

public interface BottomNotifyLoader extends BasePresenter {

    void loadBottomNotify(String appId, String sign, int channelId, Observer<BottomNotifyEntity> subscriber);
}
