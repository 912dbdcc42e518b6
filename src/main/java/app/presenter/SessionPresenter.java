/*
 * Extends BaseSimplePresenter, pairing an injected UserTokenLoader model with a ConfigView view,
 * and adds no methods of its own.
 */
package app.presenter;

import app.client.lib.mvp.presenter.BaseSimplePresenter;
import app.main.contract.ConfigView;
import app.main.contract.UserTokenLoader;

import javax.inject.Inject;

public class SessionPresenter extends BaseSimplePresenter<UserTokenLoader, ConfigView> {

    @Inject
    public SessionPresenter(UserTokenLoader remote, ConfigView view) {
        super(remote, view);
    }

}
