/*
 * TimerTask run on the Timer's background thread by HomeQrNoticeFragment. It holds the fragment,
 * the notice list and both text views, and posts a NoticeFlipRunnable to the root view so the
 * views change on the UI thread.
 */
package app.main.fragments;

import android.widget.TextView;

import com.jalsavex.zhiwu.main.entity.BottomNotifyEntity;

import java.util.TimerTask;

public class NoticeTimerTask extends TimerTask {
    public final HomeQrNoticeFragment fragment;
    public final BottomNotifyEntity entity;
    public final TextView firstView;
    public final TextView secondView;
    public NoticeTimerTask(HomeQrNoticeFragment f, BottomNotifyEntity e, TextView tv1, TextView tv2) {
        this.fragment = f;
        this.entity = e;
        this.firstView = tv1;
        this.secondView = tv2;
    }
    @Override public void run() { fragment.rootView.post(new NoticeFlipRunnable(this)); }
}
