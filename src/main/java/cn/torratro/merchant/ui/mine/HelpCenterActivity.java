/*
 * Shows a refreshable list of help documents and opens one in a detail screen when it is tapped.
 * init connects a RecyclerView to an adapter that holds the same list object the activity keeps,
 * then calls helpDoc, which also runs on every pull-to-refresh. helpDoc fetches the documents
 * asynchronously. On success it replaces the list's contents in place and tells the adapter to
 * redraw. On failure it ends the refresh as unsuccessful and passes the code and message to
 * showStatusMsg.
 */
package cn.torratro.merchant.ui.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.dot.HelpDocDto;
import cn.torratro.merchant.ui.auths.LoginActivity;
import cn.torratro.merchant.ui.mine.adater.HelpContentAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.widget.TipLayout;
import com.library.widget.recyclerview.Divider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助中心
 */
public class HelpCenterActivity extends BaseActivity{
    @BindView(R.id.rv_main)
    RecyclerView mRvMain;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    private HelpContentAdapter mAdapter;
    /**
     * This list is shared with mAdapter, so it must be changed in place with clear and addAll and
     * never reassigned, or the adapter keeps showing the old list.
     */
    private List<HelpDocDto> list;

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.help_center));
        list = new ArrayList<>();
        mAdapter = new HelpContentAdapter(list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRvMain.setLayoutManager(layoutManager);
        mRvMain.setHasFixedSize(true);
        mRvMain.addItemDecoration(new Divider(mContext));
        mRvMain.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                helpDoc();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position indexes the same list the adapter displays, so the title and
                // content come from the row that was tapped.
                HelpContentDetailsActivity.open(mContext,list.get(position).getDocTitle(),list.get(position).getDocContent());
            }
        });
        //获取帮助文档列表
        helpDoc();
    }

    /**
     * Shows the loading indicator on every call, including pull-to-refresh, and both callbacks
     * dismiss it.
     */
    private void helpDoc() {
        showLoading();
        Api.AUTH_API.helpDoc("1").enqueue(new CallBack<List<HelpDocDto>>() {
            @Override
            public void success(List<HelpDocDto> helpDocDtoList) {
                dismissLoading();
                // Clearing before adding replaces the whole list, so repeated refreshes do not
                // duplicate entries, and an empty response leaves the list empty.
                list.clear();
                list.addAll(helpDocDtoList);
                // Stops the pull-to-refresh indicator before the data change is announced to the
                // adapter.
                mRefreshLayout.finishRefresh();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                if (mRefreshLayout != null) mRefreshLayout.finishRefresh(false);
                showStatusMsg(code,msg,LoginActivity.class);
            }
        });
    }
}
