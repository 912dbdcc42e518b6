/*
 * Passes the login-state result to OneBuyPresenter's view as a LoginStateView. It keeps the
 * subscription's disposable on that presenter, overwriting whatever disposable was stored before.
 */
package app.presenter;

import com.jalsavex.zhiwu.main.entity.LoginStateEntity;

import app.main.contract.LoginStateView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LoginStateCallback implements Observer<LoginStateEntity> {
    public final OneBuyPresenter presenter;

    public LoginStateCallback(OneBuyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.presenter.disposable = disposable;
    }

    @Override
    public void onNext(LoginStateEntity entity) {
        if (presenter.view != null) {
            ((LoginStateView) presenter.view).showLoginState(entity);
        }
    }

    @Override
    public void onError(Throwable t) {
        // Errors only hide the login loading indicator and show no message. A presenter without a
        // view ignores the error entirely.
        if (presenter.view == null) {
            return;
        }
        ((LoginStateView) presenter.view).hideLoginLoading();
    }

    @Override
    public void onComplete() {

    }
}
