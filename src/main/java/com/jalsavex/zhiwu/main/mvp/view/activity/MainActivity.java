/*
 * Loads the channel menu and the update check when created, then opens the first channel. Keys
 * arrive through dispatchKeyEvent and go to an open page, to the menu or to the goods list,
 * depending on page and AppState.menuFocused. Goods channels ask ShopMsgPresenter for a list, and
 * the ShopDetailView methods take the loaded data. Each shown goods restarts a one-second
 * countdown Timer and sends a view event; OK on a goods adds it to the liked list kept as JSON in
 * preferences and posts a like event. A second Timer refreshes the clock every second until
 * destroy.
 */
package com.jalsavex.zhiwu.main.mvp.view.activity;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalsavex.lib_core.mvp.view.BaseActivity;
import com.jalsavex.zhiwu.R;
import com.jalsavex.zhiwu.main.entity.EventsEntity;
import com.jalsavex.zhiwu.main.entity.LeftListEntity;
import com.jalsavex.zhiwu.main.entity.MyLikeListEntity;
import com.jalsavex.zhiwu.main.entity.PostEventsEntity;
import com.jalsavex.zhiwu.main.entity.ShopMsgEntity;
import com.jalsavex.zhiwu.main.entity.UpDataEntity;
import com.jalsavex.zhiwu.main.entity.VideoShopEntity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.main.adapter.LeftChannelAdapter;
import app.main.contract.ShopDetailView;
import app.main.fragments.HomeQrNoticeFragment;
import app.main.fragments.MyLikeFragment;
import app.main.fragments.ShopFragment;
import app.main.listeners.ButtonKeyListener;
import app.main.listeners.CancelDialogClick;
import app.main.listeners.CancelDialogClickListener;
import app.main.listeners.ClockRefresher;
import app.main.listeners.CountdownTask;
import app.main.listeners.ExitDialogClick;
import app.main.listeners.FocusKeyListener;
import app.main.listeners.HideViewTask;
import app.main.listeners.MyLikeListTypeToken;
import app.main.listeners.PermissionDownloadClick;
import app.presenter.LeftListCallback;
import app.presenter.PostRequestCallback;
import app.presenter.RequestCallback;
import app.presenter.ShopMsgPresenter;
import app.presenter.UpDataCallback;
import app.presenter.VideoShopCallback;
import app.remote.MainRemote;
import app.tv.base.config.AppState;
import app.update.PrefsStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Main screen: the channel menu on the left, the opened channel beside it (goods with their
 * countdown, or the one-buy and liked pages), the clock and the bottom QR notices.
 */
public class MainActivity extends BaseActivity implements ShopDetailView {
    /**
     * Channel ids that open a page instead of a goods list.
     */
    public static final int ONE_BUY_CHANNEL = 100;
    public static final int LIKE_CHANNEL = 101;

    public ShopMsgPresenter presenter;
    public RxPermissions rxPermissions;
    public RecyclerView channelPanel;
    public LeftChannelAdapter channelAdapter;
    /**
     * Row of the channel menu that is highlighted; must match the single row whose isCheck is
     * true.
     */
    public int checkedIndex;
    /**
     * Set once a channel has been opened with OK; a reloaded menu does not reset it.
     */
    public boolean rememberChannel;
    /**
     * The fragment now over the goods area, or null while goods are shown; onKeyDown hands it
     * every key.
     */
    public Fragment page;
    public HomeQrNoticeFragment bottomFragment;
    public TextView timeView;
    public TextView countdownView;
    public TextView goodsText;
    public TextView emptyText;
    public TextView likeToast;
    public View goodsPanel;
    /**
     * The dialog opened last, update or exit; each opening overwrites it.
     */
    public Dialog dialog;
    /**
     * Last non-empty goods list; an empty answer leaves the previous one here.
     */
    public ShopMsgEntity shopMsg;
    /**
     * Index into shopMsg.data of the goods on screen.
     */
    public int goodsIndex;
    /**
     * Made with the activity and cancelled in onDestroy; it is never rescheduled after that.
     */
    public Timer clockTimer = new Timer();
    /**
     * Null until the first goods is shown, then replaced on each showGoods.
     */
    public Timer countdownTimer;
    // Written by CountdownTask and read by CountdownTextUpdater.
    public long lastTickMillis;
    public int unusedIndex1;
    public int unusedIndex2;
    public int unusedIndex3;
    public String unusedText1;
    public String unusedText2;
    public String unusedText3;
    public String unusedText4;
    public String unusedText5;
    public String unusedText6;

