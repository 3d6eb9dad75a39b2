/*
 * Shows one tab's paged list of buying posts. It is created with a first-level category id (pcId),
 * loads page 1 in init and appends each later page on load-more. Pull-to-refresh restarts from
 * page 1. The activity can set a second-level filter (gcId) through setGcId. Every request sends
 * gcId, page number, page size and pcId, and success appends rows and settles the refresh layout
 * through onLoad.
 */
package cn.torratro.merchant.ui.buying;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.dot.NeedGoodsDto;
import cn.torratro.merchant.ui.auths.LoginActivity;
import cn.torratro.merchant.ui.buying.adapter.MyNeedsAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.activity.BaseFragment;
import com.library.http.CallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class BuyingPostFragment extends BaseFragment {

    @BindView(R.id.rv_main)
    RecyclerView mRvMain;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private String gcId = "";// 对应商品的分类编号。
    private int pageNumber = 1;//当前页。
    private int pageSize = 20;// 每页需要显示的记录数。
    /**
     * First-level category id from the arguments; empty for the "全部" tab.
     */
    private String pcId = "";
    private MyNeedsAdapter myNeedsAdapter;
    /**
     * Shared with the adapter. Pages are only appended to it, so refresh and setGcId clear it
     * before asking for page 1.
     */
    private List<NeedGoodsDto> list;


    @Override
    protected int getViewId() {
        return R.layout.fragment_buying_post;
    }

    /**
     * Stores the id in the fragment's arguments, which init reads back.
     */
    public static BuyingPostFragment getInstance(String pcId) {
        BuyingPostFragment fragment = new BuyingPostFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pcId", pcId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments pcId keeps its empty default.
        if (bundle != null) {
            pcId = bundle.getString("pcId");
        }

        mRvMain.setLayoutManager(new LinearLayoutManager(mContext));
        list = new ArrayList<>();
        myNeedsAdapter = new MyNeedsAdapter(list);
        mRvMain.setAdapter(myNeedsAdapter);
        myNeedsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Avatar and content both open the details; the browse count is raised locally
                    // so the row shows it at once.
                    case R.id.iv_avatar:
                    case R.id.ll_content:
                        list.get(position).browseNum++;
                        myNeedsAdapter.notifyItemChanged(position);
                        BuyingDetailsActivity.open(mContext,list.get(position).id+"");
                        break;
                }
            }
        });

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request is sent.
                pageNumber++;
                needGoods();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber = 1;
                // Clearing first keeps page 1 from landing after the old rows.
                list.clear();
                myNeedsAdapter.notifyDataSetChanged();
                needGoods();
            }
        });

        needGoods();
    }

    private void needGoods() {
        showLoading();
        Api.NEED_GOODS_API.needGoods(gcId, pageNumber + "", pageSize + "", pcId).enqueue(new CallBack<List<NeedGoodsDto>>() {
            @Override
            public void success(List<NeedGoodsDto> needGoodBeans) {
                dismissLoading();
                // Rows are appended whatever the page number; clearing is up to the callers.
                list.addAll(needGoodBeans);
                onLoad(needGoodBeans.size());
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
                showStatusMsg(code,msg, LoginActivity.class);
            }
        });
    }

    protected void onLoad(int size) {
        // The refresh layout is null once the view is unbound, so a late reply changes no UI.
        if (mRefreshLayout == null) {
            return;
        }
        if (pageNumber == 1) {
            mRefreshLayout.finishRefresh(true);
        }

        // Only an empty page marks no more data. Page 3 returning 0 rows stops further load-more,
        // while a page of 7 out of 20 still allows it.
        if (size < 1) {
            mRefreshLayout.finishLoadMore(0, true, true);
        } else {
            mRefreshLayout.finishLoadMore(0, true, false);
        }
        myNeedsAdapter.notifyDataSetChanged();
    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {
    }

    /**
     * Called from the activity's filter. Restarts paging so old rows are dropped; before the
     * fragment is created it only keeps the filter.
     */
    public void setGcId(String viceGcIds) {
        gcId = viceGcIds;
        // A tab not created yet loads with this filter when it is first shown.
        if (getView() == null) {
            return;
        }

        // Restarting at page 1 with an empty list keeps rows fetched under the old filter from
        // mixing in.
        pageNumber = 1;
        list.clear();
        myNeedsAdapter.notifyDataSetChanged();
        needGoods();
    }
}
