/*
 * Receives the bottom-notification response for NotifyPresenter and forwards it to that
 * presenter's view. onSubscribe and onComplete do nothing, so the subscription's disposable is not
 * stored on the presenter.
 */
package app.presenter;

import com.jalsavex.zhiwu.main.entity.BottomNotifyEntity;

import app.main.contract.BottomNotifyView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BottomNotifyCallback implements Observer<BottomNotifyEntity> {
    public final NotifyPresenter presenter;

    public BottomNotifyCallback(NotifyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(BottomNotifyEntity entity) {
        if (this.presenter.view != null) {
            ((BottomNotifyView) this.presenter.view).showBottomNotify(entity);
        }
    }

    @Override
    public void onError(Throwable t) {
        // When the presenter holds no view, the error is dropped. Otherwise the notification is
        // hidden first and then the throwable's message is shown.
        if (this.presenter.view == null) {
            return;
        }
        ((BottomNotifyView) this.presenter.view).hideBottomNotify();
        this.presenter.view.showError(t.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
