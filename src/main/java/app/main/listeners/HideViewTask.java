/*
 * TimerTask that hides the activity's likeToast. Timer runs tasks on a background thread, so the
 * view change goes through runOnUiThread.
 */
package app.main.listeners;

import android.view.View;

import com.jalsavex.zhiwu.main.mvp.view.activity.MainActivity;

import java.util.TimerTask;

public class HideViewTask extends TimerTask {
    public final MainActivity activity;
    public HideViewTask(MainActivity a) { this.activity = a; }
    @Override public void run() { activity.runOnUiThread(new Runnable() { @Override public void run() { activity.likeToast.setVisibility(View.GONE); } }); }
}
