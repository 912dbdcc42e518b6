// Stand-in for androidx RecyclerView: a grid that keeps every item as a child, in position order. As in
// the real widget, a data set change binds the holders it already has again, to the new positions.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    private final List<ViewHolder> holders = new ArrayList<>();
    private final SimpleItemAnimator animator = new SimpleItemAnimator();
    private GridLayoutManager layoutManager;
    private Adapter<?> adapter;
    private int columnWidth;
    private int contentHeight;
    private int pendingScroll = -1;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        requestLayout();
    }

    public void setAdapter(Adapter<?> adapter) {
        // The old adapter gets no onDetachedFromRecyclerView call here, though the real widget
        // sends one.
        if (this.adapter != null) {
            this.adapter.owner = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.owner = this;
            adapter.onAttachedToRecyclerView(this);
        }
        holders.clear();
        rebuild();
    }

    public SimpleItemAnimator getItemAnimator() {
        return animator;
    }

    public void scrollToPosition(int position) {
        pendingScroll = position;
        if (isLaidOut() && !isLayoutRequested()) {
            applyScroll();
        } else {
            requestLayout();
        }
    }

    @SuppressWarnings("unchecked")
    private Adapter<ViewHolder> typed() {
        return (Adapter<ViewHolder>) adapter;
    }

    /**
     * Binds every item at once, inside the notify call; the real widget defers rebinding to its
     * next layout pass and binds only the items it shows.
     */
    void rebuild() {
        removeAllViews();
        List<ViewHolder> made = new ArrayList<>(holders);
        holders.clear();
        if (adapter != null) {
            int count = adapter.getItemCount();
            for (int i = 0; i < count; i++) {
                // Every holder is made with view type 0, whatever the item; the real RecyclerView
                // asks the adapter's getItemViewType for it.
                ViewHolder holder = i < made.size() ? made.get(i) : typed().onCreateViewHolder(this, 0);
                typed().onBindViewHolder(holder, i);
                holders.add(holder);
                addView(holder.itemView);
            }
        }
        requestLayout();
        invalidate();
    }

    /**
     * Rebinds at once, where the real widget waits for its next layout pass.
     */
    void rebind(int position) {
        if (adapter != null && position >= 0 && position < holders.size()) {
            typed().onBindViewHolder(holders.get(position), position);
            requestLayout();
            invalidate();
        }
    }

    private void applyScroll() {
        View child = getChildAt(pendingScroll);
        pendingScroll = -1;
        if (child == null) {
            return;
        }
        int max = Math.max(0, contentHeight - getHeight());
        scrollTo(0, Math.min(max, Math.max(0, child.getTop() - getPaddingTop())));
    }

    private int span() {
        // With no layout manager this stub still lays items out in one column; the real
        // RecyclerView skips layout altogether then.
        return layoutManager == null ? 1 : Math.max(1, layoutManager.spanCount);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int span = span();
        int count = getChildCount();
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        columnWidth = Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - horizontalPadding) / span;
        int total = 0;
        for (int row = 0; row < count; row += span) {
            int rowHeight = 0;
            for (int i = row; i < Math.min(count, row + span); i++) {
                View child = getChildAt(i);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int width = Math.max(0, columnWidth - lp.leftMargin - lp.rightMargin);
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), unspecified);
                if (child.getVisibility() != GONE) {
                    rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
                }
            }
            total += rowHeight;
        }
        contentHeight = total + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(columnWidth * span + horizontalPadding, widthMeasureSpec),
                resolveSize(contentHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int span = span();
        int count = getChildCount();
        int top = getPaddingTop();
        for (int row = 0; row < count; row += span) {
            int rowHeight = 0;
            for (int i = row; i < Math.min(count, row + span); i++) {
                View child = getChildAt(i);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int left = getPaddingLeft() + (i - row) * columnWidth + lp.leftMargin;
                child.layout(left, top + lp.topMargin,
                        left + child.getMeasuredWidth(), top + lp.topMargin + child.getMeasuredHeight());
                if (child.getVisibility() != GONE) {
                    rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
                }
            }
            top += rowHeight;
        }
        if (pendingScroll >= 0) {
            applyScroll();
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView owner;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public final void notifyDataSetChanged() {
            if (owner != null) {
                owner.rebuild();
            }
        }

        public final void notifyItemChanged(int position) {
            if (owner != null) {
                owner.rebind(position);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }
}
