/*
 * Delivers the config response to SessionPresenter's view as a ConfigView. onSubscribe is empty,
 * so this callback records no disposable on the presenter.
 */
package app.presenter;

import com.jalsavex.zhiwu.main.entity.ConfigEntity;

import app.main.contract.ConfigView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ConfigCallback implements Observer<ConfigEntity> {
    public final SessionPresenter presenter;

    public ConfigCallback(SessionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(ConfigEntity entity) {
        if (this.presenter.view != null) {
            ((ConfigView) this.presenter.view).showConfig(entity);
        }
    }

    @Override
    public void onError(Throwable t) {
        // With no view attached the error is ignored. Otherwise the config loading indicator is
        // hidden first, then the throwable's message is shown.
        if (this.presenter.view == null) {
            return;
        }
        ((ConfigView) this.presenter.view).hideConfigLoading();
        this.presenter.view.showError(t.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
