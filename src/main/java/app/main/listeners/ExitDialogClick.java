/*
 * Click listener that cancels the activity's dialog and then finishes the activity.
 */
package app.main.listeners;

import android.view.View;

import com.jalsavex.zhiwu.main.mvp.view.activity.MainActivity;

public class ExitDialogClick implements View.OnClickListener {
    public final MainActivity activity;
    public ExitDialogClick(MainActivity a) { this.activity = a; }
    @Override public void onClick(View v) { activity.dialog.cancel(); activity.finish(); }
}
