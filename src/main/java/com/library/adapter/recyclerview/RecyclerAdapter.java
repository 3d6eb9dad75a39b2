package com.library.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Rows of one layout, each bound by its holder's build.
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Null until the first onCreateViewHolder, which takes the parent's context.
     */
    protected Context mContext;
    /**
     * Held by reference and returned by getData, so callers edit this same list and must notify
     * the adapter.
     */
    private final List<T> data;
    private final int itemLayoutRes;

    public RecyclerAdapter(List<T> data, int itemLayoutRes) {
        this.data = data;
        this.itemLayoutRes = itemLayoutRes;
    }

    /**
     * Subclasses make their holder from the inflated row; viewType is whatever getItemViewType
     * returns, and this class does not override it.
     */
    public abstract BaseViewHolder holder(View v, int viewType);

    public List<T> getData() {
        return data;
    }

    @Override public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return holder(LayoutInflater.from(mContext).inflate(itemLayoutRes, parent, false), viewType);
    }

    /**
     * The holder type is raw, so passing the item to build is an unchecked call.
     */
    @SuppressWarnings("unchecked")
    @Override public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.build(data.get(position), position);
    }

    @Override public int getItemCount() {
        // A null list shows zero rows.
        return data == null ? 0 : data.size();
    }
}
