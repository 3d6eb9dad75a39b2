/*
 * Lists the store's goods for query type "3" in pages of ten, with pull-to-refresh, load-more and
 * a delete button per row. Each resume and each successful delete go through onRefreshData, which
 * goes back to page 1, empties the list and fetches again. Load-more raises pageNumber first, and
 * each fetch adds to the list the adapter holds. onLoad then ends the refresh or load-more and
 * redraws. goodsIds carries the tapped row's id from the click handler to the delete request.
 */
package cn.torratro.merchant.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.dot.StoreGoodsListDto;
import cn.torratro.merchant.ui.auths.LoginActivity;
import cn.torratro.merchant.ui.home.adapter.CheckFragmentAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.activity.BaseFragment;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CheckFragment extends BaseFragment {

    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    @BindView(R.id.rv_main)
    RecyclerView mRvMain;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * The adapter holds this same list, so rows are added and cleared here and then shown by
     * notifyDataSetChanged.
     */
    private List<StoreGoodsListDto> list = new ArrayList<>();

    /**
     * Starts at 1; onLoad treats page 1 as a refresh and any later page as a load-more.
     */
    private int pageNumber = 1;
    /**
     * Also the limit in onLoad: a page with fewer items than this means no more data.
     */
    private int pageSize = 10;

    private CheckFragmentAdapter adapter;

    private String queryType = "3";

    /**
     * Holds one id as text, set by the click handler just before a delete; id 42 becomes "42".
     */
    private String goodsIds = "";

    @Override
    protected int getViewId() {
        return R.layout.fragment_check;
    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Empties the list before the adapter is built on it, so no rows from an earlier view are
        // kept.
        list.clear();
        mRvMain.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CheckFragmentAdapter(list);
        mRvMain.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                StoreGoodsListDto dto = list.get(position);

                // Any child click records the id, but only rl_delete sends a request.
                goodsIds = dto.id + "";

                if (view.getId() == R.id.rl_delete) {
                    storeDelteGoodsBatch();
                }
            }
        });

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onRefreshData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNumber++;
                storeGoodsList();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, including when it first shows, the list is fetched again
        // from page 1.
        onRefreshData();
    }

    private void onRefreshData() {
        pageNumber = 1;
        list.clear();
        // The emptied list is redrawn before the request returns, so the adapter never shows rows
        // the list no longer holds.
        adapter.notifyDataSetChanged();
        storeGoodsList();
    }

    private void storeGoodsList() {
        showLoading();
        Api.GOODS_API.storeGoodsList(pageNumber + "", pageSize + "", queryType)
                .enqueue(new CallBack<List<StoreGoodsListDto>>() {
                    @Override
                    public void success(List<StoreGoodsListDto> storeGoodsListDtos) {
                        dismissLoading();
                        // On load-more the new page goes after the earlier ones; on a refresh the
                        // list was already emptied.
                        list.addAll(storeGoodsListDtos);
                        onLoad(storeGoodsListDtos.size());
                    }

                    @Override
                    public void fail(int status, String msg) {
                        dismissLoading();
                        // A failed load-more gives its page back, and the pull ends either way.
                        if (pageNumber > 1) pageNumber--;
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh(false);
                            mRefreshLayout.finishLoadMore();
                        }
                        showStatusMsg(status, msg, LoginActivity.class);
                    }
                });
    }

    private void storeDelteGoodsBatch() {
        showLoading();
        Api.GOODS_API.storeDelteGoodsBatch(goodsIds)
                .enqueue(new CallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto value) {
                        dismissLoading();
                        // The whole list is reloaded from page 1; the deleted row is not removed
                        // from the list here.
                        onRefreshData();
                    }

                    @Override
                    public void fail(int status, String msg) {
                        dismissLoading();
                        showStatusMsg(status, msg, LoginActivity.class);
                    }
                });
    }

    protected void onLoad(int size) {
        // A reply can arrive after unbind has set the bound views to null.
        if (mRefreshLayout == null)
            return;

        // A reply for page 1 ends the refresh; a reply for page 3 ends a load-more.
        if (pageNumber == 1) {
            mRefreshLayout.finishRefresh(true);
        } else {
            mRefreshLayout.finishLoadMore(0, true, false);
        }
        // A page of 7 with pageSize 10 marks the end, so load-more stops. A full page of 10 leaves
        // it open, and if nothing follows, the next request brings 0 items, which marks the end
        // then.
        if (size < pageSize) {
            mRefreshLayout.finishLoadMore(0, true, true);//设置没有新数据
        }
        adapter.notifyDataSetChanged();
    }
}
