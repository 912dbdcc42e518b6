/*
 * Click handler that starts an APK download from downloadUrl. On API 23 and up, it first requests
 * read and write external storage permissions through RxPermissions. Only when they are granted
 * does it start an ApkDownloadTask on a new thread and show a start message; a denial shows a
 * failure message instead. Below API 23 there are no runtime permissions, so it downloads at once.
 * In both branches the dialog is cancelled straight after the click, without waiting for the
 * permission result.
 */
package app.main.listeners;

import android.os.Build;
import android.view.View;

import app.update.ApkDownloadTask;
import app.update.ApkUpdater;

import com.jalsavex.zhiwu.main.mvp.view.activity.MainActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PermissionDownloadClick implements View.OnClickListener {
    public final MainActivity activity;
    public final String downloadUrl;
    public PermissionDownloadClick(MainActivity a, String url) { this.activity = a; this.downloadUrl = url; }
    @Override public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= 23) {
            // ask for storage permissions, then start the download
            RxPermissions permissions = activity.rxPermissions;
            String[] perms = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
            // RxPermissions request emits one Boolean, which is true only when every listed
            // permission is granted.
            permissions.request(perms).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Boolean>() {
                @Override public void onComplete() { }
                @Override public void onSubscribe(Disposable d) { }
                @Override public void onNext(Boolean granted) {
                    if (granted) {
                        ApkUpdater updater = ApkUpdater.getInstance(activity);
                        new Thread(new ApkDownloadTask(updater, downloadUrl)).start();
                        activity.showToast("开始下载");
                    } else {
                        activity.showToast("下载失败,没有权限");
                    }
                }
                @Override public void onError(Throwable e) { e.getMessage(); }
            });
        } else {
            ApkUpdater updater = ApkUpdater.getInstance(activity);
            new Thread(new ApkDownloadTask(updater, downloadUrl)).start();
            activity.showToast("开始下载");
        }
        activity.dialog.cancel();
    }
}
