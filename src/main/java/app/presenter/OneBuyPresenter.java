/*
 * Requests the one-buy shop list through the injected OneBuyLoader and relays the outcome to the
 * LoginStateView it was built with.
 */
package app.presenter;

import com.jalsavex.zhiwu.main.entity.OneBuyShopEntity;

import app.client.lib.mvp.presenter.BaseMvpPresenter;
import app.main.contract.LoginStateView;
import app.main.contract.OneBuyLoader;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class OneBuyPresenter extends BaseMvpPresenter<OneBuyLoader, LoginStateView> {

    @Inject
    public OneBuyPresenter(OneBuyLoader remote, LoginStateView view) {
        super(remote, view);
    }

    /**
     * The anonymous observer records its disposable on this presenter when subscribed, shows the
     * shop entity on success, and does nothing on completion. Every view call is skipped while the
     * view is null.
     */
    public void loadOneBuy(String device_id) {
        model.loadOneBuy(device_id, new Observer<OneBuyShopEntity>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                OneBuyPresenter.this.disposable = disposable;
            }

            @Override
            public void onNext(OneBuyShopEntity entity) {
                if (view != null) {
                    view.showOneBuy(entity);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (view == null) {
                    return;
                }
                // The error message is shown first, then detach is called on the same view.
                view.showError(t.getMessage());
                view.detach();
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
