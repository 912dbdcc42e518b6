/*
 * Same pairing as BaseMvpPresenter, but for a BaseSimpleView, which has no detach.
 */
package app.client.lib.mvp.presenter;

import app.base.view.BaseSimpleView;

import io.reactivex.disposables.Disposable;

public class BaseSimplePresenter<M, V extends BaseSimpleView> {
    public M model;
    public V view;
    public Disposable disposable;

    public BaseSimplePresenter(M model, V view) {
        this.model = model;
        this.view = view;
    }
}
