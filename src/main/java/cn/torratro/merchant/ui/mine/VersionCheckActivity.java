package cn.torratro.merchant.ui.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torratro.merchant.R;

import com.library.activity.BaseActivity;

/**
 * Version screen; init only sets the title, and the three bound views are not filled in by this
 * class.
 */
public class VersionCheckActivity extends BaseActivity {
    @BindView(R.id.tv_now_Version)
    TextView tvNowVersion;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_update)
    TextView tvUpdate;

    @Override
    protected void onGetBundle(Bundle savedInstanceState) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_version_check;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.version_check));
    }

    @OnClick(R.id.tv_update)
    public void onClick() {
    }
}
