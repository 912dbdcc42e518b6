package app.base.presenter;

/**
 * What every loader contract extends.
 */
public interface BasePresenter {
}
