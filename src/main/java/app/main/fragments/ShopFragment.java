/*
 * Runs a TV goods page made of a four-column item grid, a countdown label and a login QR code.
 * showLoginLoading asks the presenter for goods. showOneBuy fills the adapter and, when no
 * countdown runs, starts countdownTimer from the response message; each tick splits the time into
 * fields that CountdownTextUpdater posts to the label. Login polling uses timer: hideLoginLoading
 * and the null branch of showLoginState schedule refreshLoginState two seconds later on the UI
 * thread, which redraws the QR code and requests the login state again. onKeyDown moves
 * selectedIndex through the grid, toggles isSelected and calls scrollGoods, sharing focus with the
 * activity's menu via AppState.menuFocused.
 */
package app.main.fragments;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalsavex.zhiwu.R;
import com.jalsavex.zhiwu.app.MyApp;
import com.jalsavex.zhiwu.main.entity.LoginStateEntity;
import com.jalsavex.zhiwu.main.entity.OneBuyShopEntity;
import com.jalsavex.zhiwu.main.mvp.view.activity.MainActivity;
import com.jalsavex.zhiwu.main.mvp.view.view.MyScrollViewNoScroll;

import app.tv.base.config.AppState;
import app.tv.base.mvp.view.BasePresenter;
import app.update.PrefsStore;
import app.main.adapter.OneBuyShopAdapter;
import app.main.contract.LoginStateView;
import app.main.contract.OneBuyLoader;
import app.presenter.LoginStateCallback;
import app.presenter.OneBuyPresenter;
import app.remote.AccountRemote;

import java.util.Timer;
import java.util.TimerTask;

public class ShopFragment extends BasePresenter<OneBuyPresenter> implements LoginStateView {
    public OneBuyShopAdapter adapter;
    /**
     * Adapter position of the highlighted item; reset to 0 when focus goes to the menu or back is
     * pressed. Row moves change it by 4 to match the four-column grid.
     */
    public int selectedIndex = 0;
    /**
     * Remaining countdown time in milliseconds; 0 means no countdown is running, which is the only
     * case in which showOneBuy starts a new one.
     */
    public long countdownMillis = 0L;
    /**
     * Shared by the two-second login-state retries scheduled in showLoginState and
     * hideLoginLoading.
     */
    public Timer timer = new Timer();
    /**
     * The countdown's own Timer, cancelled when the page is destroyed.
     */
    public Timer countdownTimer;
    public TextView countdownText;
    /**
     * Read in initView; while false, showQrCode shows and loads the QR code.
     */
    public boolean loggedIn;
    /**
     * Scratch value for one countdown tick: it starts as countdownMillis and shrinks as days,
     * hours and minutes are taken out.
     */
    public long remainMillis;
    /**
     * These and the padded text fields below are written on the countdown timer's thread and read
     * by CountdownTextUpdater on the UI thread after each post.
     */
    public int days;
    public int hours;
    public int minutes;
    public int seconds;
    public RelativeLayout qrContainer;
    public ImageView qrImage;
    /**
     * When true, hideLoginLoading schedules no retry and a pending retry from showLoginState skips
     * refreshLoginState.
     */
    public boolean stopped = false;

    public RelativeLayout goodsContainer;
    public MyScrollViewNoScroll scrollView;
    public RecyclerView goodsList;
    public ImageView arrowImage;
    /**
     * Two-digit forms of hours, minutes and seconds, so 7 becomes "07"; days stay unpadded.
     */
    public String hoursText;
    public String minutesText;
    public String secondsText;

    public void showQrCode() {
        // Only when not logged in: shows the container and loads the device-specific QR image with
        // 18-pixel rounded corners.
        if(!loggedIn){
            qrContainer.setVisibility(View.VISIBLE);
            String qrUrl = "http://qr.example/user/getQrCode?deviceId=" + AppState.deviceId;
            Glide.with(this.getContext()).
                    load(qrUrl).apply(
                    RequestOptions.bitmapTransform(new RoundedCorners(18))).
                    into(qrImage);
        }
    }

    @Override
    public void initPresenter() {
        // Both showLoginLoading and refreshLoginState use the presenter created here, so it must
        // exist before either runs.
        this.presenter = new OneBuyPresenter(new AccountRemote(), this);
    }

    @Override
    public void showLoginLoading() {
        // Starts the goods load for this device id.
        presenter.loadOneBuy(AppState.deviceId);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_goods;
    }

