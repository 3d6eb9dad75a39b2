/*
 * Shows three product-list pages (SaleFragment, FrameFragment, CheckFragment) in a ViewPager with
 * tabs, plus a right-hand title button that turns multi-select on or off for the first two pages.
 * Each of those two fragments keeps its own multi-select flag. The button label is read back from
 * the current page's fragment both when the page changes and after each click, and the button is
 * hidden on the third page. The fragments list is shared by the pager adapter and both listeners,
 * which cast indices 0 and 1 to concrete types, so the order of the adds must match those casts.
 */
package cn.torratro.merchant.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.torratro.merchant.R;
import cn.torratro.merchant.ui.commodity.NewCommodityActivity;

import com.androidkun.xtablayout.XTabLayout;
import com.library.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ProductListActivity extends BaseActivity {

    @BindView(R.id.xTablayout)
    XTabLayout mXTablayout;
    @BindView(R.id.vp_news)
    ViewPager  mVpNews;

    /**
     * Pages in tab order; the adapter's getItem and the listeners' casts both index into this
     * list.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getViewId() {
        return R.layout.activity_product_list;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }


    @Override
    protected void init(Bundle savedInstanceState) {

        setTitle("商品列表");
        mTvRight.setText("多选");
        mTvRight.setTextColor(Color.parseColor("#333333"));


        // Clearing first keeps the list at exactly three pages if init runs again on the same
        // instance.
        fragments.clear();
        fragments.add(new SaleFragment());
        fragments.add(new FrameFragment());
        fragments.add(new CheckFragment());

        mVpNews.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // The page count comes from the title array, not from fragments, so the array must
                // not be longer than fragments or getItem throws IndexOutOfBoundsException.
                return getResources().getStringArray(R.array.product_title).length;
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getResources().getStringArray(R.array.product_title)[position];
            }
        });
        // Builds the tabs from the adapter just set, using getPageTitle for each tab's text.
        mXTablayout.setupWithViewPager(mVpNews);
        findViewById(R.id.tv_new_product).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(null, NewCommodityActivity.class);
            }
        });
        mVpNews.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Page 2 (CheckFragment) has no multi-select toggle, so the button is hidden there
                // and shown on pages 0 and 1.
                if (position == 2) {
                    mTvRight.setVisibility(View.GONE);
                } else {
                    mTvRight.setVisibility(View.VISIBLE);
                }

                int currentItem = mVpNews.getCurrentItem();

                // The label is rebuilt from the newly shown fragment's own flag. For example, if
                // page 0 is in multi-select and the user swipes to page 1 (off), the label becomes
                // "多选"; swiping back to page 0 shows "取消多选" again.
                switch (currentItem) {
                    case 0:
                        if (((SaleFragment) fragments.get(0)).isMultipleChoice()) {
                            mTvRight.setText("取消多选");
                        } else {
                            mTvRight.setText("多选");

                        }
                        break;
                    case 1:
                        if (((FrameFragment) fragments.get(1)).isMultipleChoice()) {
                            mTvRight.setText("取消多选");
                        } else {
                            mTvRight.setText("多选");

                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Flips the flag on the fragment of the current page and then sets the label from
                // the new value; page 2 falls to default and does nothing.
                int currentItem = mVpNews.getCurrentItem();

                switch (currentItem) {
                    case 0:
                        ((SaleFragment) fragments.get(0)).setMultipleChoice(!((SaleFragment) fragments.get(0)).isMultipleChoice());

                        // The flag is read back after the toggle, so the label shows the state
                        // just entered.
                        if (((SaleFragment) fragments.get(0)).isMultipleChoice()) {
                            mTvRight.setText("取消多选");
                        } else {
                            mTvRight.setText("多选");

                        }
                        break;
                    case 1:
                        ((FrameFragment) fragments.get(1)).setMultipleChoice(!((FrameFragment) fragments.get(1)).isMultipleChoice());

                        if (((FrameFragment) fragments.get(1)).isMultipleChoice()) {
                            mTvRight.setText("取消多选");
                        } else {
                            mTvRight.setText("多选");

                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call is what lets FragmentActivity route results for requests a fragment
        // started, such as SaleFragment's edit screen, back to that fragment.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
