/*
 * Shows the merchant's goods in a two-column grid, loaded page by page from the goods API, and
 * lets the user resend, edit, take off shelf or delete either one tapped item or a multi-selected
 * batch. Every action shares the goodsIds string. A tap on an item's button sets it to that item's
 * id, while the bottom bar rebuilds it from the selected items through setCheckGoosId. After the
 * user confirms in a HintDialog, the matching server call runs, and on success onRefreshData
 * reloads from page one. The send-goods button instead puts an ImDto and a content key on the host
 * activity's result and calls finish().
 */
package cn.torratro.merchant.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.dot.ImDto;
import cn.torratro.merchant.dot.StoreGoodsListDto;
import cn.torratro.merchant.ui.auths.LoginActivity;
import cn.torratro.merchant.ui.commodity.NewCommodityActivity;
import cn.torratro.merchant.ui.home.adapter.SendFragmentAdapter;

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

public class SendGoodsFragment extends BaseFragment {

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
     * Built in init; the fragment changes list and then calls notifyDataSetChanged on this adapter
     * so the grid redraws.
     */
    private SendFragmentAdapter adapter;
    /**
     * Holds every loaded page in order and is cleared only by a refresh or init. The per-item
     * flags isSelect and isMore live on these DTOs, so a reload resets any selection.
     */
    private List<StoreGoodsListDto> list = new ArrayList<>();
    /**
     * Decides what a tap on rl_more does: toggle selection when true, toggle the item's more panel
     * when false. Changed only through setMultipleChoice.
     */
    private boolean isMultipleChoice = false;//是否处于多选状态

    /**
     * 1-based page index. Load-more raises it before the request, and a failed request lowers it
     * again.
     */
    private int pageNumber = 1;
    /**
     * A reply shorter than this tells onLoad there is no further page.
     */
    private int pageSize = 10;

    /**
     * Sent unchanged as the third parameter of every list request.
     */
    private String queryType = "1";

    /**
     * Comma-joined ids the next confirmed action works on, for example "12,15". Dialog callbacks
     * read it when the user confirms, not when the dialog opens.
     */
    private String goodsIds = "";
    /**
     * Both off-shelf paths set it to "0" right before storeGoodsShowBatch sends it.
     */
    private String goodsShow="";//0表示下架

