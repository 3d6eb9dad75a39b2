/*
 * Shows paged search results for the keyword and type passed to open, fetching DocSearchDto pages
 * from the document search API into a list the adapter shares. init wires up the list, adapter and
 * refresh listener, then requests page 1. Refresh resets to page 1 and empties the list, load-more
 * advances pageNumber, and both go through docSearch. A successful response appends to the shared
 * list, and onLoad ends the refresh or load-more gesture, marking the end of the data when a page
 * comes back short. Tapping a row opens article details for its id.
 */
package cn.torratro.merchant.ui.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.dot.DocSearchDto;
import cn.torratro.merchant.ui.auths.LoginActivity;
import cn.torratro.merchant.ui.news.adapter.SearchResultAdapter;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.search)
    LinearLayout mSearch;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    @BindView(R.id.rv_main)
    RecyclerView mRvMain;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * docKey and type come from the launch bundle and are sent unchanged with every page request;
     * a missing extra becomes an empty string.
     */
    private String docKey;
    private String type;

    /**
     * The bundle keys "docKey" and "type" must match the ones read in onGetBundle, or the screen
     * searches with empty strings.
     */
    public static void open(BaseActivity mContext, String key, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("docKey", key);
        bundle.putString("type", type);
        mContext.startActivity(bundle, SearchResultActivity.class);
    }

    /**
     * The adapter is given this list by reference, so docSearch appends into it and a
     * notifyDataSetChanged shows the new rows without a second copy.
     */
    private List<DocSearchDto> list;
    private SearchResultAdapter adapter;
    /**
     * This is the 1-based page index sent to the API; onLoad checks pageNumber == 1 to tell a
     * refresh from a load-more.
     */
    private int pageNumber = 1;
    /**
     * pageSize is also the end-of-data threshold: a page with fewer rows than this stops further
     * load-more.
     */
    private int pageSize = 10;

    @Override
    protected void onGetBundle(Bundle bundle) {
        docKey = bundle.getString("docKey", "");
        type = bundle.getString("type", "");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected void init(Bundle bundle) {
        mTvSearch.setText(docKey);
        list = new ArrayList<>();
        adapter = new SearchResultAdapter(list);
        mRvMain.setLayoutManager(new LinearLayoutManager(this));
        mRvMain.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> ArticleDetailsActivity.open(mContext, "" + list.get(position).getId()));
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNumber++;
                docSearch();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                // Clearing before page 1 is fetched keeps the fresh page from being appended after
                // the old rows. Notifying right away means the list never shows positions that no
                // longer exist.
                list.clear();
                adapter.notifyDataSetChanged();
                docSearch();
            }
        });
        docSearch();
    }

    private void docSearch() {
        showLoading();
        // Page number and size are sent as strings. The callback's list parameter hides the field,
        // which is why the field is reached through SearchResultActivity.this.list.
        Api.SHOP_DOCUMENT_API.docSearch(docKey, type, pageNumber + "", pageSize + "").enqueue(new CallBack<List<DocSearchDto>>() {
            @Override
            public void success(List<DocSearchDto> list) {
                dismissLoading();
                SearchResultActivity.this.list.addAll(list);
                // Only this page's size, not the running total, decides whether more pages exist.
                onLoad(list.size());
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

    protected void onLoad(int size) {
        // The binding's unbind sets this field to null, so a response that arrives after that
        // returns here without touching views.
        if (mRefreshLayout == null) {
            return;
        }
        if (pageNumber == 1) {
            mRefreshLayout.finishRefresh(true);
        } else {
            mRefreshLayout.finishLoadMore(0, true, false);
        }
        // With pageSize 10, if page 3 returns 4 rows, load-more finishes with noMoreData true. If
        // page 1 returns 4 rows, the refresh ends first and load-more is then closed the same way.
        if (size < pageSize) {
            mRefreshLayout.finishLoadMore(0, true, true);
        }
        adapter.notifyDataSetChanged();
    }


    @OnClick({R.id.iv_back, R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The activity finishes after starting SearchNewsActivity, so going back from the
            // search screen skips this result page.
            case R.id.search:
                //搜索
                startActivity(new Intent(mContext, SearchNewsActivity.class));
                finish();
                break;
        }
    }
}
