/*
 * Builds a pull-to-refresh list screen on top of BaseFragment. init finds the refresh container
 * and RecyclerView in the root view, gives the list a vertical LinearLayoutManager, the subclass's
 * adapter and an optional divider, then requests page 1 right away. Pull-to-refresh resets the
 * shared page counter to 1, and load-more increments it, and both hand the number to the
 * subclass's loadPageData. When the data has arrived, the subclass calls onLoad to close both
 * indicators.
 */
package com.library.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.library.R;
import com.library.widget.recyclerview.Divider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class BaseListFragment extends BaseFragment {

    /**
     * Both listeners share this counter: refresh resets it to 1, and load-more increments it
     * before each request, so after one refresh and two load-mores loadPageData receives 3.
     */
    protected int page = 1;
    protected RecyclerView listView;
    protected SmartRefreshLayout refreshLayout;

    protected boolean mIsCreate; //视图是否已初始化

    @Override protected int getViewId() {
        return R.layout.fragment_base_list;
    }

    @Override protected void init(Bundle savedInstanceState) {
        if(mIsCreate==false){  //只初始化一次，避免重复设置列表和监听
            refreshLayout = mRootView.findViewById(R.id.ref_layout);
            listView = mRootView.findViewById(R.id.list);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            listView.setLayoutManager(layoutManager);
            listView.setHasFixedSize(true);
            listView.setAdapter(getAdapter());
            if(isAddItemDecoration()) listView.addItemDecoration(new Divider(mContext));

            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override public void onRefresh(RefreshLayout refreshLayout) {
                    page=1;
                    loadPageData(page);
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override public void onLoadMore(RefreshLayout refreshLayout) {
                    // The counter advances before the request, so loadPageData receives the next
                    // page number rather than the current one.
                    page++;
                    loadPageData(page);
                }
            });
            // Passes 1 directly; the page field is also 1 at this point unless a subclass changed
            // it.
            loadPageData(1);
            mIsCreate = true;
        }
    }

    /**
     * Subclasses override this to return false so the list gets no Divider decoration.
     */
    protected boolean isAddItemDecoration(){
        return true;
    }

    public abstract RecyclerView.Adapter getAdapter();

    /**
     * 加载页面数据,刷新和加载数据刷新页面的操作
     */
    public abstract void loadPageData(int pageNum);

    /**
     * 加载数据完成时，进行控件刷新的操作
     */
    protected void onLoad(int page){
        // refreshLayout is only assigned in init, so a call that comes before init does nothing.
        if(refreshLayout==null) return;
        refreshLayout.finishRefresh(true);
        // Load-more finishes after 2000 ms. page is the number of rows just loaded: fewer than 10
        // (a short page) sets SmartRefreshLayout's no-more-data flag.
        if (page < 10)  refreshLayout.finishLoadMore(2000, true, true);
        else refreshLayout.finishLoadMore(2000, true, false);//是否成功加载
    }
}