    @Override
    public void initView(View view) {
        countdownText = view.findViewById(R.id.countdown_text);
        qrContainer = view.findViewById(R.id.qr_container);
        qrImage = view.findViewById(R.id.qr_image);
        scrollView = view.findViewById(R.id.scroll_view);
        goodsList = view.findViewById(R.id.goods_list);
        // Four columns: onKeyDown and scrollGoods rely on this width when they step by 4 and
        // divide indices by 4.
        GridLayoutManager grid = new GridLayoutManager(MyApp.getInstance().appContext, 4);
        goodsList.setLayoutManager(grid);
        // Turning off change animations lets notifyItemChanged redraw selection changes without
        // the default cross-fade.
        SimpleItemAnimator animator = (SimpleItemAnimator) goodsList.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        goodsContainer = view.findViewById(R.id.container);
        arrowImage = view.findViewById(R.id.arrow_image);
        // This stored flag decides whether showQrCode will display the QR code.
        loggedIn = PrefsStore.getInstance().prefs.getBoolean(null, false);
        Glide.with(this.getContext()).load(R.drawable.guide_arrow_up).into(arrowImage);
        // Keeps the scroll view from taking focus; movement is done by translating goodsContainer
        // in scrollGoods.
        scrollView.setFocusable(false);
    }

    // Moves the goods container so the row of the first index comes into view.
    public final void scrollGoods(int lastIndex, int index) {
        // relY is the vertical gap between the visible child at the row start of lastIndex and the
        // child at index / 4; getChildAt counts visible children, not adapter positions. For
        // lastIndex 9 and index 5 it compares children 8 and 1.
        int relY = (int) goodsList.getChildAt((lastIndex / 4) * 4).getY() - (int) goodsList.getChildAt(index / 4).getY();
        int relY2 = (int) goodsList.getChildAt((lastIndex / 4) * 4).getY() - (int) goodsList.getChildAt(index / 4).getY();
        // Selecting index 0 forces relY to 0, so the container slides back to translation 0, the
        // top.
        if (index == 0) {
            relY = 0;
            index = 0;
        }
        // Callers may pass -1 when moving down from item 0; it is clamped only for
        // notifyItemChanged, since relY was already computed and -1 / 4 is 0 in integer division.
        if(index < 0){
            index = 0;
        }
        // A positive gap shows the down arrow, otherwise the up arrow.
        if (relY > 0) {
            Glide.with(this.getContext()).load(R.drawable.guide_arrow_down).into(arrowImage);
        } else {
            Glide.with(this.getContext()).load(R.drawable.guide_arrow_up).into(arrowImage);
        }

        // Requires a non-null adapter; both positions are redrawn so the old and new isSelected
        // flags show.
        adapter.notifyItemChanged(lastIndex);
        adapter.notifyItemChanged(index);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new DecelerateInterpolator());

        // translationY is absolute, so each call sets the container to -relY rather than adding to
        // the previous offset.
        animatorSet.play(ObjectAnimator.ofFloat(goodsContainer, "translationY", -relY));

