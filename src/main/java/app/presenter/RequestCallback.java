package app.presenter;

import com.jalsavex.zhiwu.main.entity.RequestEntity;

import app.main.contract.ShopDetailView;

import i.a.f;
import i.a.j.b;

public class RequestCallback implements f<RequestEntity> {
    public final ShopMsgPresenter presenter;

    public RequestCallback(ShopMsgPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void c(b disposable) {
        this.presenter.disposable = disposable;
    }

    @Override
    public void f(RequestEntity entity) {
        // Success also goes through showError, carrying the entity's message field. There is no
        // separate success display.
        if (this.presenter.view != null) {
            ((ShopDetailView) this.presenter.view).showError(entity.message);
        }
    }

    @Override
    public void e(Throwable t) {
        if (this.presenter.view == null) {
            return;
        }
        ((ShopDetailView) this.presenter.view).showError(t.getMessage());
    }

    @Override
    public void a() {

    }
}
