/*
 * Lets the user pick a warehouse from a paged list and returns it to the calling activity.
 * warehouseList fetches one page into the shared list that backs the adapter, and onLoad tells the
 * refresh layout whether more pages remain. Pull-to-refresh restarts from page 1, while load-more
 * advances one page. A tap puts the chosen warehouse's name and id into the result under the
 * extras "name" and "id" and finishes with RESULT_OK.
 */
package cn.torratro.merchant.ui.commodity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.dot.WarehouseListDto;
import cn.torratro.merchant.ui.auths.LoginActivity;
import cn.torratro.merchant.ui.commodity.adapter.WarehouseSelectAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class WarehouseSelectActivity extends BaseActivity {

    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    @BindView(R.id.rv_main)
    RecyclerView mRvMain;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private int pageNumber = 1;
    /**
     * Ten rows per page; onLoad compares each response's size against this.
     */
    private int pageSize = 10;
    private List<WarehouseListDto> list;
    private WarehouseSelectAdapter adapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("选择仓库");
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber = 1;
                // Old rows are dropped and the adapter is told at once, so the page-1 response
                // replaces them rather than extending them.
                list.clear();
                adapter.notifyDataSetChanged();
                warehouseList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNumber++;
                warehouseList();
            }
        });
        list = new ArrayList<>();
        mRvMain.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WarehouseSelectAdapter(list);
        mRvMain.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("name",list.get(position).name);
                intent.putExtra("id",list.get(position).id);
                // If the user backs out instead, no result is set and the caller sees
                // RESULT_CANCELED.
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        // The first page is loaded once, when the activity is created.
        warehouseList();
    }

    protected void onLoad(int listSize) {
        if (mRefreshLayout == null) {
            return;
        }
        if (pageNumber == 1) {
            mRefreshLayout.finishRefresh(true);
        }
        // With pageSize 10, a 4-item page turns load-more off, while a 10-item page leaves it on
        // even if nothing follows.
        if (listSize < pageSize) {
            mRefreshLayout.finishLoadMore(0, true, true);
        } else {
            mRefreshLayout.finishLoadMore(0, true, false);
        }
        adapter.notifyDataSetChanged();
    }

    private void warehouseList() {
        showLoading();
        Api.GOODS_API.warehouseList(pageNumber + "", pageSize + "").enqueue(new CallBack<List<WarehouseListDto>>() {
            @Override
            public void success(List<WarehouseListDto> entity) {
                dismissLoading();
                list.addAll(entity);
                // onLoad runs after the append so its notify shows the new rows, and it returns
                // early if the refresh layout is no longer bound.
                onLoad(entity.size());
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

    @Override
    protected int getViewId() {
        return R.layout.activity_warehouse_select;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }
}
