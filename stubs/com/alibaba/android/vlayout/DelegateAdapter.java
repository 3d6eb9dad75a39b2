// Stand-in for vlayout's DelegateAdapter: one list made of several adapters, one after another,
// handed on to androidx's ConcatAdapter.
package com.alibaba.android.vlayout;

import android.view.ViewGroup;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }

    private final ConcatAdapter concat = new ConcatAdapter();

    /**
     * The layout manager is ignored and no section's onCreateLayoutHelper is ever called, unlike
     * vlayout, which lays each section out by its helper; here every section is one plain vertical
     * list.
     */
    public DelegateAdapter(VirtualLayoutManager layoutManager) {
        concat.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() {
                notifyDataSetChanged();
            }

            @Override public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start, count);
            }

            @Override public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start, count);
            }

            @Override public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start, count);
            }

            @Override public void onItemRangeMoved(int from, int to, int count) {
                notifyDataSetChanged();
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setAdapters(List<Adapter> adapters) {
        clear();
        for (Adapter adapter : adapters) {
            concat.addAdapter(adapter);
        }
    }

    public void clear() {
        for (RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter : new ArrayList<>(concat.getAdapters())) {
            concat.removeAdapter(adapter);
        }
    }

    @Override public int getItemCount() {
        return concat.getItemCount();
    }

    @Override public int getItemViewType(int position) {
        return concat.getItemViewType(position);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return concat.onCreateViewHolder(parent, viewType);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        concat.onBindViewHolder(holder, position);
    }

    @Override public void onViewRecycled(RecyclerView.ViewHolder holder) {
        concat.onViewRecycled(holder);
    }
}
