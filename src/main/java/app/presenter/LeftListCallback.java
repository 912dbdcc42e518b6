/*
 * Routes the left-list response to ShopMsgPresenter's view as a ShopDetailView. It stores the
 * subscription's disposable on the presenter, replacing any disposable an earlier request left
 * there.
 */
package app.presenter;

import com.jalsavex.zhiwu.main.entity.LeftListEntity;

import app.main.contract.ShopDetailView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LeftListCallback implements Observer<LeftListEntity> {
    public final ShopMsgPresenter presenter;

    public LeftListCallback(ShopMsgPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.presenter.disposable = disposable;
    }

    @Override
    public void onNext(LeftListEntity entity) {
        if (this.presenter.view != null) {
            ((ShopDetailView) this.presenter.view).showLeftList(entity);
        }
    }

    @Override
    public void onError(Throwable t) {
        // A failure shows the empty state rather than an error message, and the throwable's text
        // is never displayed. Nothing happens when no view is held.
        if (this.presenter.view == null) {
            return;
        }
        ((ShopDetailView) this.presenter.view).showEmpty();
    }

    @Override
    public void onComplete() {

    }
}
