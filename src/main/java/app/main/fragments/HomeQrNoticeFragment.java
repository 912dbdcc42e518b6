/*
 * Shows two per-device QR code images and a bottom notice line that flips through a list of
 * notices on a timer. initPresenter wires a NotifyPresenter to a NotifyRemote and this view, and
 * requestBottomNotify asks the presenter's model to load notices through a BottomNotifyCallback.
 * showBottomNotify and hideBottomNotify are the BottomNotifyView callbacks for the result.
 * showBottomNotify starts a Timer whose NoticeTimerTask posts a NoticeFlipRunnable to the root
 * view; that runnable advances noticeIndex and swaps the two text views. onDestroy cancels the
 * timer.
 */
package app.main.fragments;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalsavex.zhiwu.R;
import com.jalsavex.zhiwu.main.entity.BottomNotifyEntity;
import com.jalsavex.zhiwu.main.mvp.view.activity.MainActivity;

import app.tv.base.config.AppState;
import app.tv.base.mvp.view.BasePresenter;
import app.main.contract.BottomNotifyLoader;
import app.main.contract.BottomNotifyView;
import app.presenter.BottomNotifyCallback;
import app.presenter.NotifyPresenter;
import app.remote.NotifyRemote;

import dagger.internal.Preconditions;

import java.util.Timer;
import java.util.TimerTask;

public class HomeQrNoticeFragment extends BasePresenter<NotifyPresenter> implements BottomNotifyView {
    public ImageView qrCodeView;
    public ImageView newQrCodeView;
    /**
     * Index into the notice list of the text now shown. NoticeFlipRunnable advances it and wraps
     * it back to 0 at the end.
     */
    public int noticeIndex = 0;
    /**
     * Set by showBottomNotify and cancelled in onDestroy.
     */
    public Timer noticeTimer;

    @Override public int getLayoutId() { return R.layout.bottom_fragment; }
    @Override public void initData() { }
    @Override public void initPresenter() {
        NotifyRemote remote = new NotifyRemote();
        Preconditions.checkNotNull(remote, "Cannot return null from a non-@Nullable @Provides method");
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        this.presenter = new NotifyPresenter(remote, this);
    }
    @Override public void initView(View view) {
        qrCodeView = view.findViewById(R.id.iv_main_qr);
        newQrCodeView = view.findViewById(R.id.iv_main_qr_new);
        // The device id from AppState is appended as a query parameter, so each device loads its
        // own codes. Both images are cached on disk with DiskCacheStrategy.ALL and drawn with a
        // corner radius of 18 pixels.
        String qrUrl = "http://qr.service.example/user/getQrCode?deviceId=" + AppState.deviceId;
        RequestBuilder<Drawable> req = Glide.with(getContext()).load(qrUrl).diskCacheStrategy(DiskCacheStrategy.ALL);
        req.apply(RequestOptions.bitmapTransform(new RoundedCorners(18))).into(qrCodeView);
        String newQrUrl = "http://qr.service.example/user/getNewQrCode?deviceId=" + AppState.deviceId;
        RequestBuilder<Drawable> req2 = Glide.with(getContext()).load(newQrUrl).diskCacheStrategy(DiskCacheStrategy.ALL);
        req2.apply(RequestOptions.bitmapTransform(new RoundedCorners(18))).into(newQrCodeView);
    }

    @Override public void showBottomNotify(BottomNotifyEntity entity) {
        TextView tv1 = rootView.findViewById(R.id.tv_main_qr_bottom);
        TextView tv2 = rootView.findViewById(R.id.tv_main_qr_bottom_new);
        // Only the first text view gets text here; the second is filled on the first flip. Both
        // are set selected so a marquee-style TextView can scroll.
        tv1.setText(entity.data.get(noticeIndex).msg_content);
        tv1.setSelected(true);
        tv2.setSelected(true);
        TimerTask task = new NoticeTimerTask(this, entity, tv1, tv2);
        noticeTimer = new Timer();
        // msg_time is in seconds, so it is multiplied by 1000 to give milliseconds for both the
        // delay and the period. For example, msg_time 5 flips every 5000 ms. The period is fixed
        // from the notice shown at start, so other notices' msg_time values do not change it.
        noticeTimer.schedule(task, entity.data.get(noticeIndex).msg_time * 1000, entity.data.get(noticeIndex).msg_time * 1000);
    }

    @Override public void hideBottomNotify() {
        rootView.findViewById(R.id.tv_main_qr_bottom).setVisibility(View.GONE);
        rootView.findViewById(R.id.tv_main_qr_bottom_new).setVisibility(View.GONE);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // The timer exists only after showBottomNotify has run, so it can still be null here.
        if (noticeTimer != null) noticeTimer.cancel();
    }

    /**
     * Casts the presenter's model to BottomNotifyLoader and passes the device id, this app's
     * version name and 29. The callback wraps the presenter, which ties the reply back to this
     * view.
     */
    public void requestBottomNotify() {
        NotifyPresenter p = presenter;
        MainActivity activity = (MainActivity) getActivity();
        String ver = MainActivity.getVersionName(getContext());
        ((BottomNotifyLoader) p.model).loadBottomNotify(AppState.deviceId, ver, 29, new BottomNotifyCallback(p));
    }
}
