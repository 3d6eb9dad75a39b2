/*
 * Hosts an ImageGridFragment in the fl_fragment container of a fixed layout.
 */
package cn.torratro.merchant.im.section.chat.activity;

import androidx.fragment.app.FragmentTransaction;

import cn.torratro.merchant.R;
import cn.torratro.merchant.im.section.base.BaseInitActivity;
import cn.torratro.merchant.im.section.chat.fragment.ImageGridFragment;

public class ImageGridActivity extends BaseInitActivity {
    private static final String TAG = "ImageGridActivity";


    @Override
    protected void initData() {
        super.initData();

        // Checks the tag first, so if initData runs while the manager already holds the fragment,
        // for example one restored after recreation, a second grid is not added on top.
        if (getSupportFragmentManager().findFragmentByTag(TAG) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_fragment, new ImageGridFragment(), TAG);
            // A commit runs asynchronously, so the fragment is not yet attached when this method
            // returns.
            transaction.commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.demo_activity_image_grid;
    }

}
