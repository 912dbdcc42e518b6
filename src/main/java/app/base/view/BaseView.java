package app.base.view;

public interface BaseView {

    void showError(String message);

    /**
     * Drops the view from its presenter, so later results find a null view.
     */
    void detach();
}
