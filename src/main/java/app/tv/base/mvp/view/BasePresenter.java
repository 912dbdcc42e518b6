/*
 * A Fragment base that inflates its layout, builds its presenter and then fills its views. It
 * reports errors as short toasts and cuts the presenter's link to itself on detach.
 */
package app.tv.base.mvp.view;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.base.view.BaseView;
import app.client.lib.mvp.presenter.BaseMvpPresenter;

/**
 * Base of the fragments: when its view is made it runs getLayoutId, initPresenter, initView and
 * initData in that order.
 */
public abstract class BasePresenter<P extends BaseMvpPresenter<?, ?>> extends Fragment implements BaseView {
    public P presenter;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment system adds the returned view to
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // The presenter is made before initView, so view setup can already use it.
        initPresenter();
        initView(rootView);
        initData();
        return rootView;
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView(View view);

    public void initData() {
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void detach() {
        // Requires initPresenter to have run, or presenter is still null here.
        presenter.view = null;
    }
}
