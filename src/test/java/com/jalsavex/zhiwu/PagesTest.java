/*
 * Robolectric tests of the main screen's channel pages: the shop grid with goods, countdown and QR
 * code, the liked-goods page, and the bottom notices. Every test opens its page through
 * openChannel, which boots a named box, creates StartService, waits for a stored token, sets the
 * channel name, builds MainActivity and presses DOWN row times, then OK. Loads finish
 * asynchronously, so the tests use await on page fields before asserting. StubServer.shared()
 * serves the data, and the first test changes it with setPrice and the /user/bind URL.
 */
package com.jalsavex.zhiwu;

import static com.jalsavex.zhiwu.Device.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalsavex.zhiwu.main.entity.MyLikeListEntity;
import com.jalsavex.zhiwu.main.entity.ShopPriceChangeEntity;
import com.jalsavex.zhiwu.main.mvp.view.activity.MainActivity;
import com.jalsavex.zhiwu.main.mvp.view.server.StartService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.util.Arrays;

import app.main.fragments.HomeQrNoticeFragment;
import app.main.fragments.MyLikeFragment;
import app.main.fragments.ShopFragment;
import app.tv.base.config.AppState;
import app.update.PrefsStore;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    static final int UP = KeyEvent.KEYCODE_DPAD_UP, DOWN = KeyEvent.KEYCODE_DPAD_DOWN,
            LEFT = KeyEvent.KEYCODE_DPAD_LEFT, RIGHT = KeyEvent.KEYCODE_DPAD_RIGHT, OK = KeyEvent.KEYCODE_DPAD_CENTER;

    /**
     * row picks the channel entry: the tests use 3 for the shop page, 4 for the liked page and 0
     * for OK on the first entry. The channel name is written only after a token is stored, and
     * keys are sent only once channelAdapter exists.
     */
    static MainActivity openChannel(String box, int row) throws InterruptedException {
        Device.boot(box);
        Robolectric.buildService(StartService.class).create();
        await(() -> Device.pref("token") != null);
        PrefsStore.getInstance().editor.putString("channel_name", "xiaomi").apply();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> activity.channelAdapter != null);
        for (int i = 0; i < row; i++) MainActivityTest.press(activity, DOWN);
        MainActivityTest.press(activity, OK);
        return activity;
    }

    /**
     * index is a laid-out child of root, so it counts on-screen rows, and id names a TextView
     * inside that child; root must be a ViewGroup and the found view a TextView, or the casts
     * throw.
     */
    static String text(View root, int index, int id) {
        return ((TextView) ((android.view.ViewGroup) root).getChildAt(index).findViewById(id)).getText().toString();
    }

    /**
     * A fresh box shows six goods, the first at 1.00, a countdown such as 1天23时59分58秒 (one or two
     * days, then two-digit hours, minutes and seconds) and a QR code; binding hides the QR code,
     * sets the flag and reloads prices.
     */
    @Test
    public void oneBuyShowsGoodsCountdownAndQrUntilTheDeviceIsBound() throws Exception {
        StubServer server = StubServer.shared();
        MainActivity activity = openChannel("one-buy-box", 3);
        ShopFragment page = (ShopFragment) activity.page;
        await(() -> page.adapter != null);
        assertEquals(6, page.adapter.getData().size());
        assertEquals("新人价: ￥1.00", text(page.goodsList, 0, R.id.cur_price));
        await(() -> page.countdownText.getText().length() > 0);
        assertTrue(page.countdownText.getText().toString().matches("[12]天\\d\\d时\\d\\d分\\d\\d秒"));
        assertEquals(View.VISIBLE, page.qrContainer.getVisibility());
        await(() -> page.qrImage.getDrawable() != null);
        // Only lines logged from here on count: during Device.run(2500) the page may send at most
        // two user-info POSTs while the box is unbound.
        Device.HTTP_LINES.clear();
        Device.run(2500);
        assertTrue(Device.HTTP_LINES.stream().filter(line -> line.matches("--> POST .*/user/getUserInfo.*")).count() <= 2);

        // The price changes before the bind, so the 0.50 awaited below can only come from a goods
        // load made after it.
        server.setPrice(2001, "0.50");
        new URL(server.origin() + "/user/bind?deviceId=one-buy-box").openStream().close();
        await(() -> page.qrContainer.getVisibility() == View.GONE);
        assertTrue(PrefsStore.getInstance().getFlag(null));
        await(() -> text(page.goodsList, 0, R.id.cur_price).equals("新人价: ￥0.50"));

        // Setting 2000 ms left makes the text reach zero; 1500 ms later it must still read zero
        // rather than go below it.
        page.countdownMillis = 2000;
        await(() -> page.countdownText.getText().toString().equals("0天00时00分00秒"));
        Device.run(1500);
        assertEquals("0天00时00分00秒", page.countdownText.getText().toString());
    }

    /**
     * RIGHT from the menu enters the grid at item 0, DOWN moves by four (0 to 4), and DOWN from 4
     * lands on 5. RIGHT there wraps to 0, LEFT on item 0 returns focus to the menu and clears the
     * selection, and UP then OK opens another entry, which sets page.stopped, clears activity.page
     * and shows goodsPanel.
     */
    @Test
    public void gridKeysMoveByRowWrapAndLeaveForTheMenu() throws Exception {
        MainActivity activity = openChannel("grid-box", 3);
        ShopFragment page = (ShopFragment) activity.page;
        await(() -> page.adapter != null);

        MainActivityTest.press(activity, RIGHT);
        assertFalse(AppState.menuFocused);
        assertEquals(0, page.selectedIndex);
        MainActivityTest.press(activity, DOWN);
        assertEquals(4, page.selectedIndex);
        assertTrue(page.adapter.getItem(4).isSelected);
        assertFalse(page.adapter.getItem(0).isSelected);
        MainActivityTest.press(activity, DOWN);
        assertEquals(5, page.selectedIndex);
        MainActivityTest.press(activity, RIGHT);
        assertEquals(0, page.selectedIndex);
        assertTrue(page.adapter.getItem(0).isSelected);
        MainActivityTest.press(activity, LEFT);
        assertTrue(AppState.menuFocused);
        assertFalse(page.adapter.getItem(0).isSelected);
        MainActivityTest.press(activity, UP, OK);
        assertTrue(page.stopped);
        assertTrue(activity.page == null && activity.goodsPanel.getVisibility() == View.VISIBLE);
        // A stopped page no longer counts down: the remaining time read after 100 ms is unchanged
        // 1500 ms later.
        Device.run(100);
        long left = page.countdownMillis;
        Device.run(1500);
        assertEquals(left, page.countdownMillis);
    }

    /**
     * Builds a liked-goods entry whose shown price and price string hold the same text.
     */
    static MyLikeListEntity like(int id, String title, String price) {
        MyLikeListEntity like = new MyLikeListEntity();
        like.goods_video_relation_id = id;
        like.goods_title = title;
        like.goods_show_price = price;
        like.goods_show_price_str = price;
        return like;
    }

    /**
     * The stored list holds 1001 then 1101 and the page shows 1101 first. Only the second row, at
     * 99.00, gets a drop text; an answer with both is_change false clears it within 200 ms. BACK
     * from a selected item returns focus to the menu and unselects it.
     */
    @Test
    public void likedPageShowsNewestFirstWithThePriceDrop() throws Exception {
        Device.boot("liked-box");
        String likes = new Gson().toJson(Arrays.asList(like(1001, "马克杯", "99.00"), like(1101, "收纳箱", "59.90")));
        PrefsStore.getInstance().editor.putString("MyLikeJson", likes).apply();
        MainActivity activity = openChannel("liked-box", 4);
        MyLikeFragment page = (MyLikeFragment) activity.page;
        assertEquals(View.GONE, page.emptyLayout.getVisibility());
        assertEquals("收纳箱", text(page.recyclerView, 0, R.id.shop_title));
        assertEquals("马克杯", text(page.recyclerView, 1, R.id.shop_title));
        await(() -> text(page.recyclerView, 1, R.id.price_change).equals("降价￥59.10"));
        assertEquals("", text(page.recyclerView, 0, R.id.price_change));
        page.showPriceChange(new Gson().fromJson("{\"data\":[{\"is_change\":false},{\"is_change\":false}]}", ShopPriceChangeEntity.class));
        Device.run(200);
        assertEquals("", text(page.recyclerView, 1, R.id.price_change));

        MainActivityTest.press(activity, RIGHT);
        assertTrue(page.adapter.getItem(0).isSelected);
        MainActivityTest.press(activity, KeyEvent.KEYCODE_BACK);
        assertTrue(AppState.menuFocused);
        assertFalse(page.adapter.getItem(0).isSelected);
    }

    /**
     * A box where the test stores no likes has no adapter and shows the empty layout, as does one
     * holding an empty JSON array; there, RIGHT then DOWN leave focus on the menu.
     */
    @Test
    public void likedPageWithoutLikesShowsTheEmptyLayout() throws Exception {
        MainActivity activity = openChannel("no-likes-box", 4);
        MyLikeFragment page = (MyLikeFragment) activity.page;
        assertEquals(View.VISIBLE, page.emptyLayout.getVisibility());
        assertEquals(null, page.adapter);

        Device.boot("emptied-box");
        PrefsStore.getInstance().editor.putString("MyLikeJson", "[]").apply();
        MainActivity emptied = openChannel("emptied-box", 4);
        assertEquals(View.VISIBLE, ((MyLikeFragment) emptied.page).emptyLayout.getVisibility());
        MainActivityTest.press(emptied, RIGHT, DOWN);
        assertTrue(AppState.menuFocused);
    }

    /**
     * Waits for the first notice text and both QR images, then for the notices to rotate: the
     * second text becomes visible and the first is gone.
     */
    @Test
    public void bottomShowsBothQrCodesAndRotatesTheNotices() throws Exception {
        MainActivity activity = openChannel("notice-box", 0);
        HomeQrNoticeFragment bottom = activity.bottomFragment;
        TextView first = bottom.rootView.findViewById(R.id.tv_main_qr_bottom);
        TextView second = bottom.rootView.findViewById(R.id.tv_main_qr_bottom_new);
        await(() -> first.getText().length() > 0 && bottom.qrCodeView.getDrawable() != null
                && bottom.newQrCodeView.getDrawable() != null);
        assertEquals("今日推荐已更新，新品限时特惠", first.getText().toString());

        await(() -> second.getVisibility() == View.VISIBLE);
        assertEquals("扫码下单，手机支付更方便", second.getText().toString());
        assertEquals(View.GONE, first.getVisibility());
    }
}
