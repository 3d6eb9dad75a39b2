/*
 * Opens a screen that inflates the center detail layout under a fixed title string and reads
 * nothing from the bundle.
 */
package cn.torratro.merchant.ui.mine;

import android.os.Bundle;

import cn.torratro.merchant.R;

import com.library.activity.BaseActivity;

public class CenterDetailActivity extends BaseActivity {
    @Override
    protected int getViewId() {
        return R.layout.activity_center_detail;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("文字详情");
    }
}
