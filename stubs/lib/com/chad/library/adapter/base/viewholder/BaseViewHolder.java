// Stand-in for BaseRecyclerViewAdapterHelper's BaseViewHolder: view lookup and text setting by id.
package com.chad.library.adapter.base.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    /**
     * Each call searches the item view again, while the library's getView keeps found views in a
     * per-holder cache.
     */
    public <V extends View> V getView(int id) {
        V view = findView(id);
        if (view == null) {
            throw new IllegalStateException("No view found with id " + id);
        }
        return view;
    }

    public <V extends View> V findView(int id) {
        return itemView.findViewById(id);
    }

    public BaseViewHolder setText(int id, CharSequence text) {
        TextView view = getView(id);
        view.setText(text);
        return this;
    }
}
