/*
 * Sends the video-detail response to ShopMsgPresenter's view through showVideoDetail. It records
 * the subscription's disposable on that presenter, replacing any earlier one.
 */
package app.presenter;

import com.jalsavex.zhiwu.main.entity.VideoShopEntity;

import app.main.contract.ShopDetailView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VideoShopCallback implements Observer<VideoShopEntity> {
    public final ShopMsgPresenter presenter;

    public VideoShopCallback(ShopMsgPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.presenter.disposable = disposable;
    }

    @Override
    public void onNext(VideoShopEntity entity) {
        if (this.presenter.view != null) {
            ((ShopDetailView) this.presenter.view).showVideoDetail(entity);
        }
    }

    @Override
    public void onError(Throwable t) {
        // On failure the throwable's message is shown on the ShopDetailView. When the presenter
        // holds no view, the error is ignored.
        if (this.presenter.view == null) {
            return;
        }
        ((ShopDetailView) this.presenter.view).showError(t.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
