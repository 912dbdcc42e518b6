/*
 * Binds an injected BottomNotifyLoader as the model and a BottomNotifyView as the view, adding no
 * behaviour of its own.
 */
package app.presenter;

import app.client.lib.mvp.presenter.BaseMvpPresenter;
import app.main.contract.BottomNotifyLoader;
import app.main.contract.BottomNotifyView;

import javax.inject.Inject;

public class NotifyPresenter extends BaseMvpPresenter<BottomNotifyLoader, BottomNotifyView> {

    @Inject
    public NotifyPresenter(BottomNotifyLoader remote, BottomNotifyView view) {
        super(remote, view);
    }

}
