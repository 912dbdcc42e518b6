/*
 * Keeps one process-wide updater that shares state with ApkDownloadTask: the task fills savePath
 * and apkFile, polls cancelled, and posts messages to messageHandler. Message 1 copies progress
 * into progressBar. Message 2 shows a toast and opens the installer for apkFile, through a content
 * URI on Android 7.0 and later or a file URI before that. When canRequestPackageInstalls() reports
 * false on API 26 and later, launchInstaller starts the view intent from the current Activity
 * instead.
 */
package app.update;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.jalsavex.lib_core.app.AppCore;

import java.io.File;

public class ApkUpdater
{
    public static ApkUpdater instance;
    public Activity activity;
    public ProgressBar progressBar;
    public String savePath;
    public int progress;    // 下载进度
    public boolean cancelled = false;    // 是否取消下载
    public File apkFile;

    public ApkUpdater(Activity activity) {//给属性赋值
        this.activity = activity;
    }

    public static ApkUpdater getInstance(Activity activity) {  // 提供了一个供外部访问本Class的工厂方法，可以控制访问范围
        if (instance == null) {//如果为空则进入同步块
            synchronized (ApkUpdater.class) {//线程安全，避免多线程竞争
                if (instance == null) {
                    instance = new ApkUpdater(activity);
                }
            }
        }
        // This runs on every call, so a later caller's Activity replaces the first;
        // launchInstaller always starts from the most recent one.
        instance.activity = activity;
        return instance;//采用双重检验，保证 return 的永远是同一个对象
    }

    @SuppressLint ("HandlerLeak")
	public Handler messageHandler=new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                // progressBar must be assigned before message 1 arrives, otherwise setProgress
                // throws a NullPointerException.
                case 1:progressBar.setProgress(progress);break;
                case 2:
                    Toast.makeText(AppCore.getInstance().application, "下载完成", Toast.LENGTH_SHORT).show();

                    if (apkFile.exists()) {
                        final Intent intent = new Intent(Intent.ACTION_VIEW);
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
                                // setFlags replaces any existing flags, so NEW_TASK is added
                                // afterwards with addFlags to keep both.
                                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                Uri apkUri = FileProvider.getUriForFile(AppCore.getInstance().application, AppCore.getInstance().application.getPackageName() + ".fileProvider", apkFile);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");

                                if (Build.VERSION.SDK_INT >= 26 && !AppCore.getInstance().application.getPackageManager().canRequestPackageInstalls()) {
                                    launchInstaller();
                                    // This break leaves the switch, skipping the launch below.
                                    break;
                                }
                            }
                            else{
                                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            // Launching only when some activity resolves the intent avoids an
                            // ActivityNotFoundException.
                            if (AppCore.getInstance().application.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                                AppCore.getInstance().application.startActivity(intent);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(AppCore.getInstance().application, "文件呢", Toast.LENGTH_SHORT).show();
                    }

                    break;
            }
        }
    };

    /**
     * 提高安装权限
     */
    public final void launchInstaller(){
        Uri apkUri = FileProvider.getUriForFile(AppCore.getInstance().application, AppCore.getInstance().application.getPackageName() + ".fileProvider", apkFile);
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(apkUri, "application/vnd.android.package-archive");
        install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(install);
    }
}
