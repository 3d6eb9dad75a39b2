/*
 * Shows today's new orders for the store: a count text and a list to which each successful
 * response may add one entry. init builds the list and adapter and issues the first request.
 * Pull-to-refresh clears the list and repeats the same request through todayOrderStore, which
 * takes no arguments and does no paging.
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
import cn.torratro.merchant.dot.TodayOrderStoreDto;
import cn.torratro.merchant.ui.auths.LoginActivity;
import cn.torratro.merchant.ui.home.adapter.NewOrderTitleAdapter;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/*
    新增订单
 */
public class NewOrderActivity extends BaseActivity {

    @BindView(R.id.tv_historical_orders)
    TextView mTvHistoricalOrders;
    @BindView(R.id.rv_new_order)
    RecyclerView mRvNewOrder;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private int pageNumber = 1;
    /**
     * Each item is a whole response, added only when its orders list is non-empty.
     */
    private List<TodayOrderStoreDto> list;
    private NewOrderTitleAdapter titleAdapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.new_order);
        list = new ArrayList<>();

        titleAdapter = new NewOrderTitleAdapter(list);
        mRvNewOrder.setLayoutManager(new LinearLayoutManager(this));
        mRvNewOrder.setAdapter(titleAdapter);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The old rows are cleared before the new request, so a failed refresh leaves the
                // list empty rather than showing stale orders.
                list.clear();
                titleAdapter.notifyDataSetChanged();
                todayOrderStore();
            }
        });
        todayOrderStore();
    }

    private void todayOrderStore() {
        showLoading();
        Api.SHOP_STORE_API.todayOrderStore().enqueue(new CallBack<TodayOrderStoreDto>() {
            @Override
            public void success(TodayOrderStoreDto todayOrderStore) {
                dismissLoading();
                // Returning when the bound text view is null skips work after unbind. The refresh
                // layout used below without its own check is cleared in the same unbind, so it has
                // not been cleared when this point is reached.
                if (mTvHistoricalOrders == null) return;
                // The count shown comes from getOrderCount, not from the size of the orders list.
                mTvHistoricalOrders.setText(todayOrderStore.getOrderCount() + "");
                if (todayOrderStore.getOrders().size() > 0){
                    list.add(todayOrderStore);
                }
                mRefreshLayout.finishRefresh(true);
                titleAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                // The failure path checks the layout itself, since it does not pass through the
                // text-view guard used on success.
                if (mRefreshLayout != null) mRefreshLayout.finishRefresh(false);
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }


    protected void onLoad(int size) {
        if (mRefreshLayout == null) {
            return;
        }

        if (pageNumber == 1) {
            mRefreshLayout.finishRefresh(true);
        }

        if (size < 1) {
            mRefreshLayout.finishLoadMore(0, true, true);

        } else {

            mRefreshLayout.finishLoadMore(0, true, false);
        }

        titleAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_new_order;
    }

    @Override
    protected boolean isUseBaseTitleLine() {
        return false;
    }

    @Override
    protected void onGetBundle(Bundle arguments) {

    }
}
