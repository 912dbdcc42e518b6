package app.presenter;

import com.jalsavex.zhiwu.main.entity.ShopPriceChangeEntity;

import app.main.contract.PriceChangeView;

import i.a.f;
import i.a.j.b;

/**
 * Delivers price changes to PriceChangeView. A null view at response time drops both results and
 * errors.
 */
public class PriceChangeCallback implements f<ShopPriceChangeEntity> {
    public final PriceChangePresenter presenter;

    public PriceChangeCallback(PriceChangePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void c(b disposable) {
        // Stores the handle in PriceChangePresenter's disposable field.
        this.presenter.disposable = disposable;
    }

    @Override
    public void f(ShopPriceChangeEntity entity) {
        if (this.presenter.view != null) {
            ((PriceChangeView) this.presenter.view).showPriceChange(entity);
        }
    }

    @Override
    public void e(Throwable t) {
        if (this.presenter.view == null) {
            return;
        }
        ((PriceChangeView) this.presenter.view).showError(t.getMessage());
    }

    @Override
    public void a() {

    }
}
