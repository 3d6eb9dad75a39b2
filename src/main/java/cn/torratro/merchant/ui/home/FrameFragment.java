/*
 * Shows a store's goods as a paged list with pull-to-refresh and load-more, and lets the merchant
 * edit, resend, show or delete goods one at a time or in batches. The list field is shared by
 * reference with the adapter and grows one page at a time. Row taps and the bottom bar both put
 * ids into goodsIds, which the three action calls then read. Each action runs only after its
 * HintDialog is confirmed. Every successful action goes back through onRefreshData, which resets
 * paging and reloads from the first page.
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
import cn.torratro.merchant.ui.home.adapter.FrameFragmentAdapter;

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

public class FrameFragment extends BaseFragment {

    /**
     * The adapter holds this same list object, so any add or clear here shows on screen only after
     * a notify call.
     */
    private List<StoreGoodsListDto> list = new ArrayList<>();
    private FrameFragmentAdapter adapter;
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
     * When true, tapping a row's rl_more toggles its isSelect flag for batch actions instead of
     * its isMore flag; it should be changed through setMultipleChoice so the adapter's own flag
     * stays in step.
     */
    private boolean isMultipleChoice = false;

    /**
     * Starts at 1 and is reset to 1 by onRefreshData. It is raised before each load-more and
     * lowered again if that load fails.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    /**
     * Sent unchanged with every list request; nothing in this class changes it.
     */
    private String queryType = "2";
    /**
     * Read by the resend, show and delete calls when a dialog is confirmed. It holds one row's id
     * after a row tap, or a comma-joined list after setCheckGoosId.
     */
    private String goodsIds = "";
    /**
     * Set to "1" just before storeGoodsShowBatch, which reads this field rather than a parameter.
     */
    private String goodsShow = "";

    @Override
    protected void firstInit(Bundle savedInstanceState) {
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_frame;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The list field outlives the view, so it is emptied before a new adapter is built over
        // it.
        list.clear();
        mRvMain.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new FrameFragmentAdapter(list);
        mRvMain.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                StoreGoodsListDto dto = list.get(position);
                // Every child tap records this row's id first, so each branch below acts on this
                // single row and overwrites any batch ids left in the field.
                goodsIds = dto.id + "";
                switch (view.getId()) {
                    case R.id.rl_more:
                        if (isMultipleChoice) {
                            dto.isSelect = !dto.isSelect;
                        } else {
                            dto.isMore = !dto.isMore;
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.ll_edit:
                        Intent intent = new Intent(getActivity(), NewCommodityActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("goodsId",goodsIds);
                        intent.putExtras(bundle);
                        // The result is handled in onActivityResult, which checks only the result
                        // code.
                        startActivityForResult(intent,1001);
                        break;
                    case R.id.ll_resend:
                        HintDialog resendDialog = new HintDialog(mContext, "", "确定重发该商品么", getString(R.string.cancel), getString(R.string.ok));
                        resendDialog.setCallback(new HintDialog.Callback() {

                            @Override
                            public void onClickLeftBtn() {

                            }

                            @Override
                            public void onClickRightBtn() {
                                storeRepeatGoods(goodsIds);
                            }

                            @Override
                            public void onClickConfirm() {

                            }
                        });
                        resendDialog.show();
                        break;
                    case R.id.ll_off_shelf:
                        HintDialog repeatGoodsDialog = new HintDialog(mContext, "", "确定上架选中商品", getString(R.string.cancel), getString(R.string.ok));
                        repeatGoodsDialog.setCallback(new HintDialog.Callback() {

                            @Override
                            public void onClickLeftBtn() {

                            }

                            @Override
                            public void onClickRightBtn() {
                                // Must be assigned before the call, because storeGoodsShowBatch
                                // reads goodsShow from the field.
                                goodsShow = "1";
                                storeGoodsShowBatch();
                            }

                            @Override
                            public void onClickConfirm() {

                            }
                        });
                        repeatGoodsDialog.show();
                        break;
                    case R.id.ll_delete:
                    // Both ids open the same delete prompt, which acts on the tapped row's id
                    // only.
                    case R.id.rl_delete:
                        HintDialog deleteDialog = new HintDialog(mContext, "", "确定删除选中商品", getString(R.string.cancel), getString(R.string.ok));
                        deleteDialog.setCallback(new HintDialog.Callback() {

                            @Override
                            public void onClickLeftBtn() {

                            }

                            @Override
                            public void onClickRightBtn() {
                                storeDelteGoodsBatch();
                            }

                            @Override
                            public void onClickConfirm() {

                            }
                        });
                        deleteDialog.show();
                        break;
                }
            }
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before fetching. The fail branch of storeGoodsList lowers it
                // again, so a retry asks for the same page.
                pageNumber++;
                storeGoodsList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onRefreshData();
            }
        });
        onRefreshData();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any screen started here that returns 1001 causes a
        // full reload.
        if (resultCode == 1001) {//编辑商品回值
            onRefreshData();
        }
    }
    /**
     * The order matters: the list is cleared and the adapter notified before the fetch, so old
     * rows vanish at once and the first page is appended to an empty list rather than duplicated.
     */
    private void onRefreshData() {
        pageNumber = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        storeGoodsList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Fetches the page named by pageNumber with pageSize rows, both sent as strings. On success it
     * appends the rows and hands the row count to onLoad, which ends the refresh or load-more
     * state.
     */
    private void storeGoodsList() {
        showLoading();
        Api.GOODS_API.storeGoodsList(pageNumber + "", pageSize + "", queryType).enqueue(new CallBack<List<StoreGoodsListDto>>() {
            @Override
            public void success(List<StoreGoodsListDto> dto) {
                dismissLoading();
                // Rows are appended, not replaced: page 1 lands in the list onRefreshData just
                // cleared, and later pages pile up behind it.
                list.addAll(dto);
                onLoad(dto.size());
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
     * Unlike the show and delete calls, this one takes the ids as a parameter. On success it
     * reloads from page 1 so the list shows the server's new state.
     */
    private void storeRepeatGoods(String goodsIds) {
        showLoading();
        Api.GOODS_API.storeRepeatGoods(goodsIds).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto dto) {
                dismissLoading();
                onRefreshData();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }


    // Collects the ids of the selected goods into a comma-separated string
    private boolean setCheckGoosId() {
        goodsIds = "";
        StringBuffer buffer = new StringBuffer();
        for (StoreGoodsListDto dto : this.list) {
            if (dto.isSelect) {
                buffer.append(dto.id);
                buffer.append(",");
            }
        }
        goodsIds = buffer.toString();
        if (!TextUtils.isEmpty(goodsIds)) {
            // Drops the trailing comma, e.g. selected ids 5 and 9 give "5,9," and then "5,9".
            goodsIds = goodsIds.substring(0, goodsIds.lastIndexOf(","));
        }
        // Returns false when no row is selected, which keeps the bottom-bar buttons from opening a
        // dialog.
        return !TextUtils.isEmpty(goodsIds);
    }
    /**
     * Sends the goodsIds and goodsShow fields as they stand, so both must be set first; on success
     * it reloads from page 1.
     */
    private void storeGoodsShowBatch(){
        showLoading();
        Api.GOODS_API.storeGoodsShowBatch(goodsIds,goodsShow).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto dto) {
                dismissLoading();
                onRefreshData();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }
    /**
     * Deletes whatever goodsIds holds at call time, one id or a comma-joined list; on success it
     * reloads from page 1.
     */
    private void storeDelteGoodsBatch() {
        showLoading();
        Api.GOODS_API.storeDelteGoodsBatch(goodsIds).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto dto) {
                dismissLoading();
                onRefreshData();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    /**
     * Ends whichever gesture fetched the page: a refresh for page 1, a load-more otherwise. It
     * then marks the end of data when the page came back short and redraws the rows.
     */
    protected void onLoad(final int size) {
        // Once the view has been unbound the field is null, so a late response returns here
        // without touching the layout; its rows stay in the list for the next redraw.
        if (mRefreshLayout == null) {
            return;
        }
        if (pageNumber == 1) {
            mRefreshLayout.finishRefresh(true);
        } else {
            mRefreshLayout.finishLoadMore(0, true, false);
        }
        if (size < pageSize) {
            // A short page means nothing more to load, e.g. with pageSize 10 a page of 7 rows sets
            // no-more-data, while a full page of 10 leaves load-more open.
            mRefreshLayout.finishLoadMore(0, true, true);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Bottom-bar actions. Each one first rebuilds goodsIds from the selected rows, replacing any
     * single id left by a row tap, and opens its dialog only if at least one row is selected.
     */
    @OnClick({R.id.ll_resend, R.id.ll_off_shelf, R.id.ll_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_resend:
                if (setCheckGoosId()) {
                    HintDialog repeatGoodsDialog = new HintDialog(mContext, "", "确定重发该商品么", getString(R.string.cancel), getString(R.string.ok));
                    repeatGoodsDialog.setCallback(new HintDialog.Callback() {

                        @Override
                        public void onClickLeftBtn() {

                        }

                        @Override
                        public void onClickRightBtn() {
                            storeRepeatGoods(goodsIds);
                        }

                        @Override
                        public void onClickConfirm() {

                        }
                    });
                    repeatGoodsDialog.show();
                }
                break;
            case R.id.ll_off_shelf:
                if (setCheckGoosId()) {
                    HintDialog repeatGoodsDialog = new HintDialog(mContext, "", "确定上架选中商品", getString(R.string.cancel), getString(R.string.ok));
                    repeatGoodsDialog.setCallback(new HintDialog.Callback() {

                        @Override
                        public void onClickLeftBtn() {

                        }

                        @Override
                        public void onClickRightBtn() {
                            goodsShow = "1";
                            storeGoodsShowBatch();
                        }

                        @Override
                        public void onClickConfirm() {

                        }
                    });
                    repeatGoodsDialog.show();
                }

                break;
            case R.id.ll_delete:
                if (setCheckGoosId()) {
                    HintDialog deleteDialog = new HintDialog(mContext, "", "确定删除选中商品", getString(R.string.cancel), getString(R.string.ok));
                    deleteDialog.setCallback(new HintDialog.Callback() {

                        @Override
                        public void onClickLeftBtn() {

                        }

                        @Override
                        public void onClickRightBtn() {
                            storeDelteGoodsBatch();
                        }

                        @Override
                        public void onClickConfirm() {

                        }
                    });
                    deleteDialog.show();
                }

                break;
        }
    }

    public boolean isMultipleChoice() {
        return isMultipleChoice;
    }

    /**
     * Needs init to have run, since it uses the bound mLlMultipleChoice and the adapter. It shows
     * or hides the bottom bar and redraws the rows so they switch between select and expand
     * behaviour.
     */
    public void setMultipleChoice(boolean multipleChoice) {
        isMultipleChoice = multipleChoice;
        if (isMultipleChoice) {
            mLlMultipleChoice.setVisibility(View.VISIBLE);
        } else {
            mLlMultipleChoice.setVisibility(View.GONE);
        }
        adapter.isMultipleChoice = multipleChoice;
        adapter.notifyDataSetChanged();
    }
}
