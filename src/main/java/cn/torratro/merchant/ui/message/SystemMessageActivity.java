/*
 * Shows system messages as a paged list that can be pulled to refresh, scrolled to load more, and
 * pruned one message at a time. init wires the adapter to the list field, hooks the delete
 * callback and the refresh/load-more listener, then asks for page one. getData is the single
 * loader, and pageNumber is the state every path sets before calling it. Page one replaces the
 * list and later pages append to it, while a failed later page steps the counter back so the same
 * page is asked for again. A delete goes through a confirmation dialog and then reloads from page
 * one.
 */
package cn.torratro.merchant.ui.message;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.dot.SystemMessageDto;
import cn.torratro.merchant.ui.auths.LoginActivity;

import com.library.activity.BaseActivity;
import com.library.dialog.HintDialog;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.widget.TipLayout;
import com.library.widget.recyclerview.Divider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageActivity extends BaseActivity {
    @BindView(R.id.rv_main)
    RecyclerView mRvMain;
    private SystemMessageAdapter mAdapter;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    /**
     * The list given to the adapter in init; getData clears it or appends to it, then asks the
     * adapter to redraw.
     */
    private List<SystemMessageDto> list;
    /**
     * One-based page to request next; 1 means a successful reply rebuilds the list from scratch.
     */
    private int pageNumber = 1;
    /**
     * Page size sent as text with every list request.
     */
    private int pageSize = 10;

    @Override
    protected int getViewId() {
        return R.layout.activity_system_message;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.system_information));

        list = new ArrayList<>();
        mAdapter = new SystemMessageAdapter(mContext, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRvMain.setLayoutManager(layoutManager);
        mRvMain.setHasFixedSize(true);
        mRvMain.addItemDecoration(new Divider(mContext));
        mRvMain.setAdapter(mAdapter);
        // The loading tip stays until the first getData reply swaps it for the content or the
        // empty view.
        mTipLayout.showLoading();
        // The adapter calls back here when a row's delete area is tapped; the select-all callback
        // does nothing on this screen.
        mAdapter.setUnSelectAllListener(new SystemMessageAdapter.AdpterListener() {
            @Override
            public void onDeleteItem(SystemMessageDto item) {
                //提示是否删除消息
                HintDialog hintDialog = new HintDialog(mContext, "", "确定删除该消息么", getString(R.string.cancel), getString(R.string.ok));
                hintDialog.setCallback(new HintDialog.Callback() {
                    @Override
                    public void onClickLeftBtn() {

                    }

                    @Override
                    public void onClickRightBtn() {
                        deleteMessage(item.getId() + "");
                    }

                    @Override
                    public void onClickConfirm() {

                    }
                });
                hintDialog.show();
            }

            @Override
            public void onClickSelectAll(boolean isSelectAll) {
            }
        });


        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Loading more moves to the next page before fetching, so page 2 follows page 1.
                pageNumber = pageNumber + 1;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page one so that success clears the old rows.
                pageNumber = 1;
                getData();
            }
        });
        // Initial load of page one.
        getData();
    }

    //删除消息
    private void deleteMessage(String id) {
        showLoading();
        Api.AUTH_API.deleteUserSysMessage(id).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto dto) {
                dismissLoading();
                showToast("删除成功");
                // Reloading from page one rebuilds the whole list, so the deleted message drops
                // out of it.
                pageNumber = 1;
                getData();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    private void getData() {
        Api.AUTH_API.userSysMessageCentre(pageNumber + "", pageSize + "").enqueue(new CallBack<List<SystemMessageDto>>() {
            @Override
            public void success(List<SystemMessageDto> systemMessageDtos) {
                dismissLoading();
                // Page one replaces the list: after a refresh the ten old rows are cleared before
                // the new ones are added, while a reply for page 3 keeps them and appends.
                if (pageNumber == 1) {
                    mRefreshLayout.finishRefresh();
                    list.clear();
                }
                // mTvRight is clickable at full opacity when this page has items and unclickable
                // at half opacity when it is empty; only the latest page decides this, not the
                // whole list.
                if (systemMessageDtos.size() != 0) {
                    mTvRight.setClickable(true);
                    mTvRight.setAlpha(1f);
                } else {
                    mTvRight.setClickable(false);
                    mTvRight.setAlpha(0.5f);
                }

                list.addAll(systemMessageDtos);
                mAdapter.notifyDataSetChanged();
                // The empty view depends on the adapter's total rows, so an empty later page still
                // leaves the earlier rows showing.
                if (mAdapter.getData().size() == 0) {
                    mTipLayout.showEmpty("暂无任何数据", R.mipmap.ic_kong);
                } else {
                    mTipLayout.showContent();
                }
                // Ends the load-more animation and tells the layout whether more pages may exist.
                onLoad(systemMessageDtos.size());
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                // A failed load-more gives its page back, and the pull ends either way.
                if (pageNumber > 1) pageNumber--;
                // Ending both refresh and load-more covers whichever gesture started this request.
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh(false);
                    mRefreshLayout.finishLoadMore();
                }
                showStatusMsg(code, msg, LoginActivity.class);

            }
        });

    }

    /**
     * Finishes load-more as a success after a 2000 ms delay. A page shorter than 10 marks that no
     * data remains: 7 items stop further loading, while 10 let the user pull again.
     */
    public void onLoad(int size) {
        if (mRefreshLayout == null) {
            return;
        }
        if (size < 10) {
            mRefreshLayout.finishLoadMore(2000, true, true);
        } else {
            mRefreshLayout.finishLoadMore(2000, true, false);
        }
    }
}
