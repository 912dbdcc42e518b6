/*
 * Robolectric tests that boot the app as a named box against the stub server, open MainActivity
 * and drive it with key events. They check the menu, goods stepping and countdown, likes, the exit
 * dialog and the update check. Each test runs the main Looper until the goods list and its detail
 * are on screen before pressing keys.
 */
package com.jalsavex.zhiwu;

import static com.jalsavex.zhiwu.Device.await;
import static com.jalsavex.zhiwu.Device.pref;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalsavex.zhiwu.main.entity.MyLikeListEntity;
import com.jalsavex.zhiwu.main.entity.ShopMsgEntity;
import com.jalsavex.zhiwu.main.mvp.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.update.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Channel name and user id are stored before the activity is built, because the activity reads
     * them from preferences when it sends its requests. Returns once the first channel's goods and
     * its detail text are shown.
     */
    static MainActivity open(String box, String channel) throws InterruptedException {
        Device.boot(box);
        PrefsStore.getInstance().editor.putString("channel_name", channel).putString("user_id", "10001").apply();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> activity.shopMsg != null && activity.goodsText.getText().length() > 0);
        return activity;
    }

    /**
     * Sends each key as a down and then an up event; MainActivity acts only on down.
     */
    static void press(MainActivity activity, int... keys) {
        for (int key : keys) {
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
    }

    static String title(MainActivity activity, int index) {
        return activity.shopMsg.data.get(index).goods_title;
    }

    @Test
    public void channelMenuComesFromTheServerAndOpensTheCheckedRow() throws Exception {
        MainActivity activity = open("menu-box", "xiaomi");
        // Five rows and this first name are what the stub server sends for this box.
        assertEquals(5, activity.channelAdapter.getData().size());
        assertEquals("今日推荐", activity.channelAdapter.getData().get(0).app_channel_name);
        // The stored width must match the laid-out panel, which must have a real width.
        assertEquals(activity.channelPanel.getWidth(), PrefsStore.getInstance().prefs.getInt("rel_width", -1));
        assertTrue(activity.channelPanel.getWidth() > 0);
        String first = title(activity, 0);

        // Down moves the highlight, then OK opens row 1 and reloads the goods.
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(activity.channelAdapter.getData().get(1).isCheck);
        assertFalse(activity.channelAdapter.getData().get(0).isCheck);
        // Waits until the new list's first title differs from the first channel's and its detail
        // text is shown.
        await(() -> !title(activity, 0).equals(first) && activity.goodsText.getText().toString().startsWith(title(activity, 0)));
        assertTrue(activity.rememberChannel);
        // The second up is at row 0 and is ignored, so row 0 stays checked.
        press(activity, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_UP);
        assertTrue(activity.channelAdapter.getData().get(0).isCheck);
        // The clock shows two-digit hours and minutes.
        assertTrue(activity.timeView.getText().toString().matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void goodsShowCountdownAndDetailAndStepWithTheKeys() throws Exception {
        MainActivity activity = open("goods-box", "xiaomi");
        ShopMsgEntity.DataBean goods = activity.shopMsg.data.get(0);
        assertEquals(goods.goods_title + "\n￥" + goods.goods_show_price_str + "  " + goods.platform_id_str,
                activity.goodsText.getText().toString());
        await(() -> activity.countdownView.getText().length() > 0);
        // The countdown reads HH:MM:SS; 01:00:05 gives 3,605,000 ms, which must be within 3
        // seconds of goods_last_time.
        Matcher hms = Pattern.compile("(\\d\\d):(\\d\\d):(\\d\\d)").matcher(activity.countdownView.getText());
        assertTrue(hms.matches());
        long shown = (Long.parseLong(hms.group(1)) * 3600 + Long.parseLong(hms.group(2)) * 60 + Long.parseLong(hms.group(3))) * 1000;
        assertTrue(Math.abs(shown - goods.goods_last_time) <= 3000);

        // Right gives the keys to the goods, then down steps to index 1.
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(1, activity.goodsIndex);
        await(() -> activity.goodsText.getText().toString().startsWith(title(activity, 1)));
        // The second up at index 0 is ignored.
        press(activity, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(0, activity.goodsIndex);
    }

    @Test
    public void okLikesTheGoodsShowsTheToastAndTheServersMessage() throws Exception {
        MainActivity activity = open("like-box", "xiaomi");
        // Right enters the goods and OK likes the first one.
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER);

        MyLikeListEntity[] likes = new Gson().fromJson(pref("MyLikeJson"), MyLikeListEntity[].class);
        assertEquals(1, likes.length);
        assertEquals(activity.shopMsg.data.get(0).goods_video_relation_id, likes[0].goods_video_relation_id);
        assertEquals(View.VISIBLE, activity.likeToast.getVisibility());
        // The toast is awaited rather than read at once, and must name the title and a count of 1.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("已收藏「" + title(activity, 0) + "」，共1件", ShadowToast.getTextOfLatestToast());
        // The like notice goes away after its delay.
        await(() -> activity.likeToast.getVisibility() == View.GONE);

        // Liking the second goods grows the stored list to two and the count in the toast to 2.
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_ENTER);
        assertEquals(2, new Gson().fromJson(pref("MyLikeJson"), MyLikeListEntity[].class).length);
        await(() -> ShadowToast.getTextOfLatestToast().endsWith("共2件"));
    }

    @Test
    public void backOnTheMenuAsksToExit() throws Exception {
        MainActivity activity = open("exit-box", "xiaomi");
        // Back from the goods only returns to the menu, so no dialog opens yet.
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_BACK);
        assertNull(ShadowDialog.getLatestDialog());

        press(activity, KeyEvent.KEYCODE_BACK);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancel closes the dialog and keeps the activity.
        dialog.findViewById(R.id.btn_exit_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        press(activity, KeyEvent.KEYCODE_BACK);
        // Exit finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updateDialogOpensOnlyForAnotherVersion() throws Exception {
        // This box and channel get an answer that opens no dialog; the next pair get version
        // 1.1.0.
        open("same-version-box", "xiaomi");
        assertNull(ShadowDialog.getLatestDialog());

        open("new-version-box", "dangbei");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.update_text)).getText().toString().contains("v1.1.0"));
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
    }
}
