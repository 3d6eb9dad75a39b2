/*
 * Search entry screen shown without the base title bar. The back image closes it. The search
 * button opens SearchResultActivity with the typed text and a fixed type, then finishes this
 * screen so it is not left behind the results. Empty input only shows a toast and stays on the
 * screen.
 */
package cn.torratro.merchant.ui.news;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torratro.merchant.R;

import com.library.activity.BaseActivity;
import com.library.widget.BGButton;

public class SearchNewsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.search)
    LinearLayout mSearch;
    @BindView(R.id.btn_search)
    BGButton mBtnSearch;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;

    /**
     * Passed unchanged as the type argument to SearchResultActivity.open on every search.
     */
    private String type="5";

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_search_news;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }


    @OnClick({R.id.iv_back, R.id.btn_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_search:
                String content = mEtSearch.getText().toString();
                // isEmpty rejects only a zero-length string, so text made only of whitespace still
                // starts a search.
                if (TextUtils.isEmpty(content)){
                    showToast("请输入搜索内容");
                    return;
                }
                SearchResultActivity.open(this,content,type);
                finish();
                break;
        }
    }

}
