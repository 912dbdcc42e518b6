/*
 * Lets a presenter report a failure to its screen as text.
 */
package app.base.view;

public interface BaseSimpleView {

    void showError(String message);
}
