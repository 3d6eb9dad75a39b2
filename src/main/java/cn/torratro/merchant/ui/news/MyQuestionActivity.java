/*
 * Lists the signed-in user's own questions page by page, with buttons to open a question or delete
 * it. Every onResume clears the list and reloads page 1, so returning from another screen shows
 * fresh data. Refresh and load-more drive myDocs through pageNumber, and each page is appended to
 * the list the adapter shows. A successful delete reloads from page 1 instead of removing a single
 * row.
 */
package cn.torratro.merchant.ui.news;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.dot.MyDocsDto;
import cn.torratro.merchant.ui.auths.LoginActivity;
import cn.torratro.merchant.ui.news.adapter.MyQuestionAdapter;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的问题
 */
public class MyQuestionActivity extends BaseActivity {

    @BindView(R.id.rv_main)
    RecyclerView mRvMain;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private int pageNumber = 1;
    private int pageSize = 10;
    private MyQuestionAdapter myQuestionAdapter;
    private List<MyDocsDto> list;

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.my_question);
        // Shared with myQuestionAdapter; click positions index into it directly.
        list = new ArrayList<>();
        mRvMain.setLayoutManager(new LinearLayoutManager(this));
        myQuestionAdapter = new MyQuestionAdapter(list);
        mRvMain.setAdapter(myQuestionAdapter);

        // The position refers to list, so rows and list must stay in step through
        // notifyDataSetChanged.
        myQuestionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_content:
                    // The item id is converted to a string for both detail and delete.
                    QaDetailsActivity.open(mContext, list.get(position).getId() + "");
                    break;
                case R.id.rl_delete_cart://删除
                    delete(list.get(position).getId() + "");
                    break;
            }
        });

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNumber++;
                myDocs();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber = 1;
                list.clear();
                myQuestionAdapter.notifyDataSetChanged();
                myDocs();
            }
        });
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_my_question;
    }

    @Override
    protected void onGetBundle(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset to page 1 on each resume, so leaving and coming back never keeps a half-loaded
        // page set.
        pageNumber = 1;
        list.clear();
        myQuestionAdapter.notifyDataSetChanged();
        myDocs();
    }

    private void myDocs() {
        showLoading();
        Api.SHOP_DOCUMENT_API.myDocs(pageNumber + "", pageSize + "").enqueue(new CallBack<List<MyDocsDto>>() {
            @Override
            public void success(List<MyDocsDto> myDocsDtos) {
                dismissLoading();
                list.addAll(myDocsDtos);
                onLoad(myDocsDtos.size());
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

    protected void onLoad(int thisCount) {
        if (mRefreshLayout == null) {
            return;
        }
        // With pageSize 10, a first page of 7 ends the refresh and, since 7 < 10, also marks no
        // more data.
        if (pageNumber == 1) {
            mRefreshLayout.finishRefresh(true);
        } else {
            mRefreshLayout.finishLoadMore(0, true, false);
        }
        if (thisCount < pageSize) {
            mRefreshLayout.finishLoadMore(0, true, true);
        }
        myQuestionAdapter.notifyDataSetChanged();
    }

    /**
     * 删除
     */
    private void delete(String qusId) {
        showLoading();
        Api.SHOP_DOCUMENT_API.delete(qusId).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                dismissLoading();
                // After a delete the whole list is rebuilt from the server starting at page 1,
                // rather than dropping one row locally.
                pageNumber = 1;
                list.clear();
                myQuestionAdapter.notifyDataSetChanged();
                myDocs();
            }

            @Override
            public void fail(int code, String msg) {
                // A failed delete leaves the list as it was.
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }
}
