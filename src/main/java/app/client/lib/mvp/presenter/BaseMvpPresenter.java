package app.client.lib.mvp.presenter;

import app.base.view.BaseView;

import io.reactivex.disposables.Disposable;

/**
 * Pairs a model with a BaseView; screens read and clear these public fields directly.
 */
public class BaseMvpPresenter<M, V extends BaseView> {
    public M model;
    public V view;
    public Disposable disposable;

    public BaseMvpPresenter(M model, V view) {
        this.model = model;
        this.view = view;
    }
}
