/*
 * Hands the user-token response to SessionPresenter's view as a ConfigView and stores the
 * subscription's disposable on the presenter.
 */
package app.presenter;

import com.jalsavex.zhiwu.main.entity.UserTokenEntity;

import app.main.contract.ConfigView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UserTokenCallback implements Observer<UserTokenEntity> {
    public final SessionPresenter presenter;

    public UserTokenCallback(SessionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.presenter.disposable = disposable;
    }

    @Override
    public void onNext(UserTokenEntity entity) {
        // Two guards apply in order: with no view the result is dropped, and a null entity is
        // never passed to showUserToken. Errors are shown as the throwable's message when a view
        // is present.
        if (this.presenter.view != null) {
            if (entity != null) {
                ((ConfigView) this.presenter.view).showUserToken(entity);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        if (this.presenter.view == null) {
            return;
        }
        ((ConfigView) this.presenter.view).showError(t.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
