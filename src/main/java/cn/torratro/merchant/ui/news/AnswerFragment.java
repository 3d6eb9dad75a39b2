/*
 * Shows a two-section feed in one RecyclerView through a DelegateAdapter: a header section built
 * by HotTopAdapter, and below it a paged list of document search results. Each onResume rebuilds
 * both sections and loads page one. Pull-to-refresh reloads page one, and pull-up loads the next
 * page. Results are appended to a list shared with AnswerBottomAdapter, and onLoad ends the
 * refresh or load-more gesture and notifies that adapter.
 */
package cn.torratro.merchant.ui.news;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.torratro.merchant.MainActivity;
import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.dot.DocSearchDto;
import cn.torratro.merchant.dot.IndexDto;
import cn.torratro.merchant.ui.auths.LoginActivity;
import cn.torratro.merchant.ui.news.adapter.AnswerBottomAdapter;
import cn.torratro.merchant.ui.news.adapter.HotTopAdapter;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.library.activity.BaseFullScreenFragment;
import com.library.http.CallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class AnswerFragment extends BaseFullScreenFragment {

    @BindView(R.id.rv_main)
    RecyclerView mRvMain;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Created in init; getAnswerData clears it and hands it a new list of section adapters.
     */
    private DelegateAdapter mDelegateAdapter;
    private List<DelegateAdapter.Adapter> mHasStoreAdapters;
    /**
     * 当前页码
     */
    private int pageNumber = 1;
    /**
     * 每页大小
     */
    private int pageSize = 10;
    /**
     * Backing list held by answerBottomAdapter; getAnswerData recreates it, so it stays null until
     * the first onResume.
     */
    private List<DocSearchDto> list;
    private AnswerBottomAdapter answerBottomAdapter;

    @Override
    protected void firstInit(Bundle savedInstanceState) {

    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_answer;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        //设置recyclerView.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        mRvMain.setLayoutManager(layoutManager);
        //设置缓存机制
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRvMain.setRecycledViewPool(viewPool);
        mDelegateAdapter = new DelegateAdapter(layoutManager);
        mRvMain.setAdapter(mDelegateAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, and fail steps it back if the page does
                // not load.
                pageNumber++;
                docSearch();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The old rows are cleared and redrawn before the request, so page one replaces
                // the list instead of being appended to it.
                pageNumber = 1;
                list.clear();
                answerBottomAdapter.notifyDataSetChanged();
                docSearch();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page is reset and the adapters rebuilt before docSearch because success appends to
        // list, which getAnswerData has just recreated empty.
        pageNumber = 1;
        getAnswerData();
        docSearch();
    }

    /**
     * 重建页面的适配器和数据列表
     */
    private void getAnswerData() {
        //清空数据;
        mDelegateAdapter.clear();
        mDelegateAdapter.notifyDataSetChanged();
        mHasStoreAdapters = new ArrayList<>();
        HotTopAdapter hotTopAdapter = new HotTopAdapter((MainActivity) mContext, new IndexDto(), true);
        mHasStoreAdapters.add(hotTopAdapter);

        list = new ArrayList<>();
        answerBottomAdapter = new AnswerBottomAdapter((MainActivity) mContext, list);
        mHasStoreAdapters.add(answerBottomAdapter);
        //让VirtualLayoutManager接管所有的Adapter，setAdapters会覆盖之前所有的Adapter
        mDelegateAdapter.setAdapters(mHasStoreAdapters);
        //刷新界面
        mDelegateAdapter.notifyDataSetChanged();
    }

    /**
     * 文档搜索
     */

    private void docSearch() {
        showLoading();
        // Page number and size are sent as strings. On success the new rows are appended to list
        // in place, so answerBottomAdapter, which holds the same list, shows them once onLoad
        // notifies it.
        Api.SHOP_DOCUMENT_API.docSearch("", "6", pageNumber + "", pageSize + "").enqueue(new CallBack<List<DocSearchDto>>() {
            @Override
            public void success(List<DocSearchDto> result) {
                dismissLoading();
                list.addAll(result);
                onLoad(result.size());
            }

            @Override
            public void fail(int code, String message) {
                dismissLoading();
                // A failed load-more gives its page back, and the pull ends either way.
                if (pageNumber > 1) pageNumber--;
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh(false);
                    mRefreshLayout.finishLoadMore();
                }
                showStatusMsg(code, message, LoginActivity.class);
            }
        });
    }

    protected void onLoad(int rows) {
        // AnswerFragment_ViewBinding.unbind sets the bound views to null, so a reply that arrives
        // after that returns here without touching the refresh layout.
        if (mRefreshLayout == null) {
            return;
        }
        if (pageNumber == 1) {
            mRefreshLayout.finishRefresh(true);
        } else {
            mRefreshLayout.finishLoadMore(0, true, false);
        }
        // A short page means there is no more data. With pageSize 10, a page-3 reply of 4 rows
        // first ends the load-more, then this call marks the list as having no more data.
        if (rows < pageSize) {
            mRefreshLayout.finishLoadMore(0, true, true);
        }
        answerBottomAdapter.notifyDataSetChanged();
    }
}
