/*
 * Shows the store's browse records, with one request per period and each load-more stepping back
 * one more period. Page one queries the current date, and page n queries
 * DateFormatUtil.getBeforeDateMonth(n - 1). Each reply sets the total browse count text and, when
 * it has detail rows, adds the whole reply as one entry for ViewsTitleAdapter. Paging ends when a
 * reply brings no detail rows.
 */
package cn.torratro.merchant.ui.home;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.dot.StoreBrwoseDto;
import cn.torratro.merchant.ui.auths.LoginActivity;
import cn.torratro.merchant.ui.home.adapter.ViewsTitleAdapter;
import cn.torratro.merchant.utils.DateFormatUtil;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览列表
 */
public class ViewsActivity extends BaseActivity {

    @BindView(R.id.tv_historical_orders)
    TextView mTvHistoricalOrders;
    @BindView(R.id.rv_views)
    RecyclerView mRvViews;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Holds one entry per reply that had detail rows, not one per row.
     */
    private List<StoreBrwoseDto> list;
    private ViewsTitleAdapter titleAdapter;
    private int pageNumber = 1;
    /**
     * The single query parameter, recomputed from pageNumber before each request.
     */
    private String monthDay;

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        monthDay = DateFormatUtil.getCurrentDate();
        setTitle(R.string.views);
        list = new ArrayList<>();
        titleAdapter = new ViewsTitleAdapter(list);
        mRvViews.setLayoutManager(new LinearLayoutManager(this));
        mRvViews.setAdapter(titleAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //这里表示接口的参数
                pageNumber = 1;
                monthDay = DateFormatUtil.getCurrentDate();
                list.clear();
                titleAdapter.notifyDataSetChanged();
                storeBrwoseData();
            }

            // For example, the first load-more makes pageNumber 2 and asks getBeforeDateMonth(1).
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //这里表示接口的参数
                pageNumber++;
                monthDay = DateFormatUtil.getBeforeDateMonth(pageNumber - 1);
                storeBrwoseData();
            }
        });
        storeBrwoseData();
    }

    private void storeBrwoseData() {
        showLoading();
        Api.SHOP_STORE_API.storeBrwose(monthDay).enqueue(new CallBack<StoreBrwoseDto>() {
            @Override
            public void success(StoreBrwoseDto data) {
                dismissLoading();
                // Overwritten by every reply, so it shows the count from the latest one.
                mTvHistoricalOrders.setText(data.getBrowseCount() + "");
                int size = 0;
                // A reply with no detail rows is not added, and size stays 0, so onLoad turns
                // load-more off.
                if (data.getDetailResults().size() > 0) {
                    list.add(data);
                    size = data.getDetailResults().size();
                }
                onLoad(size);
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

    /**
     * Unlike SendGoodsFragment, no more data is flagged only when the reply had zero rows; any
     * non-empty period keeps load-more on.
     */
    protected void onLoad(int i) {
        if (mRefreshLayout == null) {
            return;
        }
        if (pageNumber == 1) {
            mRefreshLayout.finishRefresh(true);
        }

        if (i < 1) {
            mRefreshLayout.finishLoadMore(0, true, true);
        } else {
            mRefreshLayout.finishLoadMore(0, true, false);
        }
        titleAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_views;
    }

    @Override
    protected boolean isUseBaseTitleLine() {
        return false;
    }
}
