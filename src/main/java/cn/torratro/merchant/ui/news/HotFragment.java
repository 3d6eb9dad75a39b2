/*
 * Shows a paged feed of document search results inside a VirtualLayoutManager and DelegateAdapter
 * that host one HotBottomAdapter. Every onResume rebuilds the adapter and its backing list and
 * loads page 1. Pull-to-refresh clears the list and reloads page 1, and load-more asks for the
 * next page. Each page is appended to the shared list, and onLoad ends the refresh or load-more
 * animation, marking the end when a page comes back short.
 */
package cn.torratro.merchant.ui.news;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.torratro.merchant.MainActivity;
import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.dot.DocSearchDto;
import cn.torratro.merchant.ui.auths.LoginActivity;
import cn.torratro.merchant.ui.news.adapter.HotBottomAdapter;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.library.activity.BaseFullScreenFragment;
import com.library.http.CallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 热点
 */
public class HotFragment extends BaseFullScreenFragment {
    @BindView(R.id.rv_main)
    RecyclerView mRvMain;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private DelegateAdapter mDelegateAdapter;
    /**
     * Sub-adapter list given to DelegateAdapter; it only ever holds hotBottomAdapter.
     */
    private List<DelegateAdapter.Adapter> mHasStoreAdapters;
    private HotBottomAdapter hotBottomAdapter;
    /**
     * 1-based page number, reset on refresh and resume, bumped on load-more, and stepped back when
     * a load-more fails.
     */
    private int pageNumber = 1;
    private int pageSize = 10;

    /**
     * Shared with hotBottomAdapter, so adding here and notifying shows rows. It is created in
     * getNewsData, which onResume runs before any refresh callback can use it.
     */
    private List<DocSearchDto> list;

    @Override
    protected void init(Bundle savedInstanceState) {
        VirtualLayoutManager mLayoutManager = new VirtualLayoutManager(mContext);
        mRvMain.setLayoutManager(mLayoutManager);
        //设置缓存池
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        // Gives this RecyclerView its own pool of recycled views.
        mRvMain.setRecycledViewPool(pool);
        mDelegateAdapter = new DelegateAdapter(mLayoutManager);
        mRvMain.setAdapter(mDelegateAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNumber++;
                docSearch();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber = 1;
                // Old rows are cleared and the adapter notified before the request, so stale items
                // disappear while page 1 loads.
                list.clear();
                hotBottomAdapter.notifyDataSetChanged();
                docSearch();
            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_hot;
    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // The adapter and list are rebuilt before docSearch, so the results land in the list the
        // new adapter shows, from page 1.
        pageNumber = 1;
        getNewsData();
        docSearch();
    }

    private void getNewsData() {
        // Old sub-adapters are removed before the fresh one is installed, so repeated resumes do
        // not stack duplicate sections.
        mDelegateAdapter.clear();
        mHasStoreAdapters = new ArrayList<>();
        list = new ArrayList<>();
        // The cast requires the hosting activity to be MainActivity.
        hotBottomAdapter = new HotBottomAdapter((MainActivity) mContext,list);
        mHasStoreAdapters.add(hotBottomAdapter);
        mDelegateAdapter.setAdapters(mHasStoreAdapters);
        mDelegateAdapter.notifyDataSetChanged();
    }


    private void docSearch() {
        showLoading();
        // Page number and size are sent as strings together with the fixed "" and "5" arguments.
        Api.SHOP_DOCUMENT_API.docSearch("", "5", pageNumber+"", pageSize + "").enqueue(new CallBack<List<DocSearchDto>>() {
            @Override
            public void success(List<DocSearchDto> docSearchDtos) {
                dismissLoading();
                list.addAll(docSearchDtos);
                onLoad(docSearchDtos.size());
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                // A failed load-more gives its page back, and the pull ends either way.
                if (pageNumber > 1) pageNumber--;
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh(false);
                    mRefreshLayout.finishLoadMore();
                }
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    protected void onLoad(int thisCount) {
        // The view may already be unbound when a late response arrives.
        if (mRefreshLayout == null) {
            return;
        }
        // With pageSize 10, page 1 ends the refresh. If page 3 then returns 4 rows, load-more
        // finishes normally, then 4 < 10 marks that no more data is available.
        if (pageNumber == 1) {
            mRefreshLayout.finishRefresh(true);
        } else {
            mRefreshLayout.finishLoadMore(0, true, false);
        }
        if (thisCount < pageSize) {
            mRefreshLayout.finishLoadMore(0, true, true);
        }
        hotBottomAdapter.notifyDataSetChanged();
    }
}
