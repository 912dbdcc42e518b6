/*
 * Robolectric tests of the update offer MainActivity shows and of ApkUpdater's download after its
 * button is clicked. offer clears ApkUpdater.instance, mounts external storage, sets a channel
 * name, builds MainActivity and waits for the offer dialog. With storage granted, the saved file
 * must match the stub's bytes and open through the install intent's FileProvider URI; without it,
 * a failure toast and a permission request follow and no updater instance is kept.
 */
package com.jalsavex.zhiwu;

import static com.jalsavex.zhiwu.Device.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.jalsavex.zhiwu.main.mvp.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import app.update.ApkUpdater;
import app.update.PrefsStore;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * The two storage permissions, in the order the permission request must list them.
     */
    static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    static MainActivity offer(String box) throws InterruptedException {
        Device.boot(box);
        // instance is static, so it is cleared before each build; the second test relies on this
        // when it expects null.
        ApkUpdater.instance = null;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PrefsStore.getInstance().editor.putString("channel_name", "dangbei").apply();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> ShadowDialog.getLatestDialog() != null);
        return activity;
    }

    @Test
    public void downloadSavesTheApkAndStartsItsInstall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(STORAGE);
        offer("download-box");
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_download).performClick();
        // The click closes the dialog, and the start toast must have shown by the time the done
        // toast has.
        assertFalse(dialog.isShowing());
        await(() -> ShadowToast.showedToast("下载完成"));
        assertTrue(ShadowToast.showedToast("开始下载"));

        File apk = new File(Environment.getExternalStorageDirectory(), "zhiwu/zhiwu.apk");
        byte[] served;
        // The same file fetched straight from the stub is the reference for both the saved file
        // and the content URI.
        try (InputStream in = new URL(StubServer.shared().origin() + "/download/zhiwu.apk").openStream()) {
            served = in.readAllBytes();
        }
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install data is the FileProvider URI for the saved file under this authority;
        // reading it through the content resolver returns the same bytes.
        assertEquals(FileProvider.getUriForFile(app, "com.jalsavex.zhiwu.fileProvider", apk), install.getData());
        try (InputStream in = app.getContentResolver().openInputStream(install.getData())) {
            assertArrayEquals(served, in.readAllBytes());
        }

        // A box that lets this app install, with its package installer: the finished download
        // starts the installer with the read grant.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        ComponentName installer = new ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(installer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataType("application/vnd.android.package-archive");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(installer, filter);
        // Sending message 2 again must now start an activity for the saved file whose flags are
        // exactly the read grant plus new task.
        ApkUpdater.instance.messageHandler.sendEmptyMessage(2);
        Device.run(100);
        install = shadowOf(app).getNextStartedActivity();
        assertEquals(apk.getName(), install.getData().getLastPathSegment());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK, install.getFlags());
    }

    @Test
    public void downloadWithoutStoragePermissionAsksForIt() throws Exception {
        MainActivity activity = offer("no-permission-box");
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_download).performClick();
        assertFalse(dialog.isShowing());
        // The toast comes first, then the request for the permissions; the updater instance stays
        // null.
        await(() -> "下载失败,没有权限".equals(ShadowToast.getTextOfLatestToast()));
        await(() -> shadowOf(activity).getLastRequestedPermission() != null);
        assertArrayEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertNull(ApkUpdater.instance);
    }
}
