/*
 * Shows the user's liked goods in a four-column grid, lets a remote control move a highlight
 * across it, and refreshes their prices. loadLikeData reads a JSON list from shared preferences,
 * reverses it and binds it to a LikeShopAdapter. It then sends each item's id and shown price to
 * the PriceChangePresenter's model, and showPriceChange copies the returned changes back onto the
 * items by position. handleKey moves selectedIndex and toggles each item's isSelected flag. It
 * shares focus with the activity's menu through AppState.menuFocused. loadLikeData uses
 * emptyLayout and recyclerView, so it needs initView to have run first.
 */
package app.main.fragments;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalsavex.zhiwu.R;
import com.jalsavex.zhiwu.app.MyApp;
import com.jalsavex.zhiwu.main.entity.MyLikeListEntity;
import com.jalsavex.zhiwu.main.entity.MyLikePriceEntity;
import com.jalsavex.zhiwu.main.entity.ShopPriceChangeEntity;
import com.jalsavex.zhiwu.main.mvp.view.activity.MainActivity;

import app.tv.base.config.AppState;
import app.tv.base.mvp.view.BasePresenter;
import app.update.PrefsStore;
import app.main.adapter.LikeShopAdapter;
import app.main.contract.LikePriceView;
import app.main.contract.PriceChangeView;
import app.presenter.PriceChangeCallback;
import app.presenter.PriceChangePresenter;
import app.remote.PriceChangeRemote;

