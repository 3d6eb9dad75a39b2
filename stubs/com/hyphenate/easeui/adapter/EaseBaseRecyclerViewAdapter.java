// Stand-in for the chat UI kit's list adapter base: rows made by getViewHolder, bound by setData.
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub has no empty view and no item click listeners, both of which the kit's adapter
 * provides, and a null list passed to setData fails in getItemCount.
 */
public abstract class EaseBaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<EaseBaseRecyclerViewAdapter.ViewHolder<T>> {

    public abstract static class ViewHolder<T> extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        public void initView(View itemView) {
        }

        public abstract void setData(T item, int position);

        public View findViewById(int id) {
            return itemView.findViewById(id);
        }
    }

    protected Context mContext;
    private List<T> data = new ArrayList<>();

    public abstract ViewHolder<T> getViewHolder(ViewGroup parent, int viewType);

    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override public ViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return getViewHolder(parent, viewType);
    }

    @Override public void onBindViewHolder(ViewHolder<T> holder, int position) {
        holder.setData(data.get(position), position);
    }

    @Override public int getItemCount() {
        return data.size();
    }
}
