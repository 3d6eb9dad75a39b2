/*
 * Shows a paged list of templates that can be pulled to refresh or scrolled to load more. A
 * title-bar button adds a template, and tapping an item edits it. The list field is the adapter's
 * backing data: each page that templateList fetches is appended to it, and onLoad tells the
 * refresh layout whether more pages remain. Each onResume, including the first, empties the list
 * and reloads from page 1, so returning from the editor shows current data.
 */
package cn.torratro.merchant.ui.commodity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.dot.TemplateDetailDto;
import cn.torratro.merchant.ui.auths.LoginActivity;
import cn.torratro.merchant.ui.commodity.adapter.TemplateManageAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class TemplateManageMentActivity extends BaseActivity {

    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    @BindView(R.id.rv_main)
    RecyclerView mRvMain;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Page numbers start at 1, and pageNumber is the page most recently requested.
     */
    private  int pageNumber = 1;
    private  int pageSize = 20;
    private List<TemplateDetailDto> list;
    private TemplateManageAdapter adapter;
    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("管理模板");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setTextColor(Color.parseColor("#333333"));
        mTvRight.setText("添加模板");
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(EditTempalteActivity.class);
            }
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                // Clearing before the fetch keeps the refreshed page from being appended to stale
                // rows. Notifying at once keeps the RecyclerView from reading positions that no
                // longer exist.
                list.clear();
                adapter.notifyDataSetChanged();
                templateList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request so that templateList fetches the next page; fail
                // steps it back.
                pageNumber++;
                templateList();
            }
        });
        list = new ArrayList<>();
        adapter = new TemplateManageAdapter(list);
        mRvMain.setLayoutManager(new LinearLayoutManager(this));
        mRvMain.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes list directly because the adapter displays that same list.
                EditTempalteActivity.open(mContext,list.get(position).id);

            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_template_management;
    }

    @Override
    public void onResume() {
        super.onResume();
        list.clear();
        adapter.notifyDataSetChanged();
        pageNumber = 1;
        templateList();
    }

    private void templateList() {
        showLoading();
        Api.GOODS_API.templateList(pageNumber+"",pageSize+"").enqueue(new CallBack<List<TemplateDetailDto>>() {
            @Override
            public void success(List<TemplateDetailDto> entity) {
                dismissLoading();
                list.addAll(entity);
                // Called only after the items are appended, so onLoad's notify shows them.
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

    protected void onLoad(int listSize) {
        // The bound views may be gone if a response arrives after the activity is torn down.
        if (mRefreshLayout == null){
            return;
        }
        // Only a page-1 response ends a pull-to-refresh.
        if (pageNumber == 1){
            mRefreshLayout.finishRefresh(true);
        }
        // A short page means no further page is expected. With pageSize 20, a 7-item page turns
        // load-more off, while a 20-item page leaves it on.
        if (listSize < pageSize){
            mRefreshLayout.finishLoadMore(0,true,true);
        }else {
            mRefreshLayout.finishLoadMore(0,true,false);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }
}
