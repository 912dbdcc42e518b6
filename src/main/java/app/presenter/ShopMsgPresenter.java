/*
 * Loads the shop list through the injected MainShopView model and presents it on the
 * ShopDetailView. Several callbacks in this package also write this presenter's disposable field,
 * so the field holds whichever request subscribed last.
 */
package app.presenter;

import com.jalsavex.zhiwu.main.entity.ShopMsgEntity;

import app.client.lib.mvp.presenter.BaseMvpPresenter;
import app.main.contract.MainShopView;
import app.main.contract.ShopDetailView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class ShopMsgPresenter extends BaseMvpPresenter<MainShopView, ShopDetailView> {

    @Inject
    public ShopMsgPresenter(MainShopView remote, ShopDetailView view) {
        super(remote, view);
    }

    /**
     * Sends id, category_id and cur_version to loadShopList. The observer stores its disposable,
     * shows the entity on success, and skips every view call when the view is null.
     */
    public void loadShopMsg(String id, String category_id, String cur_version) {
        model.loadShopList(id, category_id, cur_version, new Observer<ShopMsgEntity>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                ShopMsgPresenter.this.disposable = disposable;
            }

            @Override
            public void onNext(ShopMsgEntity entity) {
                if (view != null) {
                    view.showShopList(entity);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (view == null) {
                    return;
                }
                // On error the message is shown first, and then detach is called on the same view.
                view.showError(t.getMessage());
                view.detach();
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
