package app.presenter;

import com.jalsavex.zhiwu.main.entity.BottomNotifyEntity;

import app.main.contract.BottomNotifyView;

import i.a.f;
import i.a.j.b;

public class BottomNotifyCallback implements f<BottomNotifyEntity> {
    public final NotifyPresenter presenter;

    public BottomNotifyCallback(NotifyPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The handle is not stored by this callback.
     */
    @Override
    public void c(b disposable) {

    }

    @Override
    public void f(BottomNotifyEntity entity) {
        if (this.presenter.view != null) {
            ((BottomNotifyView) this.presenter.view).showBottomNotify(entity);
        }
    }

    @Override
    public void e(Throwable t) {
        // On failure the notice is hidden first and the message is shown after. showError is
        // called without the BottomNotifyView cast.
        if (this.presenter.view == null) {
            return;
        }
        ((BottomNotifyView) this.presenter.view).hideBottomNotify();
        this.presenter.view.showError(t.getMessage());
    }

    @Override
    public void a() {

    }
}