        animatorSet.start();
    }

    @Override
    public void showLoginState(LoginStateEntity loginStateEntity) {
        // A null entity or null data means the check gave no answer, and the check is retried in 2
        // s.
        if(loginStateEntity != null && loginStateEntity.data != null){
            // A non-positive user_Id means the device is not bound yet, so the next check is
            // scheduled 2 s later. A positive one hides the QR code and reloads the goods.
            if(loginStateEntity.data.user_Id <= 0){
                hideLoginLoading();
            }else{
                qrContainer.setVisibility(View.GONE);
                // Stores a true flag before reloading the goods.
                PrefsStore.getInstance().setFlag(null, true);
                presenter.loadOneBuy(AppState.deviceId);
            }
        }else{
            // The task runs on the Timer thread, so the work is posted to qrImage to reach the UI
            // thread; stopped is checked when the retry fires, not when it is scheduled.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    qrImage.post(new Runnable() {
                        @Override
                        public void run() {
                            if(!stopped)
                                refreshLoginState();
                        }
                    });
                }
            }, 2000);
        }

    }

    @Override
    public void showOneBuy(OneBuyShopEntity oneBuyShopEntity) {
        // An empty list leaves the current adapter and any countdown untouched.
        if (oneBuyShopEntity.data.size() == 0) {
            return;
        }
        // The first result creates the adapter; later ones reuse it and swap its data in place,
        // keeping the same list object.
        if (adapter == null) {
            adapter = new OneBuyShopAdapter(oneBuyShopEntity.data);
            goodsList.setAdapter(adapter);
        } else {
            adapter.getData().clear();
            adapter.getData().addAll(oneBuyShopEntity.data);
            adapter.notifyDataSetChanged();
        }
        // A running countdown is not restarted by later loads; only when it is 0 does the message
        // become a new start time.
        if (countdownMillis == 0) {
            // The literal text "null" and the no-data message both mean no countdown; any other
            // text is parsed as milliseconds, and non-numeric text makes Long.parseLong throw
            // NumberFormatException.
            if (oneBuyShopEntity.message.equals("null")) {
                return;
            }

            if(oneBuyShopEntity.message.equals("没有数据")){
                return;
            }
            countdownMillis = Long.parseLong(oneBuyShopEntity.message);
            countdownTimer = new Timer();
            // First tick after 1 s, then every 1 s, each subtracting 1000 ms.
            countdownTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    countdownMillis -= 1000;
                    // At zero the countdown shows 0 and stops, so a later load may start it again.
                    if (countdownMillis <= 0) {
                        countdownMillis = 0;
                        // cancel() only stops later runs of this task; the rest of this tick still
                        // runs so the label shows all zeros.
                        cancel();
                    }
                    remainMillis = countdownMillis;
                    // Example: 90061000 ms drops to 90060000, giving 1 day, 1 hour, 1 minute and 0
                    // seconds, shown as 1天01时01分00秒.
                    days = (int) (remainMillis / (1000 * 60 * 60 * 24));
                    // The long constant keeps days times one day in milliseconds from overflowing
                    // int once days reaches 25.
                    remainMillis = remainMillis - days * (1000L * 60 * 60 * 24);
                    hours = (int) (remainMillis / (1000 * 60 * 60));
                    remainMillis = remainMillis - hours * (1000 * 60 * 60);
                    minutes = (int) (remainMillis / (1000 * 60));
                    remainMillis = remainMillis - minutes * (1000 * 60);
                    seconds = (int) (remainMillis / (1000));

                    hoursText = hours < 10? "0"+hours: String.valueOf(hours);
                    minutesText = minutes < 10? "0"+minutes: String.valueOf(minutes);
                    secondsText = seconds < 10? "0"+seconds: String.valueOf(seconds);
                    // Views may only be touched on the UI thread, so the text is set through a
                    // post to countdownText.
                    countdownText.post(new CountdownTextUpdater(ShopFragment.this));
                }
            }, 1000, 1000);
        }
    }

    @Override
    public void hideLoginLoading() {
        // Once stopped, no further poll is scheduled, which ends the login-state loop.
        if(stopped){
            return;
        }
        // Polls again after 2 s; the post moves refreshLoginState onto the UI thread since it
        // touches views.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                qrImage.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshLoginState();
                    }
                });
            }
        }, 2000);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise keep posting to the page's views.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    // AppState.menuFocused tells whether the focus is on the side menu instead of the goods grid.
    public void onKeyDown(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP: {
                if (AppState.menuFocused) {
                    ((MainActivity) this.getActivity()).moveUpInList();
                } else {
                    // Each grid branch returns early when there is no adapter or no data, so later
                    // getItem calls only index a non-empty list.
                    if (adapter == null || adapter.getData().size() == 0) {
                        return;
                    }
                    // Only rows below the first can move up. The old item four below is cleared
                    // only if it exists: with 10 items, moving from 9 to 5 passes 5 <= 5 and
                    // clears 9.
                    if (selectedIndex > 3) {
                        selectedIndex = selectedIndex - 4;
                        ((OneBuyShopEntity.DataBean) adapter.getItem(selectedIndex)).isSelected = true;
                        if (selectedIndex <= adapter.getData().size() - 5) {
                            ((OneBuyShopEntity.DataBean) adapter.getItem(selectedIndex + 4)).isSelected = false;
                        }
                        scrollGoods(selectedIndex, selectedIndex + 4);
                    }

                }
            }
            break;
            case KeyEvent.KEYCODE_DPAD_DOWN: {
                if (AppState.menuFocused) {
                    ((MainActivity) this.getActivity()).moveDownInList();
                } else {
                    if (adapter == null || adapter.getData().size() == 0) {
                        return;
                    }

                    selectedIndex = selectedIndex + 4;

                    // If the old index has no item four below, the selection jumps to the last
                    // item instead: with 10 items, 7 + 4 = 11 is out of range, so 7 is cleared and
                    // 9 selected.
                    if ((selectedIndex - 4) > adapter.getData().size() - 5) {
                        ((OneBuyShopEntity.DataBean) adapter.getItem(selectedIndex - 4)).isSelected = false;
                        scrollGoods(adapter.getData().size() - 1, selectedIndex - 4);
                        selectedIndex = adapter.getData().size() - 1;
                        ((OneBuyShopEntity.DataBean) adapter.getItem(selectedIndex)).isSelected = true;
                    } else {
                        ((OneBuyShopEntity.DataBean) adapter.getItem(selectedIndex)).isSelected = true;

                        if (selectedIndex >= 4)
                            ((OneBuyShopEntity.DataBean) adapter.getItem(selectedIndex - 4)).isSelected = false;

                        // Moving down from item 0 passes -1 as the previous index, which
                        // scrollGoods clamps.
                        if (selectedIndex - 4 == 0) {
                            scrollGoods(selectedIndex, selectedIndex - 5);

                        } else {
                            scrollGoods(selectedIndex, selectedIndex - 4);
                        }
                    }
                }
            }
            break;
            case KeyEvent.KEYCODE_DPAD_LEFT: {
                if (AppState.menuFocused) {
                    scrollView.setFocusable(false);
                } else {
                    if (adapter == null || adapter.getData().size() == 0) {
                        return;
                    }

                    // Left from the first item hands focus back to the menu and clears the
                    // highlight.
                    if (selectedIndex <= 0) {
                        AppState.menuFocused = true;
                        ((OneBuyShopEntity.DataBean) adapter.getItem(0)).isSelected = false;
                        scrollGoods(selectedIndex, selectedIndex);
                        selectedIndex = 0;
                    } else {
                        selectedIndex = selectedIndex - 1;
                        ((OneBuyShopEntity.DataBean) adapter.getItem(selectedIndex)).isSelected = true;
                        if (selectedIndex != adapter.getData().size() - 1) {
                            ((OneBuyShopEntity.DataBean) adapter.getItem(selectedIndex + 1)).isSelected = false;
                        }
                        adapter.notifyItemChanged(selectedIndex);
                        scrollGoods(selectedIndex, selectedIndex + 1);
                    }
                }
            }
            break;
            case KeyEvent.KEYCODE_DPAD_RIGHT: {
                ((MainActivity) this.getActivity()).channelPanel.setFocusable(false);
                // With nothing to show, RIGHT gives focus straight back to the menu.
                if (adapter == null || adapter.getData().size() == 0) {
                    AppState.menuFocused = true;
                    return;
                }

                // Entering from the menu starts at item 0; otherwise the selection moves one step
                // right.
                if (AppState.menuFocused) {
                    AppState.menuFocused = false;
                    selectedIndex = 0;
                } else {
                    selectedIndex = selectedIndex + 1;
                }
                // Past the last item the selection wraps to item 0, clearing the old last item.
                if (selectedIndex > adapter.getData().size() - 1) {
                    ((OneBuyShopEntity.DataBean) adapter.getItem(selectedIndex - 1)).isSelected = false;
                    ((OneBuyShopEntity.DataBean) adapter.getItem(0)).isSelected = true;
                    scrollGoods(selectedIndex - 1, 0);
                    selectedIndex = 0;
                } else {
                    ((OneBuyShopEntity.DataBean) adapter.getItem(selectedIndex)).isSelected = true;
                    if (selectedIndex != 0) {
                        ((OneBuyShopEntity.DataBean) adapter.getItem(selectedIndex - 1)).isSelected = false;
                    }

                    if (selectedIndex == 0) {
                        scrollGoods(selectedIndex, selectedIndex);
                    } else {
                        scrollGoods(selectedIndex, selectedIndex - 1);
                    }
                }
            }
            break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER: {
                // Select keys act only for the menu; a highlighted goods item does nothing here.
                if (AppState.menuFocused) {
                    ((MainActivity) this.getActivity()).onSelectPressed();
                }
                break;
            }
            case KeyEvent.KEYCODE_BACK: {
                // BACK clears the first highlighted item it finds, redraws it and resets
                // selectedIndex before the activity handles the back press.
                AppState.contentActive = false;
                if (adapter != null && adapter.getData() != null) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i).isSelected) {
                            adapter.getData().get(i).isSelected = false;
                            adapter.notifyItemChanged(i);
                            selectedIndex = 0;
                            break;
                        }
                    }
                }
                ((MainActivity) this.getActivity()).handleBackPress();
                break;
            }
        }
    }

    public void refreshLoginState() {
        // Only INVISIBLE is turned back to VISIBLE; a container hidden with GONE after login stays
        // hidden.
        if(qrContainer.getVisibility() == View.INVISIBLE){
            qrContainer.setVisibility(View.VISIBLE);
        }
        // The QR image is reloaded on every poll, then the model is asked for the login state with
        // a callback bound to the presenter; presenter.model must implement OneBuyLoader for the
        // cast to hold.
        Glide.with(this.getContext()).
                load("http://qr.example/user/getQrCode?deviceId=" + AppState.deviceId).
                apply(RequestOptions.bitmapTransform(new RoundedCorners(18))).
                into(qrImage);
        ((OneBuyLoader) presenter.model).loadLoginState(AppState.deviceId, new LoginStateCallback(presenter));
    }

}
