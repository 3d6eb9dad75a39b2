/*
 * Shows freight templates in a paged, pull-to-refresh list and highlights the one whose id and
 * name were passed in. When a row is tapped, its id and name go back to the caller as an activity
 * result. Every load goes through templateList, which appends the fetched page to the list the
 * adapter displays; onLoad then closes the refresh or load-more gesture. onResume and
 * pull-to-refresh both reset to page 1 and clear the list before fetching, while load-more appends
 * the next page.
 */
package cn.torratro.merchant.ui.commodity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.dot.TemplateDetailDto;
import cn.torratro.merchant.ui.auths.LoginActivity;
import cn.torratro.merchant.ui.commodity.adapter.SelectTemplateAdapter;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择模板页面
 */
public class SelectTemplateActivity extends BaseActivity {

    /**
     * Id and name of the currently chosen template, as passed by the caller. Both must be
     * non-empty for a row to be preselected.
     */
    private String              freightId          = "";
    private String              freightName        = "";
    /**
     * Page index that starts at 1. It is sent to the server as a string together with the page
     * size of 20.
     */
    private int                 pageNumber         = 1;
    private int                 pageSize           = 20;
    private List<TemplateDetailDto> list;
    SelectTemplateAdapter adapter;
    @BindView(R.id.tipLayout)
    TipLayout  mTipLayout;
    @BindView(R.id.rv_main)
    RecyclerView  mRvMain;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * The bundle keys here must match the ones read in onGetBundle.
     */
    public static void open(BaseActivity activity, int requestCode, String freightId, String freightName) {
        Bundle b = new Bundle();
        b.putString("freightId", freightId);
        b.putString("freightName", freightName);
        activity.startForResult(b, requestCode, SelectTemplateActivity.class);
    }
    @Override
    protected void onGetBundle(Bundle bundle) {
        freightId = bundle.getString("freightId", "");
        freightName = bundle.getString("freightName", "");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_select_template;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("选择模板");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("模板管理");
        mTvRight.setTextColor(Color.parseColor("#333333"));
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs no result back: onResume reloads the list from page 1 when this screen
                // returns, which picks up any changes made in template management.
                startActivity(TemplateManageMentActivity.class);

            }
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refresh) {
                // Clearing and notifying before the request keeps the adapter from showing stale
                // rows while page 1 is fetched.
                pageNumber = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                templateList();
            }

            @Override
            public void onLoadMore(RefreshLayout refresh) {
                // Advanced before the request; fail steps it back so the next load-more asks for
                // the same page again.
                pageNumber++;
                templateList();
            }
        });
        list = new ArrayList<>();
        adapter =new SelectTemplateAdapter(list);
        mRvMain.setLayoutManager(new LinearLayoutManager(this));
        mRvMain.setAdapter(adapter);
        // Marks only the tapped row, then hands its id and name back under the same keys the
        // screen was opened with and closes the screen.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            for (TemplateDetailDto templateDetailDto : list) {
                templateDetailDto.isSelect = false;
            }
            list.get(position).isSelect = true;
            adapter.notifyDataSetChanged();
            Intent intent = new Intent();
            intent.putExtra("freightId",list.get(position).id);
            intent.putExtra("freightName",list.get(position).name);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // reload from the first page so returning to this screen does not duplicate entries
        pageNumber = 1;
        // list is created in init. The check avoids touching it if it does not exist yet.
        if (list != null) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
        templateList();
    }

    /**
     * 模板列表
     */
    private void templateList() {
        showLoading();
        Api.GOODS_API.templateList(pageNumber+"",pageSize+"").enqueue(new CallBack<List<TemplateDetailDto>>() {
            @Override
            public void success(List<TemplateDetailDto> result) {
                dismissLoading();
                // Appends rather than replaces, so any caller that wants a fresh list clears it
                // first.
                list.addAll(result);
                for (TemplateDetailDto templateDetailDto : result) {
                    // Only the first row in this page that matches both id and name is marked. For
                    // example, with freightId "5", a row whose id is "5" but whose name differs
                    // from freightName is not marked.
                    if(!TextUtils.isEmpty(freightId)&&!TextUtils.isEmpty(freightName)&&templateDetailDto.id.equals(freightId)&&templateDetailDto.name.equals(freightName)){
                        templateDetailDto.isSelect = true;
                        break;
                    }
                }
                onLoad(result.size());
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
     * Ends the spinner for the current gesture and updates the no-more-data flag, returning early
     * if the layout is no longer bound. With pageSize 20, a page of 7 rows calls finishLoadMore(0,
     * true, true), which disables further load-more; a full page of 20 leaves it enabled.
     */
    protected void onLoad(int size) {

        if (mRefreshLayout == null)
            return;

        if (pageNumber == 1)
            mRefreshLayout.finishRefresh(true);

        if (size < pageSize) {
            mRefreshLayout.finishLoadMore(0, true, true);
        } else {
            mRefreshLayout.finishLoadMore(0, true, false);
        }
        // Notifies the adapter even for an empty page, which covers the rows and selection flags
        // changed in success.
        adapter.notifyDataSetChanged();
    }


}
