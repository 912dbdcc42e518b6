package app.client.lib.mvp.presenter;

import app.base.view.BaseView;

import i.a.j.b;

public class BaseMvpPresenter<M, V extends BaseView> {
    public M model;
    public V view;
    public b disposable;

    public BaseMvpPresenter(M model, V view) {
        this.model = model;
        this.view = view;
    }
}
