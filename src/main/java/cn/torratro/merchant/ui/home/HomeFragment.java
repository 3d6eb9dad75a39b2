/*
 * Merchant home dashboard that loads store statistics and the store's name and logo, and turns
 * each tile into a link to a related screen. The statistics call fills the counter TextViews, and
 * the store-detail call replaces the cached member avatar with the store logo. Pull-to-refresh
 * reruns both calls, but only the statistics call ends the refresh. Order-status tiles all open
 * OrderManagerActivity with a different int under EXTRA_KEY_ORDER_TYPE.
 */
package cn.torratro.merchant.ui.home;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.base.AppApplaction;
import cn.torratro.merchant.dot.StoreBaseDetailDto;
import cn.torratro.merchant.dot.StoreIndexDto;
import cn.torratro.merchant.ui.auths.LoginActivity;
import cn.torratro.merchant.ui.buying.BuyingPostActivity;
import cn.torratro.merchant.ui.order.OrderManagerActivity;
import cn.torratro.merchant.ui.shop.ShopDetailsActivity;

import com.library.activity.BaseFullScreenFragment;
import com.library.http.CallBack;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment extends BaseFullScreenFragment {
    /**
     * The key under which the order-type int is put into the Bundle passed to
     * OrderManagerActivity.
     */
    private static final String EXTRA_KEY_ORDER_TYPE = "orderType";
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_see_details)
    TextView mTvSeeDetails;
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_income)
    TextView mTvIncome;
    @BindView(R.id.tv_views)
    TextView mTvViews;
    @BindView(R.id.tv_new_order)
    TextView mTvNewOrder;
    @BindView(R.id.tv_pending_payment)
    TextView mTvPendingPayment;
    @BindView(R.id.tv_to_be_delivered)
    TextView mTvToBeDelivered;
    @BindView(R.id.tv_pending)
    TextView mTvPending;
    @BindView(R.id.tv_to_be_received)
    TextView mTvToBeReceived;
    @BindView(R.id.tv_after_sale)
    TextView mTvAfterSale;
    @BindView(R.id.ll_income)
    LinearLayout mLlIncome;
    @BindView(R.id.ll_views)
    LinearLayout mLlViews;
    @BindView(R.id.ll_new_order)
    LinearLayout mLlNewOrder;
    @BindView(R.id.ll_pending_payment)
    LinearLayout mLlPendingPayment;
    @BindView(R.id.ll_to_be_delivered)
    LinearLayout mLlToBeDelivered;
    @BindView(R.id.ll_pending)
    LinearLayout mLlPending;
    @BindView(R.id.ll_to_be_received)
    LinearLayout mLlToBeReceived;
    @BindView(R.id.ll_after_sale)
    LinearLayout mLlAfterSale;
    @BindView(R.id.ll_order_management)
    LinearLayout mLlOrderManagement;
    @BindView(R.id.ll_commodity_management)
    LinearLayout mLlCommodityManagement;
    @BindView(R.id.ll_store_management)
    LinearLayout mLlStoreManagement;
    @BindView(R.id.ll_buying_post)
    LinearLayout mLlBuyingPost;
    @BindView(R.id.status_bar)
    View mStatusBar;

    @Override
    protected void firstInit(Bundle savedInstanceState) {
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_index;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Turns the inherited status-bar height from pixels into dp, minus half a unit. For
        // example, 72 px at density 3.0 gives 24 - 0.5 = 23.5.
        float kk = mStatusBarHeight / Resources.getSystem().getDisplayMetrics().density - 0.5f;

        mRefreshLayout.setHeaderInsetStart(kk);
        // The header is pushed below the status bar and made 50 dp taller than the inset, e.g.
        // 23.5 + 50 = 73.5.
        mRefreshLayout.setHeaderHeight(kk + 50);
        // Only from API 23 up is the spacer view sized to the status bar; below that it keeps its
        // layout height.
        if (Build.VERSION.SDK_INT >= 23) {
            ViewGroup.LayoutParams layoutParams = mStatusBar.getLayoutParams();
            layoutParams.height = mStatusBarHeight;
            mStatusBar.setLayoutParams(layoutParams);
        }
        // Reruns both requests, but only getHomeData calls finishRefresh, so the spinner follows
        // the statistics call alone.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getHomeData();
            getUserHead();
        });
        // Shows the cached member avatar straight away; getUserHead later overwrites it with the
        // store logo.
        GlideUtil.loadPicture(AppApplaction.getMemberAvatar(), mIvAvatar);
        getHomeData();
        getUserHead();
    }

    private void getUserHead() {
        Api.SHOP_STORE_API.storeBaseDetail().enqueue(new CallBack<StoreBaseDetailDto>() {
            @Override
            public void success(StoreBaseDetailDto dto) {
                dismissLoading();
                GlideUtil.loadPicture(dto.logo, mIvAvatar);
                mTvUserName.setText(dto.name);
            }

            @Override
            public void fail(int code, String msg) {
                // Does not end the pull-to-refresh; that is left to getHomeData.
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    @OnClick({R.id.tv_see_details, R.id.ll_income, R.id.ll_views, R.id.ll_new_order, R.id.ll_pending_payment,
            R.id.ll_to_be_delivered, R.id.ll_pending, R.id.ll_to_be_received, R.id.ll_after_sale, R.id.ll_order_management,
            R.id.ll_buying_post, R.id.ll_commodity_management, R.id.ll_store_management})
    public void onClick(View view) {
        // A fresh Bundle is built per click; it is filled and used only by the branches that open
        // OrderManagerActivity.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // Order management and see details both pass -1, while the status tiles pass 10, 20,
            // 21, 30 and 110 respectively.
            case R.id.ll_order_management:
                bundle.putInt(EXTRA_KEY_ORDER_TYPE, -1);
                startActivity(bundle, OrderManagerActivity.class);
                break;
            case R.id.ll_buying_post:
                startActivity(new Intent(mContext, BuyingPostActivity.class));
                break;
            case R.id.ll_commodity_management:
                startActivity(new Intent(mContext, ProductListActivity.class));
                break;
            case R.id.ll_store_management:
                startActivity(new Intent(mContext, ShopDetailsActivity.class));
                break;
            case R.id.ll_income:
                startActivity(new Intent(mContext, MyIncomeActivity.class));
                break;
            case R.id.ll_views:
                startActivity(new Intent(mContext, ViewsActivity.class));
                break;
            case R.id.ll_new_order:
                startActivity(new Intent(mContext, NewOrderActivity.class));
                break;
            case R.id.ll_pending_payment:
                bundle.putInt(EXTRA_KEY_ORDER_TYPE, 10);
                startActivity(bundle, OrderManagerActivity.class);
                break;
            case R.id.ll_to_be_delivered:
                bundle.putInt(EXTRA_KEY_ORDER_TYPE, 20);
                startActivity(bundle, OrderManagerActivity.class);
                break;
            case R.id.ll_pending:
                bundle.putInt(EXTRA_KEY_ORDER_TYPE, 21);
                startActivity(bundle, OrderManagerActivity.class);
                break;
            case R.id.ll_to_be_received:
                bundle.putInt(EXTRA_KEY_ORDER_TYPE, 30);
                startActivity(bundle, OrderManagerActivity.class);
                break;
            case R.id.ll_after_sale:
                bundle.putInt(EXTRA_KEY_ORDER_TYPE, 110);
                startActivity(bundle, OrderManagerActivity.class);
                break;
            case R.id.tv_see_details:
                bundle.putInt(EXTRA_KEY_ORDER_TYPE, -1);
                startActivity(bundle, OrderManagerActivity.class);
                break;
        }
    }

    /**
     * Shows the loading indicator and fetches the store statistics. On success it writes each
     * counter into its TextView and ends the refresh as a success; on failure it ends the refresh
     * as failed and reports the status.
     */
    private void getHomeData() {
        showLoading();
        Api.SHOP_STORE_API.storeIndex().enqueue(new CallBack<StoreIndexDto>() {
            @Override
            public void success(StoreIndexDto dto) {
                dismissLoading();
                // Income is shown with the ￥ sign prefixed; the other counters are set as
                // received.
                mTvIncome.setText("￥" + dto.income);
                mTvViews.setText(dto.browserNum);
                mTvNewOrder.setText(dto.nowOrderNum);
                mTvPendingPayment.setText(dto.stayPayOrderNum);
                mTvToBeDelivered.setText(dto.staySendGoodsNum);
                mTvPending.setText(dto.stayInwarehouseNum);
                mTvToBeReceived.setText(dto.stayReceivingGoodsNum);
                mTvAfterSale.setText(dto.aftermarketOrdersNum);
                mRefreshLayout.finishRefresh(true);
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                // Guarded because the view may already be unbound when the response arrives.
                if (mRefreshLayout != null) mRefreshLayout.finishRefresh(false);
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }
}
