package app.presenter;

import com.jalsavex.zhiwu.main.entity.LoginStateEntity;

import app.main.contract.LoginStateView;

import i.a.f;
import i.a.j.b;

public class LoginStateCallback implements f<LoginStateEntity> {
    public final OneBuyPresenter presenter;

    public LoginStateCallback(OneBuyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void c(b disposable) {
        // Shares OneBuyPresenter's single disposable field with loadOneBuy.
        this.presenter.disposable = disposable;
    }

    @Override
    public void f(LoginStateEntity entity) {
        if (presenter.view != null) {
            ((LoginStateView) presenter.view).showLoginState(entity);
        }
    }

    @Override
    public void e(Throwable t) {
        // Failure only hides the loading state, and no error message reaches the view.
        if (presenter.view == null) {
            return;
        }
        ((LoginStateView) presenter.view).hideLoginLoading();
    }

    @Override
    public void a() {

    }
}
