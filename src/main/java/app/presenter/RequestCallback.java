/*
 * Handles the request-log response for ShopMsgPresenter, storing its disposable on the presenter
 * and reporting outcomes through the ShopDetailView.
 */
package app.presenter;

import com.jalsavex.zhiwu.main.entity.RequestEntity;

import app.main.contract.ShopDetailView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RequestCallback implements Observer<RequestEntity> {
    public final ShopMsgPresenter presenter;

    public RequestCallback(ShopMsgPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.presenter.disposable = disposable;
    }

    @Override
    public void onNext(RequestEntity entity) {
        // A successful response also goes through showError, which displays the entity's message
        // field. Success and failure therefore share the same display call.
        if (this.presenter.view != null) {
            ((ShopDetailView) this.presenter.view).showError(entity.message);
        }
    }

    @Override
    public void onError(Throwable t) {
        if (this.presenter.view == null) {
            return;
        }
        ((ShopDetailView) this.presenter.view).showError(t.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
