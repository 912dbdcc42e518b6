// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (shortened name h.d.a.c.a.a): one layout, a data list, bind via b().
package h.d.a.c.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class a<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    public List<T> a_3;
    private final int layoutResId;
    private RecyclerView recyclerView;

    public a(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.a_3 = data == null ? new ArrayList<>() : data;
    }

    public abstract void b(VH holder, T item);

    public Context e() {
        return recyclerView == null ? null : recyclerView.getContext();
    }

    public T f(int position) {
        return a_3.get(position);
    }

    public T getItem(int position) {
        return a_3.get(position);
    }

    public List<T> getData() {
        return a_3;
    }

    public View g(int position, int viewId) {
        View item = recyclerView == null ? null : recyclerView.getChildAt(position);
        return item == null ? null : item.findViewById(viewId);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return (VH) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        b(holder, a_3.get(position));
    }

    @Override
    public int getItemCount() {
        return a_3.size();
    }
}
