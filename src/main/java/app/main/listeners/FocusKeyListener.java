/*
 * Dialog key listener that moves focus and the selected state between two buttons. On LEFT, only
 * the right button stays focusable, so of the two requestFocus calls only the right one can take
 * focus, and the right button is marked selected. On RIGHT the roles are reversed. It returns
 * false, so the dialog still handles each key.
 */
package app.main.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.Button;

import com.jalsavex.zhiwu.main.mvp.view.activity.MainActivity;

public class FocusKeyListener implements DialogInterface.OnKeyListener {
    public final Button leftButton;
    public final Button rightButton;
    public FocusKeyListener(MainActivity activity, Button left, Button right) {
        this.leftButton = left;
        this.rightButton = right;
    }
    @Override public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                leftButton.setFocusable(false);
                rightButton.setFocusable(true);
                leftButton.requestFocus();
                rightButton.requestFocus();
                rightButton.setSelected(true);
                leftButton.setSelected(false);
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                leftButton.setFocusable(true);
                rightButton.setFocusable(false);
                leftButton.requestFocus();
                rightButton.requestFocus();
                leftButton.setSelected(true);
                rightButton.setSelected(false);
                break;
        }
        return false;
    }
}
