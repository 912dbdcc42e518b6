package app.presenter;

import com.jalsavex.zhiwu.main.entity.LeftListEntity;

import app.main.contract.ShopDetailView;

import i.a.f;
import i.a.j.b;

/**
 * Reports left-list results into the ShopMsgPresenter's view.
 */
public class LeftListCallback implements f<LeftListEntity> {
    public final ShopMsgPresenter presenter;

    public LeftListCallback(ShopMsgPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void c(b disposable) {
        this.presenter.disposable = disposable;
    }

    @Override
    public void f(LeftListEntity entity) {
        if (this.presenter.view != null) {
            ((ShopDetailView) this.presenter.view).showLeftList(entity);
        }
    }

    @Override
    public void e(Throwable t) {
        // On failure the view only switches to its empty state, and no error text is shown.
        if (this.presenter.view == null) {
            return;
        }
        ((ShopDetailView) this.presenter.view).showEmpty();
    }

    @Override
    public void a() {

    }
}
