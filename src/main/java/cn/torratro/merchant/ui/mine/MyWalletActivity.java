/*
 * Shows the store's wallet: the withdrawable and frozen balances plus a paged list of balance
 * records in a RecyclerView. pPageNumber is the shared page cursor: resume and pull-to-refresh
 * reset it to 1, load-more advances it and a failed load-more steps it back, while each list reply
 * either replaces or extends the list behind the adapter. Every refresh and load-more also
 * re-queries the balance, and the withdraw button opens the withdrawal screen.
 */
package cn.torratro.merchant.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.dot.BalanceDto;
import cn.torratro.merchant.dot.WalletListBalanceDto;
import cn.torratro.merchant.ui.auths.LoginActivity;
import cn.torratro.merchant.ui.mine.adater.MyWalletItemAdapter;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyWalletActivity extends BaseActivity {

    @BindView(R.id.tv_withdrawable)
    TextView tvWithdrawable;
    @BindView(R.id.tv_freeze)
    TextView tvFreeze;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.rg_sort)
    RadioGroup rgSort;
    @BindView(R.id.rb_time)
    RadioButton rbTime;
    @BindView(R.id.rb_serial_number)
    RadioButton rbSerialNumber;
    @BindView(R.id.rb_money)
    RadioButton rbMoney;
    @BindView(R.id.rb_type)
    RadioButton rbType;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * list is the one instance handed to the adapter, so replies change it in place and then
     * notify the adapter instead of replacing it.
     */
    private MyWalletItemAdapter itemAdapter;
    private List<WalletListBalanceDto> list;
    /**
     * One-based page number sent with each list request; pPageSize is the page size and also the
     * threshold onLoad uses to decide whether more pages exist.
     */
    private Integer pPageNumber = 1;
    private Integer pPageSize = 10;

    @Override
    protected int getViewId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.my_purse));
        list = new ArrayList<>();
        itemAdapter = new MyWalletItemAdapter(list);
        rvMain.setLayoutManager(new LinearLayoutManager(this));
        rvMain.setAdapter(itemAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent, so getWalletList asks for the
                // next page.
                pPageNumber++;
                personCenter();
                getWalletList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pPageNumber = 1;
                personCenter();
                getWalletList();
            }
        });
    }

    /**
     * Ends both refresh and load-more animations after a successful list reply. A page shorter
     * than pPageSize marks the end: with a size of 10, a reply of 7 records calls finishLoadMore
     * with noMoreData true and the footer enters its no-more-data state, while 10 records leaves
     * load-more available; both finish after a 2000 ms delay. Returns early if the bound view is
     * null.
     */
    protected void onLoad(int size) {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh(true);
        if (size < pPageSize) {
            refreshLayout.finishLoadMore(2000, true, true);
        } else {
            refreshLayout.finishLoadMore(2000, true, false);
        }
    }

    @OnClick({R.id.tv_withdrawable, R.id.tipLayout, R.id.tv_withdraw, R.id.rb_serial_number, R.id.rb_money, R.id.rb_time, R.id.rb_type, R.id.rg_sort, R.id.rv_main})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_withdraw:  //提现
                startActivity(null, WithdrawActivity.class);
                break;
        }
    }

    /*
     * 查询钱包流水列表
     */
    private void getWalletList() {
        showLoading();
        // pPageNumber is read again inside success when the reply arrives, so page 1 replaces the
        // list contents and any later page appends to them.
        Api.SHOP_STORE_API.myBalanceList(pPageNumber, pPageSize).enqueue(new CallBack<List<WalletListBalanceDto>>() {
            @Override
            public void success(List<WalletListBalanceDto> data) {
                if (pPageNumber == 1) {
                    list.clear();
                    list.addAll(data);
                } else {
                    list.addAll(data);
                }
                itemAdapter.notifyDataSetChanged();
                onLoad(data.size());
                dismissLoading();

            }

            @Override
            public void fail(int code, String message) {
                dismissLoading();
                // A failed load-more gives its page back, and the pull ends either way.
                if (pPageNumber > 1) pPageNumber--;
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore();
                }
                showStatusMsg(code, message, LoginActivity.class);
            }
        });
    }


    /*
     *  查询余额
     */
    private void personCenter() {
        showLoading();
        Api.SHOP_STORE_API.balance().enqueue(new CallBack<BalanceDto>() {
            @Override
            public void success(BalanceDto data) {
                dismissLoading();
                tvWithdrawable.setText("可提现金额:" + data.getWithdrawalAmt());
                tvFreeze.setText("冻结金额:" + data.getFrozenAmt());
            }

            @Override
            public void fail(int code, String message) {
                dismissLoading();
                showStatusMsg(code, message, LoginActivity.class);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to this screen, for example from WithdrawActivity, reloads the list from the
        // first page and re-reads the balance.
        pPageNumber = 1;
        personCenter();
        getWalletList();
    }
}
