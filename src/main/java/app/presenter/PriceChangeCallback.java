/*
 * Forwards the price-change response to PriceChangePresenter's view as a PriceChangeView. It
 * stores the subscription's disposable on the presenter, replacing an earlier one.
 */
package app.presenter;

import com.jalsavex.zhiwu.main.entity.ShopPriceChangeEntity;

import app.main.contract.PriceChangeView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PriceChangeCallback implements Observer<ShopPriceChangeEntity> {
    public final PriceChangePresenter presenter;

    public PriceChangeCallback(PriceChangePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.presenter.disposable = disposable;
    }

    @Override
    public void onNext(ShopPriceChangeEntity entity) {
        if (this.presenter.view != null) {
            ((PriceChangeView) this.presenter.view).showPriceChange(entity);
        }
    }

    @Override
    public void onError(Throwable t) {
        // When a view is held, the failure is reported by showing the throwable's message. With no
        // view the error is discarded and nothing else changes.
        if (this.presenter.view == null) {
            return;
        }
        ((PriceChangeView) this.presenter.view).showError(t.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