    /**
     * The installed versionName, sent with the menu, goods and detail requests and compared in
     * showUpdate; an empty string when the package lookup fails.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {
        // This activity is the presenter's view; detach clears that link.
        presenter = new ShopMsgPresenter(new MainRemote(), this);
        rxPermissions = new RxPermissions(this);
    }

    @Override
    public void initView() {
        channelPanel = findViewById(R.id.channel_panel);
        // A one-column grid, so the channels stack as a single vertical list.
        channelPanel.setLayoutManager(new GridLayoutManager(this, 1));
        timeView = findViewById(R.id.time_view);
        countdownView = findViewById(R.id.countdown_view);
        goodsText = findViewById(R.id.goods_text);
        emptyText = findViewById(R.id.empty_text);
        likeToast = findViewById(R.id.like_toast);
        goodsPanel = findViewById(R.id.goods_panel);
        bottomFragment = new HomeQrNoticeFragment();
        // commit runs later on the main thread, so the fragment has no view yet when this returns;
        // onPostCreate makes the first notice request.
        getFragmentManager().beginTransaction().add(R.id.bottom_container, bottomFragment).commit();
        // Keys start on the channel menu.
        AppState.menuFocused = true;
    }

    @Override
    public void initData() {
        // Runs on the Timer's own thread every 1000 ms from now, so the view update is posted to
        // the main thread, the only thread that may touch views.
        clockTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new ClockRefresher(MainActivity.this));
            }
        }, 0, 1000);
        // The menu request is keyed by device id and installed version.
        presenter.model.loadLeftList(AppState.deviceId, getVersionName(this), new LeftListCallback(presenter));
        // The update check is keyed by the stored channel name, which is null if none was stored.
        presenter.model.loadUpdate(channelName(), new UpDataCallback(presenter));
    }

    @Override
    protected void onPostCreate(android.os.Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The bottom fragment has its view once the activity is created.
        bottomFragment.requestBottomNotify();
    }

    @Override
    protected void onDestroy() {
        // Both timers run on their own threads; without cancelling them they keep firing at this
        // activity after it is gone.
        clockTimer.cancel();
        if (countdownTimer != null) countdownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Read fresh on each call, so a value stored after start-up is used; null when unset.
     */
    public static String channelName() {
        return PrefsStore.getInstance().prefs.getString("channel_name", null);
    }

