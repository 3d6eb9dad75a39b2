/*
 * Shows the merchant's income screen: a total taken from the wallet value and a list that grows by
 * one entry per non-empty response. init builds the list and adapter, then requests data for the
 * current date. Pull-to-refresh restarts from that date, while load-more raises pageNumber and
 * derives a new monthDay from it. Every request goes through incomeSotreOrders, whose success path
 * calls onLoad to close the refresh and load-more animations.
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
import cn.torratro.merchant.dot.IncomeSotreOrdersData;
import cn.torratro.merchant.ui.auths.LoginActivity;
import cn.torratro.merchant.ui.home.adapter.MyIncomeTitleAdapter;
import cn.torratro.merchant.utils.DateFormatUtil;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/*
    我的收益
 */
public class MyIncomeActivity extends BaseActivity {

    @BindView(R.id.tv_total_revenue)
    TextView mTvTotalRevenue;
    @BindView(R.id.rv_my_income)
    RecyclerView mRvMyIncome;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Each item is a whole response, not a single order.
     */
    private List<IncomeSotreOrdersData> list;

    private MyIncomeTitleAdapter titleAdapter;
    private String monthDay;
    /**
     * Starts at 1; load-more raises it before the request and a failed load-more lowers it again.
     */
    private int pageNumber = 1;


    @Override
    protected void init(Bundle savedInstanceState) {
        list = new ArrayList<>();
        monthDay = DateFormatUtil.getCurrentDate();
        setTitle(R.string.my_income);

        title.setBackgroundColor(getResources().getColor(R.color.color_FFD800));
        titleAdapter = new MyIncomeTitleAdapter(list);
        mRvMyIncome.setLayoutManager(new LinearLayoutManager(this));
        mRvMyIncome.setAdapter(titleAdapter);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNumber++;
                // The offset passed is pageNumber - 1, so page 2 passes 1 and page 3 passes 2.
                // Because it is recomputed from pageNumber, it stays in step even after a failed
                // load-more was rolled back.
                monthDay = DateFormatUtil.getBeforeDateMonth(pageNumber - 1);
                incomeSotreOrders();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                monthDay = DateFormatUtil.getCurrentDate();
                // Clearing and notifying before the request removes the old rows at once, so stale
                // entries do not stay on screen while the refresh runs.
                list.clear();
                titleAdapter.notifyDataSetChanged();
                incomeSotreOrders();
            }
        });
        incomeSotreOrders();
    }

    private void incomeSotreOrders() {
        showLoading();
        Api.SHOP_STORE_API.incomeSotreOrders(monthDay).enqueue(new CallBack<IncomeSotreOrdersData>() {
            @Override
            public void success(IncomeSotreOrdersData myIncome) {
                dismissLoading();
                // The binding nulls this field on unbind, so a response that arrives after
                // teardown stops here before touching any view.
                if (mTvTotalRevenue == null) return;
                mTvTotalRevenue.setText(myIncome.getWallet() + "");
                // A response with no orders adds nothing to the list, but its size of 0 still
                // reaches onLoad and ends load-more with no more data.
                if (myIncome.getOrders().size() > 0){
                    list.add(myIncome);
                }
                onLoad(myIncome.getOrders().size());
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
     * size is the order count of the latest response. A count of 0 passes true as finishLoadMore's
     * last argument, which marks that there is no more data; any positive count leaves load-more
     * open.
     */
    protected void onLoad(int size) {
        if (mRefreshLayout == null) {
            return;
        }

        // Only page 1 comes from init or a refresh, so only then is the refresh animation
        // finished.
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
    protected int initStatusBarColor() {
        return getResources().getColor(R.color.color_FFD800);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_income;
    }

    @Override
    protected boolean isUseBaseTitleLine() {
        return false;
    }

    @Override
    protected void onGetBundle(Bundle arguments) {

    }
}
