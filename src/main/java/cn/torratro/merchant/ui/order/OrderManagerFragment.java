/*
 * Shows one tab of merchant orders for a single status code, loaded page by page from the order
 * API into a RecyclerView inside a pull-to-refresh layout. init creates the adapter, the row
 * button handlers and the refresh and load-more listener. firstInit reads the status code and
 * sends the first request, and onResume reloads page one while the static flag is set.
 * getOrderList sends the code to either the all-orders call or the typed call. Both calls share
 * pPageNumber, mDatas and the refresh state through onLoad and onLoadFailed. Row buttons are
 * dispatched by their displayed text to chat, cancel, price change, delivery, logistics, reviews
 * or completing after-sales.
 */
package cn.torratro.merchant.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.dot.AfterSalesListDto;
import cn.torratro.merchant.dot.MyOrder;
import cn.torratro.merchant.im.section.chat.activity.ChatActivity;
import cn.torratro.merchant.ui.auths.LoginActivity;
import cn.torratro.merchant.ui.order.adater.MyAfterAdapter;
import cn.torratro.merchant.ui.order.adater.MyOrderAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ewhale.library.widget.SpaceItemDecoration;
import com.library.activity.BaseFragment;
import com.library.dialog.HintDialog;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.widget.BGButton;
import com.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class OrderManagerFragment extends BaseFragment {
    private static final String EXTRA_KEY_ORDER_TYPE = "orderType";

    /**
     * The code goes into the arguments under the same key that firstInit reads from the bundle it
     * receives.
     */
    public static OrderManagerFragment getInstance(int type) {
        OrderManagerFragment fragment = new OrderManagerFragment();
        Bundle b = new Bundle();
        b.putInt(EXTRA_KEY_ORDER_TYPE, type);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Static, so one flag is shared by every instance; while it is true, each resume reloads page
     * one.
     */
    public static boolean UPDATE_ORDER_LSIT = true;
    private int mOrderType;
    @BindView(R.id.rv_main)
    RecyclerView mRvMain;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;


    private MyOrderAdapter mAdapter;
    private MyAfterAdapter myAfterAdapter;
    private List<MyOrder> mDatas;
    private List<AfterSalesListDto> listAfter;
    /**
     * One-based page counter. Refresh, resume and a completed after-sales reset it to 1, load-more
     * increases it, and a failed load moves it back.
     */
    private Integer pPageNumber = 1;
    /**
     * A response shorter than this size tells onLoad that no more pages remain.
     */
    private Integer pPageSize = 10;

    @Override
    protected int getViewId() {
        return R.layout.fragment_order_manager;
    }


    @Override
    protected void init(Bundle savedInstanceState) {

        // The callbacks change mDatas in place and then call notifyDataSetChanged, rather than
        // handing the adapter a new list.
        mDatas = new ArrayList<>();
        mAdapter = new MyOrderAdapter(mDatas);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The four button slots share one branch, and the action is chosen by comparing
                // the button's text with string resources, so any slot can carry any action.
                switch (view.getId()) {
                    case R.id.btn_gray_one:
                    case R.id.btn_gray_two:
                    case R.id.btn_yello_one:
                    case R.id.btn_yello_two:
                        if (view instanceof BGButton) {
                            String text = ((BGButton) view).getText().toString();
                            if (text.equals(getString(R.string.contact_buyer))) {
                                String userName = mAdapter.getData().get(position).getMemberHxaccount();
                                // With no IM account, the toast stops the action. Chat also needs
                                // at least one goods item, whose first goodsId is passed as a
                                // string; with none, the tap does nothing.
                                if (TextUtils.isEmpty(userName)) {
                                    showToast("获取环信账号失败");
                                    return;
                                }
                                if (mAdapter.getData().get(position).getGoodsResults() != null && mAdapter.getData().get(position).getGoodsResults().size() > 0) {
                                    ChatActivity.actionStart(mContext, userName, 1, mAdapter.getData().get(position).getGoodsResults().get(0).getGoodsId() + "");
                                }
                            } else if (text.equals(getString(R.string.cancel_order))) {
                                // Cancel sends only the order id as a string, while price change,
                                // shipping and logistics below pass the whole order as a
                                // Serializable under "order".
                                Bundle bu = new Bundle();
                                bu.putString("orderId", mAdapter.getData().get(position).getOrderId() + "");
                                startActivity(bu, CancelOrderActivity.class);
                            } else if (text.equals(getString(R.string.modify_the_price))) {
                                Bundle bu = new Bundle();
                                bu.putSerializable("order", mAdapter.getData().get(position));
                                startActivity(bu, ChangeOrderPriceActivity.class);
                            } else if (text.equals(getString(R.string.ship))) {
                                Bundle bu = new Bundle();
                                bu.putSerializable("order", mAdapter.getData().get(position));
                                startActivity(bu, ConfirmDeliveryActivity.class);
                            } else if (text.equals(getString(R.string.view_logistics))) {
                                Bundle bu = new Bundle();
                                bu.putSerializable("order", mAdapter.getData().get(position));
                                startActivity(bu, LogisticsDetailActivity.class);
                            } else if (text.equals(getString(R.string.view_reviews))) {
                                ViewReviewsActivity.open(mContext, mAdapter.getData().get(position).getOrderId() + "");
                            } else if (text.equals(getString(R.string.complete_after_sales))) {
                                // the dialog is reused, so remember which order it applies to
                                mAfterSalesPosition = position;
                                // The dialog is built lazily on the first tap. Its callback reads
                                // mAfterSalesPosition when the user confirms, not a value captured
                                // here, so later taps on other rows act on their own order.
                                if (mCompleteAfterSales == null) {
                                    mCompleteAfterSales = new HintDialog(mContext, "", "确定完成售后", getString(R.string.cancel), getString(R.string.ok));
                                    mCompleteAfterSales.setCallback(new HintDialog.Callback() {
                                        @Override
                                        public void onClickLeftBtn() {
                                            dismissLoading();
                                        }

                                        @Override
                                        public void onClickConfirm() {

                                        }

                                        @Override
                                        public void onClickRightBtn() {
                                            // Loading is shown before the request;
                                            // storeAgreeReturn dismisses it on both success and
                                            // failure.
                                            showLoading();
                                            storeAgreeReturn(mAdapter.getData().get(mAfterSalesPosition).getRefundReturnId() + "");
                                        }
                                    });
                                }
                                mCompleteAfterSales.show();
                            }

                        }
                        break;
                }
            }
        });

        mRvMain.setLayoutManager(new LinearLayoutManager(mContext));
        final int space = getResources().getDimensionPixelOffset(R.dimen.px15dp);
        SpaceItemDecoration decor = new SpaceItemDecoration(0, space, 0, space, false);
        mRvMain.addItemDecoration(decor);
        mRvMain.setAdapter(mAdapter);

        // This indicator is dismissed by the callback of the first order request.
        showLoading();

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page advances before the request; if the request fails, onLoadFailed moves
                // it back so the same page is asked for again.
                pPageNumber++;
                getOrderList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the success callback replace the list instead of appending
                // to it.
                pPageNumber = 1;
                getOrderList();
            }
        });

        //售后
        listAfter = new ArrayList<>();
        myAfterAdapter = new MyAfterAdapter(listAfter);


    }


    private HintDialog mCancelOrderDialog;
    /**
     * 确认交付
     */
    private HintDialog mConfirmOrderDialog;
    /**
     * 删除忽略
     */
    private HintDialog mDeleteDialog;
    /**
     * 售后
     */
    private HintDialog mCompleteAfterSales;
    /**
     * Index in the adapter's data of the row whose complete-after-sales button was tapped most
     * recently.
     */
    private int mAfterSalesPosition;

    @Override
    protected void firstInit(Bundle savedInstanceState) {
        // The default 0 matches no case in getOrderList, so without the key no request is sent.
        mOrderType = savedInstanceState.getInt(EXTRA_KEY_ORDER_TYPE, 0);
        getOrderList();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts again from page one, which drops any extra pages loaded before.
        if (UPDATE_ORDER_LSIT) {
            pPageNumber = 1;
            getOrderList();
        }
    }

    private void getOrderList() {
        // Turns the tab code into a request. -1 uses the all-orders call, 21 is sent as 100, and
        // the other listed codes are passed unchanged; any other code sends nothing.
        switch (mOrderType) {
            case -1:
                getOrderListAll();
                break;
            case 110:
                getOrderList(110);
                break;
            case 10:
                getOrderList(10);
                break;
            case 20:
                getOrderList(20);
                break;
            case 30:
                getOrderList(30);
                break;
            case 21:
                getOrderList(100);
                break;
            case 40:
                getOrderList(40);
                break;
        }
    }

    private void getOrderListAll() {

        // Page number and size are sent as strings.
        Api.ORDER_API.getOrderListAll(pPageNumber + "", pPageSize + "").enqueue(new CallBack<List<MyOrder>>() {
            @Override
            public void success(List<MyOrder> response) {
                dismissLoading();
                // Page 1 replaces the list and later pages append to it; for example, a full
                // second page of 10 brings the list to 20 rows.
                if (pPageNumber == 1) {
                    mDatas.clear();
                }
                mDatas.addAll(response);
                // onLoad ends the refresh animation and sets whether load-more stays enabled,
                // based on this page's size.
                onLoad(response.size());
                mAdapter.notifyDataSetChanged();
                dismissLoading();
                onLoad(response.size());
                // The empty view depends on the whole list, so an empty later page still leaves
                // the earlier rows on screen.
                if (mDatas.size() == 0) {
                    mTipLayout.showEmpty(getString(R.string.order_empty), R.mipmap.ic_kong);
                } else {
                    mTipLayout.showContent();
                }
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                // Moves the page counter back and stops the refresh and load-more animations, then
                // passes the code, the message and the login screen class to the base class.
                onLoadFailed();
                showStatusMsg(code, msg + "", LoginActivity.class);
            }
        });
    }

    private void getOrderList(int type) {
        // Same flow as getOrderListAll, but the status code is sent to the typed endpoint.
        Api.ORDER_API.getOrderListType(type, pPageNumber + "", pPageSize + "").enqueue(new CallBack<List<MyOrder>>() {
            @Override
            public void success(List<MyOrder> response) {
                dismissLoading();
                if (pPageNumber == 1) {
                    mDatas.clear();
                }
                mDatas.addAll(response);
                onLoad(response.size());
                mAdapter.notifyDataSetChanged();
                dismissLoading();
                onLoad(response.size());
                if (mDatas.size() == 0) {
                    mTipLayout.showEmpty(getString(R.string.order_empty), R.mipmap.ic_kong);
                } else {
                    mTipLayout.showContent();
                }

            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                onLoadFailed();
                showStatusMsg(code, msg + "", LoginActivity.class);
            }
        });

    }

    private void storeAgreeReturn(String ID) {

        // On success the list reloads from page one so the row shows its new state; on failure
        // only the indicator is cleared and the page counter is unchanged.
        Api.ORDER_API.storeAgreeReturn(ID).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto response) {
                showToast("售后完成");
                dismissLoading();
                pPageNumber = 1;
                getOrderList();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg + "", LoginActivity.class);
            }
        });

    }


    /**
     * A failed load-more gives its page back, and the pull ends either way.
     */
    private void onLoadFailed() {
        // Page 1 is never decremented, so the counter stays at 1 or above.
        if (pPageNumber > 1) pPageNumber--;
        if (mRefreshLayout != null) {
            // Marks the pull-to-refresh as failed; the load-more footer is closed with its default
            // result.
            mRefreshLayout.finishRefresh(false);
            mRefreshLayout.finishLoadMore();
        }
    }

    protected void onLoad(int size) {
        // The views are nulled by unbind, so a response that arrives after unbinding ends here.
        if (mRefreshLayout == null) return;
        mRefreshLayout.finishRefresh(true);
        // With the SmartRefreshLayout arguments (delay, success, noMoreData), a page of 7 items,
        // fewer than 10, turns load-more off. A full page of 10 keeps it on, even if the next page
        // turns out to be empty.
        if (size < pPageSize) {
            mRefreshLayout.finishLoadMore(2000, true, true);
        } else {

            mRefreshLayout.finishLoadMore(2000, true, false);
        }


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Activity.RESULT_OK:
                getOrderList();
                break;
        }
    }


}
