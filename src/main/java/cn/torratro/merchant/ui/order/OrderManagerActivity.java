/*
 * Hosts a tabbed list of merchant orders. A caller starts it through open with an order status
 * code, and onGetBundle keeps that code. init builds seven order list pages, one per status code,
 * puts them in a ViewPager tied to a sliding tab strip with matching titles, and then selects the
 * page for the code it was given. The title array and the fragment list must stay in the same
 * order, because tab i labels page i.
 */
package cn.torratro.merchant.ui.order;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.torratro.merchant.R;

import com.flyco.tablayout.SlidingTabLayout;
import com.library.activity.BaseActivity;
import com.library.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderManagerActivity extends BaseActivity {
    private static final String EXTRA_KEY_ORDER_TYPE = "orderType";

    private String[] mTitles;
    private int mOrderType;

    /**
     * The code is stored under the same key that onGetBundle reads; a value that no case in init
     * matches leaves the pager on its default first page.
     */
    public static void open(BaseActivity activity, int type) {
        Bundle b = new Bundle();
        b.putInt(EXTRA_KEY_ORDER_TYPE, type);
        activity.startActivity(b, OrderManagerActivity.class);
    }


    @Override
    protected void onGetBundle(Bundle bundle) {
        // A missing key gives -1, which init maps to the "all orders" tab at index 0.
        mOrderType = bundle.getInt(EXTRA_KEY_ORDER_TYPE, -1);
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_order_manager;
    }

    @Override
    protected void init(Bundle bundle) {
        setTitle(getString(R.string.order_manager));

        // Titles are matched to pages by position, so this order must follow the fragment list
        // below; the last title is a literal rather than a string resource.
        mTitles = new String[]{
                getString(R.string.my_order_all),
                getString(R.string.my_order_pending_payment),
                getString(R.string.my_order_to_be_delivered),
                getString(R.string.my_order_pending),
                getString(R.string.my_order_to_be_received),
                getString(R.string.my_order_completed),
                "售后"
        };


        // Each page is given its status code, and -1 means all orders; the index of each add is
        // the tab index that the switch below selects for that code.
        fragments.add(OrderManagerFragment.getInstance(-1));
        fragments.add(OrderManagerFragment.getInstance(10));
        fragments.add(OrderManagerFragment.getInstance(20));
        fragments.add(OrderManagerFragment.getInstance(21));
        fragments.add(OrderManagerFragment.getInstance(30));
        fragments.add(OrderManagerFragment.getInstance(40));
        fragments.add(OrderManagerFragment.getInstance(110));
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        mVpMain.setAdapter(adapter);
        // With the limit equal to the page count, all seven fragments stay alive once they are
        // created, so changing tabs does not rebuild them.
        mVpMain.setOffscreenPageLimit(fragments.size());
        mTabLayout.setViewPager(mVpMain, mTitles);
        // Maps the launch code to the position of its fragment; for example, 21 was the fourth
        // add, so it selects index 3.
        switch (mOrderType) {
            case -1:
                mVpMain.setCurrentItem(0);
                break;
            case 110:
                mVpMain.setCurrentItem(6);
                break;
            case 10:
                mVpMain.setCurrentItem(1);
                break;
            case 20:
                mVpMain.setCurrentItem(2);
                break;
            case 21:
                mVpMain.setCurrentItem(3);
                break;
            case 30:
                mVpMain.setCurrentItem(4);
                break;
            case 40:
                mVpMain.setCurrentItem(5);
                break;
        }


    }


    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.vp_main)
    ViewPager mVpMain;

    /**
     * init appends to this list without clearing it, so the pager's seven pages assume that init
     * runs once per instance.
     */
    List<Fragment> fragments = new ArrayList<>();


}
