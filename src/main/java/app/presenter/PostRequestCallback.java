package app.presenter;

import com.jalsavex.zhiwu.main.entity.PostRequestMsg;

import i.a.f;
import i.a.j.b;

/**
 * Only the disposable handle is kept. Both the response and any error are ignored.
 */
public class PostRequestCallback implements f<PostRequestMsg> {
    public final ShopMsgPresenter presenter;

    public PostRequestCallback(ShopMsgPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void c(b disposable) {
        this.presenter.disposable = disposable;
    }

    @Override
    public void f(PostRequestMsg entity) {

    }

    @Override
    public void e(Throwable t) {

    }

    @Override
    public void a() {

    }
}
