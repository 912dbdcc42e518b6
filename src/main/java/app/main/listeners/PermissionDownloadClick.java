package app.main.listeners;

import android.os.Build;
import android.view.View;

import app.update.ApkDownloadTask;
import app.update.ApkUpdater;

import com.jalsavex.zhiwu.main.mvp.view.activity.MainActivity;

/**
 * Starts the APK download from the update dialog, asking for storage permissions first on Android
 * 6.0 and later.
 */
public class PermissionDownloadClick implements View.OnClickListener {
    public final MainActivity activity;
    public final String downloadUrl;
    public PermissionDownloadClick(MainActivity a, String url) { this.activity = a; this.downloadUrl = url; }
    @Override public void onClick(View v) {
        // Storage permissions are granted at runtime only from API 23; older devices have them
        // from install and skip the request.
        if (Build.VERSION.SDK_INT >= 23) {
            // ask for storage permissions, then start the download
            h.i.a.e permissions = activity.loginHelper;
            String[] perms = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
            i.a.d trigger = i.a.d.h(h.i.a.e.c);
            h.i.a.c composer = new h.i.a.c(permissions, perms);
            i.a.l.b.b.a(composer, "composer is null");
            i.a.e source = composer.a(trigger);
            i.a.l.b.b.a(source, "source is null");
            i.a.d observable = source instanceof i.a.d ? (i.a.d) source : new i.a.l.e.b.e<>(source);
            observable.i(i.a.i.a.a.a()).k(i.a.n.a.a_3).b(new i.a.f() {
                @Override public void a() { }
                @Override public void c(i.a.j.b d) { }
                @Override public void f(Object granted) {
                    if ((Boolean) granted) {
                        // The download runs on its own thread so the click handler does not block
                        // the UI thread.
                        ApkUpdater updater = ApkUpdater.getInstance(activity);
                        new Thread(new ApkDownloadTask(updater, downloadUrl)).start();
                        activity.showToast("开始下载");
                    } else {
                        activity.showToast("下载失败,没有权限");
                    }
                }
                @Override public void e(Throwable e) { e.getMessage(); }
            });
        } else {
            ApkUpdater updater = ApkUpdater.getInstance(activity);
            new Thread(new ApkDownloadTask(updater, downloadUrl)).start();
            activity.showToast("开始下载");
        }
        // The dialog closes in both branches, before the permission result arrives.
        activity.dialog.cancel();
    }
}
