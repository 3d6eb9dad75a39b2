// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh): a frame around one scrolling view.
// Pulling down at the top (or autoRefresh) calls the refresh listener; scrolling to the end, or
// pulling up there (also when the content is shorter than the frame), calls load-more until the
// caller reports that there is no more data.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * No header or footer is drawn and nothing moves while pulling, whereas the library animates both
 * and shows their states.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing, loading, noMoreData, enableLoadMore = true;
    private float downY;
    private final int pullDistance;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            getChildAt(0).setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                    // A real scroll (not the report after a layout) that reached the end.
                    if (y != oldY && !v.canScrollVertically(1)) {
                        loadMore();
                    }
                }
            });
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    public void autoRefresh() {
        if (!refreshing && refreshListener != null) {
            refreshing = true;
            noMoreData = false;
            refreshListener.onRefresh(this);
        }
    }

    private void loadMore() {
        if (enableLoadMore && !noMoreData && !loading && !refreshing && loadMoreListener != null) {
            loading = true;
            loadMoreListener.onLoadMore(this);
        }
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        if (event.getActionMasked() != MotionEvent.ACTION_MOVE || getChildCount() == 0) {
            return false;
        }
        float pulled = event.getY() - downY;
        return pulled > pullDistance / 4f && !getChildAt(0).canScrollVertically(-1)
                || -pulled > pullDistance / 4f && !getChildAt(0).canScrollVertically(1);
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float pulled = event.getY() - downY;
            if (pulled >= pullDistance) {
                autoRefresh();
            } else if (-pulled >= pullDistance) {
                loadMore();
            }
        }
        return true;
    }

    @Override public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    /**
     * The success flag is ignored here, while the library shows success or failure in the header.
     */
    @Override public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh();
    }

    @Override public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    /**
     * The delay and success flag are ignored and loading ends at once, while the library waits the
     * given milliseconds first.
     */
    @Override public RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        loading = false;
        this.noMoreData = noMoreData;
        return this;
    }

    @Override public RefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(0, true, true);
    }

    @Override public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /**
     * Both header setters do nothing in this stub, while the library applies the height and the
     * start inset in dp.
     */
    public RefreshLayout setHeaderHeight(float heightDp) {
        return this;
    }

    public RefreshLayout setHeaderInsetStart(float insetDp) {
        return this;
    }
}
