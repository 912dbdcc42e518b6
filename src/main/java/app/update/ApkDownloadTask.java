/*
 * Downloads the file at downloadUrl into zhiwu.apk inside a zhiwu folder under the external
 * storage root, and writes the paths back onto the owning ApkUpdater. The copy stops once
 * owner.cancelled turns true. Only a complete read sends message 2, which makes the updater's
 * handler start installation.
 */
package app.update;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ApkDownloadTask implements Runnable {
  public final ApkUpdater owner;
  public final String downloadUrl;
  public ApkDownloadTask(ApkUpdater owner, String downloadUrl) {
    this.owner = owner;
    this.downloadUrl = downloadUrl;
  }

  @Override
  public void run() {
    try {
      //判断是否挂载了SD卡
      String storageState = Environment.getExternalStorageState();
      // When storage is not mounted, the task ends silently and sends no message.
      if (storageState.equals(Environment.MEDIA_MOUNTED)) {
        String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/zhiwu";
        owner.savePath = savePath;
        File file = new File(owner.savePath);
        if (!file.exists()) {
          file.mkdir();
        }

        URL url = new URL(downloadUrl);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.connect();
        InputStream is = conn.getInputStream();
        conn.getContentLength();
        owner.apkFile = new File(owner.savePath, "zhiwu.apk");
        FileOutputStream fos = new FileOutputStream(owner.apkFile);
        byte[] buf = new byte[1024];
        while (!owner.cancelled) {//取消就停止下载
          int numread = is.read(buf);
          // read returns -1 at end of stream; a cancelled download leaves the loop without sending
          // this message and keeps a partial file.
          if (numread < 0) {
            // 下载完成通知安装
            owner.messageHandler.sendEmptyMessage(2);
            break;
          }
          fos.write(buf, 0, numread);
        }
        fos.close();
        is.close();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
