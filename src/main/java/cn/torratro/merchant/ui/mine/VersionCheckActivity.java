package cn.torratro.merchant.ui.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torratro.merchant.R;

import com.blankj.utilcode.util.AppUtils;
import com.library.activity.BaseActivity;

/**
 * Version screen: the title and the app's version name; the hint and the update button are not
 * filled in by this class.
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
        tvNowVersion.setText(AppUtils.getAppVersionName());
    }

    @OnClick(R.id.tv_update)
    public void onClick() {
    }
}
