/*
 * Shows a paged list of store goods fetched through Api.GOODS_API, with per-row actions (delete,
 * edit, off-shelf, resend, expand or select) and a bottom bar of batch actions for multi-select
 * mode. Both paths put the target id or ids into the shared goodsIds string, open a confirm
 * HintDialog, and on confirm call the matching API. After a success, each mutating call reloads
 * from page 1 through onRefreshData. Paging uses pageNumber and pageSize: refresh resets to page 1
 * and clears the list, load-more increments the page, and a failed load steps back. The hosting
 * activity switches modes through setMultipleChoice, which copies the flag into the adapter and
 * shows or hides the batch bar.
 */
package cn.torratro.merchant.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.dot.StoreGoodsListDto;
import cn.torratro.merchant.ui.auths.LoginActivity;
import cn.torratro.merchant.ui.commodity.NewCommodityActivity;
import cn.torratro.merchant.ui.home.adapter.SaleFragmentAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.activity.BaseFragment;
import com.library.dialog.HintDialog;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SaleFragment extends BaseFragment {


    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    @BindView(R.id.rv_main)
    RecyclerView mRvMain;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_resend)
    LinearLayout mLlResend;
    @BindView(R.id.ll_off_shelf)
    LinearLayout mLlOffShelf;
    @BindView(R.id.ll_delete)
    LinearLayout mLlDelete;
    @BindView(R.id.ll_multiple_choice)
    LinearLayout mLlMultipleChoice;
    /**
     * Built over the same list instance as the list field, so changing list and calling
     * notifyDataSetChanged redraws the rows.
     */
    private SaleFragmentAdapter adapter;

    /**
     * Cleared on refresh and appended to on each page, so it holds pages 1..pageNumber in order.
     */
    private List<StoreGoodsListDto> list = new ArrayList<>();
    /**
     * Decides what a tap on rl_more does and is copied into the adapter by setMultipleChoice.
     */
    private boolean isMultipleChoice = false;

    int     selectionPosition = -1;
    /**
     * One-based; onLoad treats 1 as a refresh and anything higher as load-more.
     */
    private int pageNumber    = 1;
    /**
     * A page returning fewer rows than this marks the end of the data.
     */
    private int pageSize      = 10;
    private String    queryType     = "1";
    /**
     * Comma-separated ids read by the API calls when a dialog is confirmed, so the value held at
     * confirm time is what gets sent.
     */
    private String  goodsIds      = "";
    /**
     * Set to "0" just before the off-shelf call, because storeGoodsShowBatch reads this field
     * rather than taking a parameter.
     */
    private String  goodsShow     = "";
    StoreGoodsListDto selectSaleDto = null;

    @Override
    protected int getViewId() {
        return R.layout.fragment_sale;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        list.clear();
        mRvMain.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SaleFragmentAdapter(list);
        mRvMain.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // The position indexes list directly because the adapter wraps the same list;
                // goodsIds is overwritten with this row's id before any branch, including rl_more.
                StoreGoodsListDto dto = list.get(position);
                goodsIds = dto.id + "";
                switch (view.getId()) {
                    case R.id.rl_delete:
                    // Both ids lead to the same single-item delete of the row just tapped.
                    case R.id.ll_delete:

                        HintDialog deleteDialog = new HintDialog(mContext, "", "确定删除该商品么", getString(R.string.cancel), getString(R.string.ok));
                        deleteDialog.setCallback(new HintDialog.Callback() {
                            @Override
                            public void onClickConfirm() {
                            }

                            @Override
                            public void onClickLeftBtn() {

                            }

                            @Override
                            public void onClickRightBtn() {
                                //删除
                                storeDelteGoodsBatch();
                            }
                        });
                        deleteDialog.show();

                        break;
                    case R.id.ll_edit:
                        Intent intent = new Intent(getActivity(), NewCommodityActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("goodsId", goodsIds);
                        intent.putExtras(bundle);
                        // onActivityResult reloads only when the edit screen returns result code
                        // 1001; the request code is not checked.
                        startActivityForResult(intent, 1001);
                        break;
                    case R.id.ll_off_shelf:

                        HintDialog offShelfDialog = new HintDialog(mContext, "", "确定下架该商品么", getString(R.string.cancel), getString(R.string.ok));
                        offShelfDialog.setCallback(new HintDialog.Callback() {
                            @Override
                            public void onClickConfirm() {

                            }

                            @Override
                            public void onClickLeftBtn() {

                            }

                            @Override
                            public void onClickRightBtn() {
                                // goodsShow must be set before the call, because the batch method
                                // reads the field.
                                goodsShow = "0";
                                storeGoodsShowBatch();
                            }
                        });
                        offShelfDialog.show();


                        break;
                    case R.id.ll_resend:
                        HintDialog resendDialog = new HintDialog(mContext, "", "确定重发该商品么", getString(R.string.cancel), getString(R.string.ok));
                        resendDialog.setCallback(new HintDialog.Callback() {
                            @Override
                            public void onClickConfirm() {

                            }

                            @Override
                            public void onClickLeftBtn() {

                            }

                            @Override
                            public void onClickRightBtn() {
                                // Passes goodsIds as it stands when the user confirms.
                                storeRepeatGoods(goodsIds);

                            }
                        });
                        resendDialog.show();
                        break;
                    case R.id.rl_more:
                        // In multi-select the tap toggles the row's selection, which
                        // setCheckGoosId later collects; otherwise it toggles the row's expanded
                        // "more" state.
                        if (isMultipleChoice) {
                            dto.isSelect = !dto.isSelect;
                        } else {
                            dto.isMore = !dto.isMore;
                        }
                        selectionPosition = position;
                        selectSaleDto = dto;
                        // A full notify redraws every row, so any other row whose flags changed is
                        // redrawn too.
                        quickAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onRefreshData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, and fail steps it back, so a retry asks
                // for the same page.
                pageNumber++;
                storeGoodsList();
            }
        });

        // The first load runs as soon as the list and listeners are in place.
        onRefreshData();
    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Compares resultCode, not requestCode, with 1001.
        if (1001 == resultCode) {
            onRefreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void onRefreshData() {
        // The page is reset and the list emptied (and the adapter told) before the request, so old
        // rows disappear at once and onLoad sees page 1 and ends the refresh.
        pageNumber = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        storeGoodsList();
    }


    /**
     * 查询商品列表
     */
    private void storeGoodsList() {
        showLoading();
        Api.GOODS_API.storeGoodsList(pageNumber + "", pageSize + "", queryType).enqueue(new CallBack<List<StoreGoodsListDto>>() {
            @Override
            public void success(List<StoreGoodsListDto> data) {
                dismissLoading();
                // On page 1 the list was just cleared, so this replaces the rows; later pages
                // extend it.
                list.addAll(data);
                // The page size returned decides whether onLoad marks the end of the data.
                onLoad(data.size());
            }

            @Override
            public void fail(int code, String message) {
                dismissLoading();
                // A failed load-more gives its page back, and the pull ends either way.
                if (pageNumber > 1) pageNumber--;
                // The callback can arrive after unbind has set mRefreshLayout to null, so it is
                // checked first.
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh(false);
                    mRefreshLayout.finishLoadMore();
                }
                showStatusMsg(code, message, LoginActivity.class);
            }
        });
    }


    /**
     * Rebuilds goodsIds from the selected rows in list order and reports whether any were
     * selected. For example, with ids 5 and 9 selected the loop builds "5,9," and the trim gives
     * "5,9"; with none selected goodsIds stays empty, the method returns false, and the batch
     * buttons do nothing.
     */
    private boolean setCheckGoosId() {
        goodsIds = "";
        for (int i = 0; i < list.size(); i++) {
            StoreGoodsListDto saleDto = list.get(i);
            if (saleDto.isSelect) {
                goodsIds += saleDto.id + ",";
            }
        }
        if (!TextUtils.isEmpty(goodsIds)) {
            // Cuts only the final comma, which the loop always leaves after the last id.
            goodsIds = goodsIds.substring(0, goodsIds.lastIndexOf(","));
        }
        return !TextUtils.isEmpty(goodsIds);
    }

    /**
     * 上下架
     */
    private void storeGoodsShowBatch() {
        showLoading();
        Api.GOODS_API.storeGoodsShowBatch(goodsIds, goodsShow).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto data) {
                dismissLoading();
                // Reloads from page 1 so changed items show their new state or drop out of the
                // list.
                onRefreshData();
            }

            @Override
            public void fail(int code, String message) {
                dismissLoading();
                showStatusMsg(code, message, LoginActivity.class);
            }
        });
    }

    /**
     * 删除
     */
    private void storeDelteGoodsBatch() {
        showLoading();
        Api.GOODS_API.storeDelteGoodsBatch(goodsIds).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto data) {
                dismissLoading();
                onRefreshData();
            }

            @Override
            public void fail(int code, String message) {
                dismissLoading();
                showStatusMsg(code, message, LoginActivity.class);
            }
        });
    }

    /**
     * 加载完毕，通知刷新
     */
    protected void onLoad(int size) {
        // The view may already be unbound when a response arrives.
        if (mRefreshLayout == null) return;
        // Ends whichever gesture started the load. For example, page 3 returning 4 rows with
        // pageSize 10 first calls finishLoadMore(0, true, false), then the size check calls
        // finishLoadMore(0, true, true) to mark that there is no more data.
        if (pageNumber == 1) {
            mRefreshLayout.finishRefresh(true);
        } else {
            mRefreshLayout.finishLoadMore(0, true, false);
        }
        if (size < pageSize) {
            mRefreshLayout.finishLoadMore(0, true, true);
        }
        // Notifies only after list has been appended to in success.
        adapter.notifyDataSetChanged();
    }

    /**
     * Bottom-bar batch buttons, wired through the view binding. Each acts only when setCheckGoosId
     * finds at least one selected row.
     */
    @OnClick({R.id.ll_resend, R.id.ll_off_shelf, R.id.ll_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_resend://重发
                if (setCheckGoosId()) {
                    HintDialog resendDialog = new HintDialog(mContext, "", "确定重发该商品么", getString(R.string.cancel), getString(R.string.ok));
                    resendDialog.setCallback(new HintDialog.Callback() {
                        @Override
                        public void onClickConfirm() {

                        }

                        @Override
                        public void onClickLeftBtn() {

                        }

                        @Override
                        public void onClickRightBtn() {
                            storeRepeatGoods(goodsIds);

                        }
                    });
                    resendDialog.show();
                }
                break;
            case R.id.ll_off_shelf:
                if (setCheckGoosId()) {
                    HintDialog offShelfDialog = new HintDialog(mContext, "", "确定下架选中商品", getString(R.string.cancel), getString(R.string.ok));
                    offShelfDialog.setCallback(new HintDialog.Callback() {
                        @Override
                        public void onClickConfirm() {

                        }

                        @Override
                        public void onClickLeftBtn() {

                        }

                        @Override
                        public void onClickRightBtn() {
                            goodsShow = "0";
                            storeGoodsShowBatch();
                        }
                    });
                    offShelfDialog.show();
                }
                break;
            case R.id.ll_delete:
                if (setCheckGoosId()) {
                    HintDialog deleteDialog = new HintDialog(mContext, "", "确定删除选中商品", getString(R.string.cancel), getString(R.string.ok));
                    deleteDialog.setCallback(new HintDialog.Callback() {
                        @Override
                        public void onClickConfirm() {

                        }

                        @Override
                        public void onClickLeftBtn() {

                        }

                        @Override
                        public void onClickRightBtn() {
                            //删除
                            storeDelteGoodsBatch();
                        }
                    });
                    deleteDialog.show();
                }
                break;
        }
    }


    /**
     * 重发
     */
    private void storeRepeatGoods(String goodsId) {
        // Unlike the other two calls, the id string comes in as a parameter; both callers pass
        // goodsIds.
        showLoading();
        Api.GOODS_API.storeRepeatGoods(goodsId).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto data) {
                dismissLoading();
                onRefreshData();
            }

            @Override
            public void fail(int code, String message) {
                dismissLoading();
                showStatusMsg(code, message, LoginActivity.class);
            }
        });
    }

    public boolean isMultipleChoice() {
        return isMultipleChoice;
    }

    /**
     * Must run after init, because it uses mLlMultipleChoice and the adapter built there.
     */
    public void setMultipleChoice(boolean multipleChoice) {
        isMultipleChoice = multipleChoice;
        if (isMultipleChoice) {
            mLlMultipleChoice.setVisibility(View.VISIBLE);
        } else {
            mLlMultipleChoice.setVisibility(View.GONE);
        }
        // Copies the flag into the adapter, and the notify redraws every row in the new mode.
        adapter.isMultipleChoice = isMultipleChoice;
        adapter.notifyDataSetChanged();
    }
}
