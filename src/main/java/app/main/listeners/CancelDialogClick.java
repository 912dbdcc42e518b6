/*
 * Click listener that cancels the activity's dialog, which also fires that dialog's cancel
 * listener if one is set.
 */
package app.main.listeners;

import android.view.View;

import com.jalsavex.zhiwu.main.mvp.view.activity.MainActivity;

public class CancelDialogClick implements View.OnClickListener {
    public final MainActivity activity;
    public CancelDialogClick(MainActivity a) { this.activity = a; }
    @Override public void onClick(View v) { activity.dialog.cancel(); }
}