    public static String userId() {
        return PrefsStore.getInstance().prefs.getString("user_id", null);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public void detach() {
        presenter.view = null;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showEmpty() {
        // The empty message takes the goods area's place; showPage hides it again when the next
        // channel opens.
        goodsPanel.setVisibility(View.GONE);
        emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLeftList(LeftListEntity leftListEntity) {
        // An absent or empty menu shows the empty message; if no menu was shown before,
        // channelAdapter stays null and the menu keys and OK do nothing.
        if (leftListEntity == null || leftListEntity.data == null || leftListEntity.data.isEmpty()) {
            showEmpty();
            return;
        }
        // The panel's width, known before its first layout pass, which the list may come ahead of.
        PrefsStore.getInstance().editor.putInt("rel_width",
                getResources().getDimensionPixelSize(R.dimen.channel_panel_width)).apply();
        // The first row starts checked and is opened at once; checkedIndex and the flag must
        // agree, because moveChecked clears the flag at checkedIndex.
        checkedIndex = 0;
        leftListEntity.data.get(0).isCheck = true;
        channelAdapter = new LeftChannelAdapter(leftListEntity.data);
        channelPanel.setAdapter(channelAdapter);
        openChannel(0);
    }

    public void moveUpInList() {
        moveChecked(checkedIndex - 1);
    }

    public void moveDownInList() {
        moveChecked(checkedIndex + 1);
    }

    /**
     * Ignores moves past either end: with 5 rows at index 0, up asks for -1 and does nothing, and
     * at index 4 down asks for 5 and does nothing. Only the highlight moves; nothing opens until
     * OK.
     */
    public void moveChecked(int index) {
        if (channelAdapter == null || index < 0 || index >= channelAdapter.getData().size()) return;
        channelAdapter.getData().get(checkedIndex).isCheck = false;
        channelAdapter.getData().get(index).isCheck = true;
        // Both rows are redrawn before checkedIndex moves on, so this call still names the old
        // row.
        channelAdapter.notifyItemChanged(checkedIndex);
        channelAdapter.notifyItemChanged(index);
        checkedIndex = index;
    }

    /**
     * Opens whatever row is highlighted, including the one already open, which reloads it.
     */
    public void onSelectPressed() {
        if (channelAdapter == null) return;
        openChannel(checkedIndex);
        rememberChannel = true;
    }

    public void openChannel(int index) {
        int id = channelAdapter.getData().get(index).app_channel_id;
        // The outgoing shop page is flagged stopped before it is replaced.
        if (page instanceof ShopFragment) ((ShopFragment) page).stopped = true;
        // Ids 100 and 101 open a page; any other id is a goods channel loaded from the server.
        if (id == ONE_BUY_CHANNEL) {
            ShopFragment shop = new ShopFragment();
            // showPage commits at once, so the new page is already added when the calls below
            // reach it.
            showPage(shop);
            shop.showLoginLoading();
            shop.showQrCode();
            if (!shop.loggedIn) shop.refreshLoginState();
        } else if (id == LIKE_CHANNEL) {
            showPage(new MyLikeFragment());
        } else {
            // Clears any page so the goods panel shows, then asks for this channel's goods with
            // the id as text.
            showPage(null);
            presenter.loadShopMsg(userId(), String.valueOf(id), getVersionName(this));
        }
    }

    /**
     * Puts a page over the goods area, or takes the current one away when page is null.
     */
    public void showPage(Fragment fragment) {
        // commitNow runs the change before returning, so page and the fragment manager agree when
        // this method ends.
        if (fragment != null) {
            getFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitNow();
        } else if (page != null) {
            getFragmentManager().beginTransaction().remove(page).commitNow();
        }
        page = fragment;
        // The goods panel shows only when no page covers it, and the empty message is cleared
        // either way.
        goodsPanel.setVisibility(fragment == null ? View.VISIBLE : View.GONE);
        emptyText.setVisibility(View.GONE);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every key press is routed here first; the pages' views take focus but not the keys.
        if (event.getAction() == KeyEvent.ACTION_DOWN && onKeyDown(event.getKeyCode(), event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // An open page gets every key, so neither the menu nor the goods list moves while it is
        // shown.
        if (page instanceof ShopFragment) {
            ((ShopFragment) page).onKeyDown(keyCode);
            return true;
        }
        if (page instanceof MyLikeFragment) {
            ((MyLikeFragment) page).handleKey(keyCode);
            return true;
        }
        // Menu mode: up and down move the highlight, OK opens the row, right moves into the goods
        // once a list is loaded and showing, and back asks to exit.
        if (AppState.menuFocused) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP: moveUpInList(); return true;
                case KeyEvent.KEYCODE_DPAD_DOWN: moveDownInList(); return true;
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER: onSelectPressed(); return true;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // Right is consumed even when it does not move the keys into the goods.
                    if (shopMsg != null && goodsPanel.getVisibility() == View.VISIBLE) AppState.menuFocused = false;
                    return true;
                case KeyEvent.KEYCODE_BACK: handleBackPress(); return true;
            }
        } else {
            // Goods mode: up and down step through the list and stop at its ends, OK likes the
            // goods shown, and left or back return to the menu.
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    if (goodsIndex > 0) showGoods(goodsIndex - 1);
                    return true;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // With 3 goods at index 2, 2 < 2 fails and down does nothing.
                    if (goodsIndex < shopMsg.data.size() - 1) showGoods(goodsIndex + 1);
                    return true;
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER: likeCurrentGoods(); return true;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_BACK: handleBackPress(); return true;
            }
        }
        // Keys not listed fall through to the framework.
        return super.onKeyDown(keyCode, event);
    }

    public void handleBackPress() {
        // Back on the menu asks to exit; back in the goods only gives the keys to the menu, with
        // no dialog.
        if (AppState.menuFocused) {
            showExitDialog();
        } else {
            AppState.menuFocused = true;
            channelPanel.setFocusable(true);
        }
    }

    @Override
    public void showShopList(ShopMsgEntity shopMsgEntity) {
        // An empty answer shows the empty message but keeps the earlier shopMsg and goodsIndex.
        if (shopMsgEntity == null || shopMsgEntity.data == null || shopMsgEntity.data.isEmpty()) {
            showEmpty();
            return;
        }
        shopMsg = shopMsgEntity;
        // A new list always opens at its first goods.
        showGoods(0);
    }

    public void showGoods(int index) {
        // Set first, so the key handlers and likeCurrentGoods act on the new goods even before its
        // detail text arrives.
        goodsIndex = index;
        // Only one countdown task ticks at a time; a fresh Timer is made because a cancelled one
        // rejects new tasks.
        if (countdownTimer != null) countdownTimer.cancel();
        countdownTimer = new Timer();
        // Ticks every 1000 ms starting now; CountdownTask gets the whole list.
        countdownTimer.schedule(new CountdownTask(this, shopMsg), 0, 1000);
        ShopMsgEntity.DataBean goods = shopMsg.data.get(index);
        // goodsText changes only in showVideoDetail, so it shows the previous goods until this
        // detail answer arrives.
        presenter.model.loadVideoDetail(goods.goods_video_relation_id, channelName(), getVersionName(this),
                AppState.deviceId, new VideoShopCallback(presenter));
        // A view event with the goods id and the time in milliseconds is sent for every goods
        // shown, including each step back.
        EventsEntity.EventsBean event = new EventsEntity.EventsBean();
        event.event_name = "view";
        event.goods_video_relation_id = goods.goods_video_relation_id;
        event.event_time = System.currentTimeMillis();
        presenter.model.sendEvent(userId(), event, new PostRequestCallback(presenter));
    }

    @Override
    public void showVideoDetail(VideoShopEntity videoShopEntity) {
        // A missing detail leaves the previous text on screen.
        if (videoShopEntity == null || videoShopEntity.data == null) return;
        // Two lines: the title, then the currency sign and the price text, two spaces and the
        // platform text; title "Tea", price "9.9" and platform "A" give "Tea\n￥9.9  A".
        goodsText.setText(videoShopEntity.data.goods_title + "\n￥" + videoShopEntity.data.goods_show_price_str
                + "  " + videoShopEntity.data.platform_id_str);
    }

    public void likeCurrentGoods() {
        // Copies the shown goods into a like record; is_change, change_money and isSelected stay
        // at their defaults.
        ShopMsgEntity.DataBean goods = shopMsg.data.get(goodsIndex);
        MyLikeListEntity like = new MyLikeListEntity();
        like.goods_pic_url = goods.goods_pic_url;
        like.goods_title = goods.goods_title;
        like.goods_show_price_str = goods.goods_show_price_str;
        like.platform_id_str = goods.platform_id_str;
        like.goods_video_relation_id = goods.goods_video_relation_id;
        like.goods_show_price = goods.goods_show_price;
        // The liked list lives as one JSON array under MyLikeJson; a missing key starts a new
        // list.
        String json = PrefsStore.getInstance().prefs.getString("MyLikeJson", null);
        List<MyLikeListEntity> likes = json == null ? null : new Gson().fromJson(json, new MyLikeListTypeToken(this).getType());
        if (likes == null) likes = new ArrayList<>();
        // There is no duplicate check: liking the same goods twice stores two entries.
        likes.add(like);
        // The whole list is rewritten on each like; the tests read the new count straight after
        // the key press.
        PrefsStore.getInstance().editor.putString("MyLikeJson", new Gson().toJson(likes)).apply();
        likeToast.setVisibility(View.VISIBLE);
        // A new one-shot Timer for each like runs HideViewTask after 2000 ms.
        new Timer().schedule(new HideViewTask(this), 2000);
        // Besides the local list, a like event with the user, goods id and title goes to the
        // server.
        PostEventsEntity event = new PostEventsEntity();
        event.user_id = userId();
        event.event_name = "like";
        event.goods_video_relation_id = goods.goods_video_relation_id;
        event.goods_title = goods.goods_title;
        presenter.model.postEvents(event, new RequestCallback(presenter));
    }

    @Override
    public void showUpdate(UpDataEntity upDataEntity) {
        // No dialog when the answer is missing or its version name equals the installed one
        // exactly; installed 1.0.0 with 1.1.0 on the server opens it, the same string on both does
        // not.
        if (upDataEntity == null || upDataEntity.data == null
                || getVersionName(this).equals(upDataEntity.data.version_name)) return;
        dialog = new Dialog(this, R.style.DialogStyle);
        dialog.setContentView(R.layout.dialog_update);
        TextView text = dialog.findViewById(R.id.update_text);
        // The text names the server's version with a v prefix, which the update test checks for.
        text.setText("发现新版本 v" + upDataEntity.data.version_name + "，是否下载更新？");
        Button download = dialog.findViewById(R.id.btn_download);
        Button cancel = dialog.findViewById(R.id.btn_cancel);
        // Download gets the answer's URL, and the dialog's key listener is given both buttons.
        download.setOnClickListener(new PermissionDownloadClick(this, upDataEntity.data.download_url));
        cancel.setOnClickListener(new CancelDialogClickListener(this));
        dialog.setOnKeyListener(new FocusKeyListener(this, download, cancel));
        dialog.show();
    }

    public void showExitDialog() {
        // A new dialog is built on each back from the menu.
        dialog = new Dialog(this, R.style.DialogStyle);
        dialog.setContentView(R.layout.dialog_exit);
        Button exit = dialog.findViewById(R.id.btn_exit);
        Button cancel = dialog.findViewById(R.id.btn_exit_cancel);
        exit.setOnClickListener(new ExitDialogClick(this));
        cancel.setOnClickListener(new CancelDialogClick(this));
        dialog.setOnKeyListener(new ButtonKeyListener(this, exit, cancel));
        dialog.show();
    }
}
