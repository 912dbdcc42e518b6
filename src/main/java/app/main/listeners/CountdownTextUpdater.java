/*
 * Runnable that joins the three padded fields with colons into countdownView, giving for example
 * "01:02:03"; it must run on the UI thread.
 */
package app.main.listeners;

import com.jalsavex.zhiwu.main.mvp.view.activity.MainActivity;

public class CountdownTextUpdater implements Runnable {
    public final MainActivity activity;
    public CountdownTextUpdater(MainActivity a) { this.activity = a; }
    @Override public void run() {
        activity.countdownView.setText(activity.unusedText1 + ":" + activity.unusedText2 + ":" + activity.unusedText3);
    }
}
