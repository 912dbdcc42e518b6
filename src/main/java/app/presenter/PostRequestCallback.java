/*
 * Observes a PostRequestMsg response for ShopMsgPresenter. Only onSubscribe acts, storing the
 * disposable on the presenter in place of any earlier one. The response, errors and completion
 * leave the view unchanged.
 */
package app.presenter;

import com.jalsavex.zhiwu.main.entity.PostRequestMsg;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PostRequestCallback implements Observer<PostRequestMsg> {
    public final ShopMsgPresenter presenter;

    public PostRequestCallback(ShopMsgPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.presenter.disposable = disposable;
    }

    @Override
    public void onNext(PostRequestMsg entity) {

    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onComplete() {

    }
}
