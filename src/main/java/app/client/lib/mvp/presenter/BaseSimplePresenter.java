package app.client.lib.mvp.presenter;

import app.base.view.BaseSimpleView;

import i.a.j.b;

public class BaseSimplePresenter<M, V extends BaseSimpleView> {
    public M model;
    public V view;
    public b disposable;

    public BaseSimplePresenter(M model, V view) {
        this.model = model;
        this.view = view;
    }
}
