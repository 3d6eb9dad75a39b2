package cn.torratro.merchant.ui.commodity;

import android.os.Bundle;

import cn.torratro.merchant.R;

import com.library.activity.BaseActivity;

/**
 * Shows the share layout titled with the shared goods' title (extra "title").
 */
public class ShareActivity extends BaseActivity {

    private String mTitle = "";

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(mTitle);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_share;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        mTitle = bundle.getString("title", "");
    }
}
