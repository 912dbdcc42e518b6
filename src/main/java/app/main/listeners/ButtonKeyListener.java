/*
 * Dialog key listener that marks the left or right button as selected on D-pad LEFT or RIGHT. It
 * does not check the key action, so both the down and up events apply the same state. It returns
 * false, so the dialog still handles every key itself.
 */
package app.main.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.Button;

import com.jalsavex.zhiwu.main.mvp.view.activity.MainActivity;

public class ButtonKeyListener implements DialogInterface.OnKeyListener {
    public final Button leftButton;
    public final Button rightButton;
    public ButtonKeyListener(MainActivity activity, Button left, Button right) {
        this.leftButton = left;
        this.rightButton = right;
    }
    @Override public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                leftButton.setSelected(true);
                rightButton.setSelected(false);
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                rightButton.setSelected(true);
                leftButton.setSelected(false);
                break;
        }
        return false;
    }
}
