/*
 * Pairs an injected LikePriceView model, the interface that declares loadLikePrices, with a
 * PriceChangeView view, and adds no behaviour.
 */
package app.presenter;

import app.client.lib.mvp.presenter.BaseMvpPresenter;
import app.main.contract.LikePriceView;
import app.main.contract.PriceChangeView;

import javax.inject.Inject;

public class PriceChangePresenter extends BaseMvpPresenter<LikePriceView, PriceChangeView> {

    @Inject
    public PriceChangePresenter(LikePriceView remote, PriceChangeView view) {
        super(remote, view);
    }

}
