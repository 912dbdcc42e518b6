/*
 * Runnable that writes PlayerUtils' current system time into the activity's timeView; it touches a
 * view, so it must run on the UI thread.
 */
package app.main.listeners;

import com.dueeeke.videoplayer.util.PlayerUtils;
import com.jalsavex.zhiwu.main.mvp.view.activity.MainActivity;

public class ClockTextUpdater implements Runnable {
    public final MainActivity activity;
    public ClockTextUpdater(MainActivity a) { this.activity = a; }
    @Override public void run() {
        activity.timeView.setText(PlayerUtils.getCurrentSystemTime());
    }
}