import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyLikeFragment extends BasePresenter<PriceChangePresenter> implements PriceChangeView {
    public RecyclerView recyclerView;
    public LinearLayout emptyLayout;
    public LikeShopAdapter adapter;
    /**
     * Position of the highlighted item. It is reset to 0 after BACK and when focus returns to the
     * menu.
     */
    public int selectedIndex = 0;
    /**
     * Temporary list, filled in loadLikeData and cleared once it has been handed to the model.
     */
    public List<MyLikePriceEntity> prices;
    /**
     * This field and lastMoveTime are read only by DPAD_RIGHT, which ignores presses less than 120
     * ms after the last accepted one.
     */
    public long lastKeyPressTime;
    public long lastMoveTime = 0;

    @Override public int getLayoutId() { return R.layout.fragment_my_like; }
    @Override public void initData() { prices = new ArrayList<>(); loadLikeData(); }
    @Override public void initPresenter() {
        PriceChangeRemote remote = new PriceChangeRemote();
        Preconditions.checkNotNull(remote, "Cannot return null from a non-@Nullable @Provides method");
        Preconditions.checkNotNull(this, "Cannot return null from a non-@Nullable @Provides method");
        this.presenter = new PriceChangePresenter(remote, this);
    }
    @Override public void initView(View view) {
        emptyLayout = view.findViewById(R.id.ll_like_empty);
        recyclerView = view.findViewById(R.id.rv_like);
        // The span of 4 must match the literal 4 used for row steps in handleKey and
        // refreshSelection.
        GridLayoutManager lm = new GridLayoutManager(MyApp.getInstance().appContext, 4);
        recyclerView.setLayoutManager(lm);
        SimpleItemAnimator anim = (SimpleItemAnimator) recyclerView.getItemAnimator();
        anim.g = false;
    }

    /**
     * Scrolls to the first item of the row holding selectedIndex, for example index 9 gives
     * (9/4)*4 = 8, or to the top when curr is 0. It then redraws only the two positions whose
     * highlight changed.
     */
    public final void refreshSelection(int prev, int curr) {
        if (curr == 0) recyclerView.scrollToPosition(0);
        else recyclerView.scrollToPosition((selectedIndex / 4) * 4);
        adapter.notifyItemChanged(prev);
        adapter.notifyItemChanged(curr);
    }

    @Override public void showPriceChange(ShopPriceChangeEntity entity) {
        // Entries are matched by position, not by id: item i takes entry i's values, which relies
        // on prices having been sent in adapter order. The loop stops at the shorter of the two
        // lists.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (i >= entity.data.size()) break;
            adapter.getData().get(i).change_money = entity.data.get(i).change_money;
            adapter.getData().get(i).is_change = entity.data.get(i).is_change;
        }
        adapter.notifyDataSetChanged();
    }

    @Override public void onResume() {
        super.onResume();
        // The root view must be focusable in touch mode to take focus and receive key events
        // through its listener.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            // Only the BACK press (its ACTION_DOWN) is consumed here.
            @Override public boolean onKey(View v, int keyCode, KeyEvent event) { return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN; }
        });
    }

    // D-pad navigation over the four-column grid
    public void handleKey(int keyCode) {
        // While AppState.menuFocused is true the menu owns focus: UP and DOWN go to the activity,
        // LEFT is ignored, and RIGHT enters the grid at item 0.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Clears the first highlighted item and resets selectedIndex, then hands the BACK
                // press to the activity.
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
                ((MainActivity) getActivity()).handleBackPress();
                ((MainActivity) getActivity()).rememberChannel = false;
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                if (AppState.menuFocused) { ((MainActivity) getActivity()).moveUpInList(); return; }
                // Indexes 0–3 are the top row, so UP does nothing there. Otherwise it steps back
                // one row, for example 6 to 2, and clears the item below when one exists;
                // selectedIndex <= size-5 means selectedIndex+4 is a valid index.
                if (selectedIndex <= 3) return;
                selectedIndex -= 4;
                RelativeLayout item = (RelativeLayout) adapter.getViewByPosition(selectedIndex, R.id.like_item_root);
                adapter.getItem(selectedIndex).isSelected = true;
                if (selectedIndex <= adapter.getData().size() - 5) adapter.getItem(selectedIndex + 4).isSelected = false;
                refreshSelection(selectedIndex, selectedIndex + 4);
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (AppState.menuFocused) { ((MainActivity) getActivity()).moveDownInList(); return; }
                // After adding 4, the test checks whether the old index had no item directly
                // below, that is old+4 > size-1. In that case the highlight moves to the last item
                // instead. With 10 items, 6 goes to 9 and 5 also goes to 9, but by a normal row
                // step.
                selectedIndex += 4;
                if (selectedIndex - 4 > adapter.getData().size() - 5) {
                    adapter.getItem(selectedIndex - 4).isSelected = false;
                    refreshSelection(adapter.getData().size() - 1, selectedIndex - 4);
                    selectedIndex = adapter.getData().size() - 1;
                    adapter.getItem(selectedIndex).isSelected = true;
                } else {
                    RelativeLayout item1 = (RelativeLayout) adapter.getViewByPosition(selectedIndex, R.id.like_item_root);
                    adapter.getItem(selectedIndex).isSelected = true;
                    if (selectedIndex >= 4) adapter.getItem(selectedIndex - 4).isSelected = false;
                    refreshSelection(selectedIndex, selectedIndex - 4);
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (AppState.menuFocused) return;
                // Only at index 0 does LEFT pass focus to the menu. Elsewhere it steps back one
                // item, crossing row boundaries, so 4 goes to 3.
                if (selectedIndex <= 0) {
                    AppState.menuFocused = true;
                    adapter.getItem(0).isSelected = false;
                    refreshSelection(selectedIndex, selectedIndex);
                    selectedIndex = 0;
                    return;
                }
                selectedIndex--;
                RelativeLayout item3 = (RelativeLayout) adapter.getViewByPosition(selectedIndex, R.id.like_item_root);
                adapter.getItem(selectedIndex).isSelected = true;
                if (selectedIndex != adapter.getData().size() - 1) {
                    adapter.getItem(selectedIndex + 1).isSelected = false;
                }
                adapter.notifyItemChanged(selectedIndex);
                refreshSelection(selectedIndex, selectedIndex + 1);
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // With no adapter, nothing is loaded, so focus stays with the menu.
                if (adapter == null) { AppState.menuFocused = true; return; }
                lastKeyPressTime = System.currentTimeMillis();
                if (lastKeyPressTime - lastMoveTime < 120) return;
                lastMoveTime = lastKeyPressTime;
                // Coming from the menu starts at item 0. Moving past the last item wraps to 0:
                // with 3 items, index 2 goes to 0.
                if (AppState.menuFocused) { AppState.menuFocused = false; selectedIndex = 0; }
                else { selectedIndex++; }
                if (selectedIndex > adapter.getData().size() - 1) {
                    adapter.getItem(selectedIndex - 1).isSelected = false;
                    adapter.getItem(0).isSelected = true;
                    refreshSelection(selectedIndex - 1, 0);
                    selectedIndex = 0;
                } else {
                    RelativeLayout item2 = (RelativeLayout) adapter.getViewByPosition(selectedIndex, R.id.like_item_root);
                    adapter.getItem(selectedIndex).isSelected = true;
                    if (selectedIndex != 0) adapter.getItem(selectedIndex - 1).isSelected = false;
                    // Entering at 0 from the menu has no previous item to clear, so only item 0 is
                    // redrawn.
                    if (selectedIndex == 0) refreshSelection(selectedIndex, selectedIndex);
                    else refreshSelection(selectedIndex, selectedIndex - 1);
                }
                break;
            // CENTER and ENTER act only while the menu has focus; inside the grid they do nothing
            // here.
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (AppState.menuFocused) ((MainActivity) getActivity()).onSelectPressed();
                break;
            case KeyEvent.KEYCODE_ENTER:
                if (AppState.menuFocused) ((MainActivity) getActivity()).onSelectPressed();
                break;
        }
    }

    public void loadLikeData() {
        String like = PrefsStore.getInstance().prefs.getString("MyLikeJson", null);
        // With nothing stored, the method returns before touching any view, so the empty layout is
        // not shown.
        if (like == null) return;
        Gson gson = new Gson();
        ArrayList<MyLikeListEntity> list = gson.fromJson(like, new TypeToken<ArrayList<MyLikeListEntity>>() {}.getType());
        // The stored list is shown last-to-first. A null or empty list shows the empty layout
        // instead.
        if (list != null) Collections.reverse(list);
        if (list == null || list.isEmpty()) { emptyLayout.setVisibility(View.VISIBLE); return; }
        emptyLayout.setVisibility(View.GONE);
        // The first load creates the adapter; later loads replace its data in place and redraw.
        if (adapter == null) { adapter = new LikeShopAdapter(list); recyclerView.setAdapter(adapter); }
        else { adapter.getData().clear(); adapter.getData().addAll(list); adapter.notifyDataSetChanged(); }
        // One price entry per item, in the same order as the adapter, which is the order
        // showPriceChange depends on. The list is cleared after the call so that repeated loads do
        // not add up.
        for (int i = 0; i < list.size(); i++) prices.add(new MyLikePriceEntity(list.get(i).goods_video_relation_id, list.get(i).goods_show_price));
        if (prices.size() != 0) {
            PriceChangePresenter p = presenter;
            ((LikePriceView) p.model).loadLikePrices(prices, new PriceChangeCallback(p));
            prices.clear();
        }
    }
}
