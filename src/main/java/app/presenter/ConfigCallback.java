package app.presenter;

import com.jalsavex.zhiwu.main.entity.ConfigEntity;

import app.main.contract.ConfigView;

import i.a.f;
import i.a.j.b;

public class ConfigCallback implements f<ConfigEntity> {
    public final SessionPresenter presenter;

    public ConfigCallback(SessionPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The handle is not stored by this callback.
     */
    @Override
    public void c(b disposable) {

    }

    @Override
    public void f(ConfigEntity entity) {
        if (this.presenter.view != null) {
            ((ConfigView) this.presenter.view).showConfig(entity);
        }
    }

    @Override
    public void e(Throwable t) {
        // Loading is hidden before the error is shown. With a null view, neither happens.
        if (this.presenter.view == null) {
            return;
        }
        ((ConfigView) this.presenter.view).hideConfigLoading();
        this.presenter.view.showError(t.getMessage());
    }

    @Override
    public void a() {

    }
}
