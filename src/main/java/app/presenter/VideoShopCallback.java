package app.presenter;

import com.jalsavex.zhiwu.main.entity.VideoShopEntity;

import app.main.contract.ShopDetailView;

import i.a.f;
import i.a.j.b;

public class VideoShopCallback implements f<VideoShopEntity> {
    public final ShopMsgPresenter presenter;

    public VideoShopCallback(ShopMsgPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void c(b disposable) {
        this.presenter.disposable = disposable;
    }

    @Override
    public void f(VideoShopEntity entity) {
        if (this.presenter.view != null) {
            ((ShopDetailView) this.presenter.view).showVideoDetail(entity);
        }
    }

    @Override
    public void e(Throwable t) {
        if (this.presenter.view == null) {
            return;
        }
        ((ShopDetailView) this.presenter.view).showError(t.getMessage());
    }

    @Override
    public void a() {

    }
}
