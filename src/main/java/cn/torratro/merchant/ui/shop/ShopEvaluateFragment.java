/*
 * Lists evaluations for the merchant's store with an all/with-pictures filter and paging. Setup
 * happens in firstInit rather than init: it builds the list, adapter and refresh listener, then
 * clicks the all button, which runs onClick and issues the first request. goodsSearch fetches page
 * pPageNumber for the current filter, replacing the list on page 1 and appending after it. onLoad
 * ends the pull, and fail rolls the page back and passes the code and message to showStatusMsg
 * together with LoginActivity.
 */
package cn.torratro.merchant.ui.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.base.AppApplaction;
import cn.torratro.merchant.dot.ShopEvaluateDto;
import cn.torratro.merchant.ui.auths.LoginActivity;
import cn.torratro.merchant.ui.shop.adater.ShopEvaluateAdapter;

import com.library.activity.BaseFragment;
import com.library.http.CallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ShopEvaluateFragment extends BaseFragment {


    @BindView(R.id.rb_all)
    RadioButton mRbAll;
    @BindView(R.id.rb_are_pictures)
    RadioButton mRbArePictures;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;


    private ShopEvaluateAdapter mAdapter;
    private List<ShopEvaluateDto> mDatas;
    /**
     * Filter sent with each request: onClick sets "0" for the all button and "1" for the pictures
     * button.
     */
    private String shopType="0";
    private Integer pPageNumber = 1;
    private Integer pPageSize = 10;

    /**
     * The store id is stored under the key "storeId" in the fragment's arguments.
     */
    public static ShopEvaluateFragment getInstance(long storeId) {
        ShopEvaluateFragment sf = new ShopEvaluateFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("storeId", storeId);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_shop_evaluate;
    }

    /**
     * Left empty; all view setup happens in firstInit.
     */
    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {
        mDatas = new ArrayList<>();
        mAdapter = new ShopEvaluateAdapter(mDatas);
        rvMain.setLayoutManager(new LinearLayoutManager(mContext));
        rvMain.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pPageNumber += 1;
                goodsSearch();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pPageNumber = 1;
                goodsSearch();
            }
        });
        // Must come last: the click runs onClick, which loads data through the adapter and refresh
        // listener set up above.
        mRbAll.performClick();
    }

    private void goodsSearch() {
        showLoading();
        // The store id is read from AppApplaction on every call.
        Api.SHOP_STORE_API.storeEvals(shopType,AppApplaction.getStoreId(),pPageNumber,pPageSize)
                .enqueue(new CallBack<List<ShopEvaluateDto>>() {
                    @Override
                    public void success(List<ShopEvaluateDto> result) {
                        dismissLoading();
                        // Page 1 replaces the list; later pages append to it.
                        if (pPageNumber == 1) {
                            mDatas.clear();
                        }
                        mDatas.addAll(result);
                        mAdapter.notifyDataSetChanged();
                        onLoad(result.size());
                        // Scrolls to the top only after a first-page load, and only while rvMain
                        // is still bound.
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
                        showStatusMsg(code, msg, LoginActivity.class);
                    }
                });
    }

    /**
     * 刷新/加载更多
     *
     * @param size
     */
    protected void onLoad(int size) {
        if (refreshLayout == null) return;
        refreshLayout.finishRefresh(true);
        // 10 is the same value as pPageSize. For example, 4 results mark no more data, while 10
        // keep load-more enabled.
        if (size < 10) {
            refreshLayout.finishLoadMore(2000, true, true);
        } else {
            refreshLayout.finishLoadMore(2000, true, false);
        }
    }

    /**
     * Switching the filter resets to page 1 so the new results replace the old list.
     */
    @OnClick({R.id.rb_all, R.id.rb_are_pictures})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_all:
                shopType="0";
                pPageNumber = 1;
                goodsSearch();
                break;
            case R.id.rb_are_pictures:
                shopType="1";
                pPageNumber = 1;
                goodsSearch();
                break;
        }
    }
}
