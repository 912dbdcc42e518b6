/*
 * Delivers the update-check response to ShopMsgPresenter's view through showUpdate. It stores the
 * subscription's disposable on that presenter, replacing any value left by another request.
 */
package app.presenter;

import com.jalsavex.zhiwu.main.entity.UpDataEntity;

import app.main.contract.ShopDetailView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UpDataCallback implements Observer<UpDataEntity> {
    public final ShopMsgPresenter presenter;

    public UpDataCallback(ShopMsgPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.presenter.disposable = disposable;
    }

    @Override
    public void onNext(UpDataEntity entity) {
        if (this.presenter.view != null) {
            ((ShopDetailView) this.presenter.view).showUpdate(entity);
        }
    }

    @Override
    public void onError(Throwable t) {
        // Failures appear as the throwable's message on the ShopDetailView. Without a view the
        // error is dropped and no update is shown.
        if (this.presenter.view == null) {
            return;
        }
        ((ShopDetailView) this.presenter.view).showError(t.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
