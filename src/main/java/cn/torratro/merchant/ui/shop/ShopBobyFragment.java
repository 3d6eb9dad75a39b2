/*
 * Shows store goods in a two-column grid with pull-to-refresh and load-more paging. init builds
 * the list, adapter and grid, wires the refresh listener and item clicks, then issues the first
 * request. storeGoodsList fetches the page held in pPageNumber, replacing the list on page 1 and
 * appending after it, and onLoad ends the pull and tells the layout whether more pages remain.
 * pPageNumber is shared: the listeners set it before each request, and fail rolls it back.
 */
package cn.torratro.merchant.ui.shop;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.dot.GoodsListDto;
import cn.torratro.merchant.ui.commodity.CommodityDetailsActivity;
import cn.torratro.merchant.ui.shop.adater.ShopBodyAdapter;

import com.library.activity.BaseFragment;
import com.library.http.CallBack;
import com.library.widget.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopBobyFragment extends BaseFragment {


    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private ShopBodyAdapter mAdapter;
    /**
     * The same list object is handed to the adapter, so edits here become visible once
     * notifyDataSetChanged is called.
     */
    private List<GoodsListDto> mDatas;
    private Map<String, Object> mParams = new HashMap<>();
    /**
     * One-based page index sent with each request.
     */
    private Integer pPageNumber = 1;
    private Integer pPageSize = 10;


    /**
     * The store id is stored under the key "storeId" in the fragment's arguments.
     */
    public static ShopBobyFragment getInstance(long storeId) {
        ShopBobyFragment sf = new ShopBobyFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("storeId", storeId);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_shop_boby;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mDatas=new ArrayList<>();
        mAdapter=new ShopBodyAdapter(mDatas);
        rvMain.setAdapter(mAdapter);
        // Two columns; the spanCount below must match so that the spacing decoration lines up with
        // the grid.
        rvMain.setLayoutManager(new GridLayoutManager(mContext, 2));
        int spanCount = 2;
        // includeEdge also pads the outer edges, not only the gaps between cells.
        int spacing = mContext.getResources().getDimensionPixelOffset(R.dimen.px11dp);
        boolean includeEdge = true;
        rvMain.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Increments before the request; fail takes the page back if it does not load.
                pPageNumber += 1;
                storeGoodsList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset to 1 so that success clears the list instead of appending to it.
                pPageNumber = 1;
                storeGoodsList();
            }
        });
        // position indexes mDatas, the same list the adapter shows, and the id is passed on as a
        // string.
        mAdapter.setOnItemClickListener((adapter, view, position) -> CommodityDetailsActivity.open(mContext, mDatas.get(position).getId() + ""));
        storeGoodsList();
    }

    private void storeGoodsList() {
        showLoading();
        Api.SHOP_STORE_API.storeGoodsList(pPageNumber,pPageSize,1)
                .enqueue(new CallBack<List<GoodsListDto>>() {
                    @Override
                    public void success(List<GoodsListDto> result) {
                        dismissLoading();
                        // Page 1 replaces the list; later pages append. For example, two full
                        // pages of 10 give 20 items.
                        if (pPageNumber == 1) {
                            mDatas.clear();
                        }
                        mDatas.addAll(result);
                        mAdapter.notifyDataSetChanged();
                        onLoad(result.size());
                        dismissLoading();
                        // Scrolls to the top only after a first-page load; rvMain can be null if
                        // the view is unbound before the response arrives.
                        if(pPageNumber==1&&rvMain!=null)rvMain.scrollTo(0,0);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoading();
                        // A failed load-more gives its page back, and the pull ends either way.
                        if (pPageNumber > 1) pPageNumber--;
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {
        // getData has an empty body, so this call has no effect.
        getData();
    }

    protected void onLoad(int size) {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh(true);
        // A short page means the last page. For example, 7 results against a page size of 10 set
        // noMoreData to true, while exactly 10 leave load-more enabled. Either way, load-more
        // finishes after a 2000 ms delay.
        if (size < pPageSize) {
            refreshLayout.finishLoadMore(2000, true, true);
        } else {
            refreshLayout.finishLoadMore(2000, true, false);
        }
    }

    private void getData() {


    }


}
