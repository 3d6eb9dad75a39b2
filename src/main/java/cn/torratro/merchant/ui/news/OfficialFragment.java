/*
 * Full-screen fragment that only supplies its layout, fragment_official, and leaves both setup
 * hooks empty.
 */
package cn.torratro.merchant.ui.news;

import android.os.Bundle;

import cn.torratro.merchant.R;

import com.library.activity.BaseFullScreenFragment;

public class OfficialFragment extends BaseFullScreenFragment {
    @Override
    protected int getViewId() {
        return R.layout.fragment_official;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {

    }
}
