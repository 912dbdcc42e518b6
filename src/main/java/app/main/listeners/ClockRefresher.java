/*
 * Runnable that writes PlayerUtils' current system time into the activity's timeView; it touches a
 * view, so it must run on the UI thread.
 */
package app.main.listeners;

import com.dueeeke.videoplayer.util.PlayerUtils;
import com.jalsavex.zhiwu.main.mvp.view.activity.MainActivity;

public class ClockRefresher implements Runnable {
    public final MainActivity activity;
    public ClockRefresher(MainActivity activity) { this.activity = activity; }
    @Override public void run() {
        activity.timeView.setText(PlayerUtils.getCurrentSystemTime());
    }
}
