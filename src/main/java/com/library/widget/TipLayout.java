/*
 * A frame around a page's own children that lazily adds a centred ProgressBar and a centred
 * TextView the first time each is needed. Every show call walks all children. In a state, only the
 * matching added view stays visible; for content, every child except those two is shown. Both
 * added views are kept and reused.
 */
package com.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Wraps a list: shows it, a loading circle, or an empty note with a picture.
 */
public class TipLayout extends FrameLayout {

    private ProgressBar loadingView;
    private TextView emptyView;

    public TipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showLoading() {
        if (loadingView == null) {
            loadingView = new ProgressBar(getContext());
            addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        show(loadingView);
    }

    /**
     * Text and top drawable are set on every call, so a later call replaces both; imageRes 0
     * clears the picture.
     */
    public void showEmpty(String text, int imageRes) {
        if (emptyView == null) {
            emptyView = new TextView(getContext());
            emptyView.setGravity(Gravity.CENTER);
            addView(emptyView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        emptyView.setText(text);
        emptyView.setCompoundDrawablesWithIntrinsicBounds(0, imageRes, 0, 0);
        show(emptyView);
    }

    public void showContent() {
        show(null);
    }

    private void show(View state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isState = child == loadingView || child == emptyView;
            // A null state means content, where a child is visible only when it is neither added
            // view; otherwise only the child equal to state is visible. For example, after
            // showLoading the list child and emptyView are GONE and loadingView is VISIBLE.
            child.setVisibility((state == null ? !isState : child == state) ? VISIBLE : GONE);
        }
    }
}