    @Override
    protected void firstInit(Bundle savedInstanceState) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        list.clear();
        // Two items per row.
        mRvMain.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new SendFragmentAdapter(list);
        mRvMain.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int i) {
                // The item is taken by adapter position, and goodsIds becomes just its id, so
                // single-item actions ignore any multi-selection.
                final StoreGoodsListDto item = list.get(i);
                goodsIds = item.id + "";
                switch (view.getId()) {
                    case R.id.ll_resend:
                        //重新发布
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
                    case R.id.ll_edit:
                        //编辑
                        NewCommodityActivity.open(mContext,goodsIds);
                        break;
                    case R.id.ll_off_shelf:
                        //下架
                        HintDialog offShelfDialog = new HintDialog(mContext, "", "确定下架该商品么", getString(R.string.cancel), getString(R.string.ok));
                        offShelfDialog.setCallback(new HintDialog.Callback() {
                            @Override
                            public void onClickLeftBtn() {
                            }

                            @Override
                            public void onClickRightBtn() {
                                goodsShow="0";
                                storeGoodsShowBatch();
                            }

                            @Override
                            public void onClickConfirm() {

                            }
                        });
                        offShelfDialog.show();
                        break;
                    case R.id.ll_delete:
                    // Both view ids lead to the same confirm-then-delete path for the tapped item
                    // only.
                    case R.id.rl_delete:
                        //删除
                        HintDialog deleteDialog = new HintDialog(mContext, "", "确定下架该商品么", getString(R.string.cancel), getString(R.string.ok));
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
                    case R.id.rl_more:
                        // In multi-choice mode the tap flips isSelect, which setCheckGoosId later
                        // collects; otherwise it flips isMore. The whole grid then redraws.
                        if (isMultipleChoice) {
                            item.isSelect = !item.isSelect;
                        } else {
                            item.isMore = !item.isMore;
                        }
                        baseQuickAdapter.notifyDataSetChanged();
                        break;
                    case R.id.bt_send_goods:
                        //点击聊天界面的跳转
                        /**
                         * content,
                         * json
                         *
                         * CommodityDetailsActivity（固定）+商品id
                         */
                        String s = "CommodityDetailsActivity" + item.id;
                        ImDto imDto = new ImDto(item.gcName, item.goodsStorePrice, item.goodsImage, item.id + "", item.startSale, item.currencySign, item.storeName, item.storeLogo, item.stars, item.state, item.refuseReason);
                        // The host activity's own launching intent is reused as result data, so
                        // the extras it was started with go back along with content and json.
                        // getActivity() must be non-null here.
                        Intent intent = getActivity().getIntent();
                        intent.putExtra("content", s);
                        intent.putExtra("json", imDto);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        finish();
                        break;
                }
            }
        });

        // A pull-to-refresh restarts from page one; load-more advances pageNumber first, so the
        // request asks for the next page.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                onRefreshData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNumber++;
                storeGoodsList();
            }
        });
        // First load with pageNumber still 1.
        storeGoodsList();
    }

    /**
     * Resets to page one and empties the grid right away, before the reply arrives. Used by
     * pull-to-refresh and after each successful resend, off-shelf or delete.
     */
    private void onRefreshData() {
        pageNumber = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        storeGoodsList();

    }


    //商品列表
    private void storeGoodsList() {
        showLoading();
        // Page number and size go as strings, for example "2" and "10". On success the page is
        // appended to list and its size is passed to onLoad.
        Api.GOODS_API.storeGoodsList(pageNumber + "", pageSize + "",queryType).enqueue(new CallBack<List<StoreGoodsListDto>>() {
            @Override
            public void success(List<StoreGoodsListDto> storeGoodsListDtos) {
                dismissLoading();
                list.addAll(storeGoodsListDtos);
                onLoad(storeGoodsListDtos.size());
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                // A failed load-more gives its page back, and the pull ends either way.
                if (pageNumber > 1) pageNumber--;
                // The binding sets the view fields to null on unbind, so a reply that arrives
                // after the view is gone must not touch the refresh layout.
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh(false);
                    mRefreshLayout.finishLoadMore();
                }
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });

    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_sale;
    }

    //拼接选中商品的id，返回是否有选中的商品
    private boolean setCheckGoosId() {
        goodsIds = "";
        StringBuffer sb = new StringBuffer();
        for (StoreGoodsListDto dto : list) {
            if (dto.isSelect) {
                sb.append(dto.id);
                sb.append(",");
            }
        }
        goodsIds = sb.toString();
        if (!TextUtils.isEmpty(goodsIds)) {
            // Removes the trailing comma, so "3,7," becomes "3,7".
            goodsIds = goodsIds.substring(0, goodsIds.lastIndexOf(","));
        }
        return !TextUtils.isEmpty(goodsIds);
    }

    //批量上下架
    private void storeGoodsShowBatch() {
        showLoading();
        Api.GOODS_API.storeGoodsShowBatch(goodsIds,goodsShow).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto s) {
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

    //删除商品
    private void storeDelteGoodsBatch() {
        showLoading();
        Api.GOODS_API.storeDelteGoodsBatch(goodsIds).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto s) {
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
     * i is the number of items the last reply returned. Page one ends the refresh animation, and
     * later pages end load-more with more data allowed. If fewer than pageSize came back, no more
     * data is flagged: 10 items keep load-more on, 7 turn it off.
     */
    protected void onLoad(int i) {

        if (mRefreshLayout == null) {
            return;
        }
        if (pageNumber == 1) {
            mRefreshLayout.finishRefresh(true);
        } else {
            mRefreshLayout.finishLoadMore(0, true, false);
        }
        if (i < pageSize) {
            mRefreshLayout.finishLoadMore(0, true, true);
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Bottom-bar buttons for the multi-choice batch. Each shows its dialog only when
     * setCheckGoosId found at least one selected item.
     */
    @OnClick({R.id.ll_delete, R.id.ll_off_shelf, R.id.ll_resend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_resend:
                if (setCheckGoosId()) {
                    //重新发布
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
                }
                break;
            case R.id.ll_off_shelf:
                if (setCheckGoosId()) {
                    HintDialog offShelfDialog = new HintDialog(mContext, "", "确定下架选中商品", getString(R.string.cancel), getString(R.string.ok));
                    offShelfDialog.setCallback(new HintDialog.Callback() {
                        @Override
                        public void onClickLeftBtn() {
                        }

                        @Override
                        public void onClickRightBtn() {
                            goodsShow="0";
                            storeGoodsShowBatch();
                        }

                        @Override
                        public void onClickConfirm() {

                        }
                    });
                    offShelfDialog.show();
                }
                break;
            case R.id.ll_delete:
                if (setCheckGoosId()) {
                    //删除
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

    //重新发布
    private void storeRepeatGoods(String goodsIds) {
        showLoading();
        Api.GOODS_API.storeRepeatGoods(goodsIds).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto s) {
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

    public boolean isMultipleChoice() {
        return isMultipleChoice;
    }

    /**
     * Shows or hides the batch bar, copies the flag to the adapter and redraws every cell. It
     * needs init to have run and the views bound, because mLlMultipleChoice and adapter are used
     * directly.
     */
    public void setMultipleChoice(boolean multipleChoice) {
        isMultipleChoice = multipleChoice;
        if (isMultipleChoice) {
            mLlMultipleChoice.setVisibility(View.VISIBLE);
        } else {
            mLlMultipleChoice.setVisibility(View.GONE);
        }
        adapter.isMultipleChoice = isMultipleChoice;
        adapter.notifyDataSetChanged();
    }
}
