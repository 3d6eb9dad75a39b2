/*
 * Swaps one FrameLayout between page states. The Builder writes layout ids, a retry view id and a
 * listener straight into a new manager, and build() inflates only the content layout. The caller
 * then places getRootLayout() where the page goes. Each show method inflates its state view on
 * first use, adds it to the frame and hides every other child. State views are created once and
 * reused, so later calls only change visibility.
 */
package com.library.utils.statusview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.R;

/**
 * One frame holding the content and, inflated when first shown, the empty, network-error and
 * error views; exactly one of them is visible.
 */
public class StateLayoutManager {

    private final Context context;
    private final FrameLayout rootLayout;
    /**
     * Layout ids come from the Builder; each show method passes its id to inflate unchanged, so
     * the matching Builder call must have been made.
     */
    private int contentLayout, emptyDataLayout, netWorkErrorLayout, errorLayout, retryViewId;
    private OnRetryListener onRetryListener;
    /**
     * Each view stays null until first shown, except contentView, which build() fills; inflate
     * reads null as not yet added.
     */
    private View contentView, emptyDataView, netWorkErrorView, errorView;

    private StateLayoutManager(Context context) {
        this.context = context;
        rootLayout = new FrameLayout(context);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public View getRootLayout() {
        return rootLayout;
    }

    public void showContent() {
        show(contentView);
    }

    public void showEmptyData() {
        emptyDataView = inflate(emptyDataView, emptyDataLayout);
        show(emptyDataView);
    }

    /**
     * Fills the views with ids iv_empty and tv_empty when the empty layout has them; iconRes 0 or
     * null text keeps whatever the layout or an earlier call put there.
     */
    public void showEmptyData(int iconRes, String text) {
        showEmptyData();
        ImageView icon = emptyDataView.findViewById(R.id.iv_empty);
        TextView message = emptyDataView.findViewById(R.id.tv_empty);
        if (icon != null && iconRes != 0) {
            icon.setImageResource(iconRes);
        }
        if (message != null && text != null) {
            message.setText(text);
        }
    }

    public void showError() {
        errorView = inflate(errorView, errorLayout);
        show(errorView);
    }

    public void showNetWorkError() {
        // The retry click handler is attached only on this first inflation. It reads
        // onRetryListener at click time and does nothing if no listener was set or the layout has
        // no view with retryViewId.
        if (netWorkErrorView == null) {
            netWorkErrorView = inflate(null, netWorkErrorLayout);
            View retry = netWorkErrorView.findViewById(retryViewId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (onRetryListener != null) {
                            onRetryListener.onRetry();
                        }
                    }
                });
            }
        }
        show(netWorkErrorView);
    }

    /**
     * Inflating against rootLayout without attaching gives the view FrameLayout params from its
     * XML root. addView then runs once per state, because callers store the returned view and pass
     * it back.
     */
    private View inflate(View view, int layout) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(layout, rootLayout, false);
            rootLayout.addView(view);
        }
        return view;
    }

    /**
     * Views are compared by reference, so every child other than shown, whatever added it, becomes
     * GONE.
     */
    private void show(View shown) {
        for (int i = 0; i < rootLayout.getChildCount(); i++) {
            View child = rootLayout.getChildAt(i);
            child.setVisibility(child == shown ? View.VISIBLE : View.GONE);
        }
    }

    public static class Builder {
        private final StateLayoutManager manager;

        Builder(Context context) {
            manager = new StateLayoutManager(context);
        }

        public Builder contentView(int layout) {
            manager.contentLayout = layout;
            return this;
        }

        public Builder emptyDataView(int layout) {
            manager.emptyDataLayout = layout;
            return this;
        }

        public Builder netWorkErrorView(int layout) {
            manager.netWorkErrorLayout = layout;
            return this;
        }

        public Builder netWorkErrorRetryViewId(int id) {
            manager.retryViewId = id;
            return this;
        }

        public Builder errorView(int layout) {
            manager.errorLayout = layout;
            return this;
        }

        public Builder onRetryListener(OnRetryListener listener) {
            manager.onRetryListener = listener;
            return this;
        }

        public StateLayoutManager build() {
            // Content is inflated only here, after the Builder has set contentLayout, and becomes
            // the frame's first child.
            manager.contentView = manager.inflate(null, manager.contentLayout);
            return manager;
        }
    }
}
