/*
 * Shows a tab strip over a pager whose pages come from the fragments list, while the tab count and
 * titles come from the product_select string array; the only fragment added here is a
 * SendGoodsFragment. init sets the title, hides the right-hand title label, fills the list and
 * installs the adapter before linking the tabs to the pager. Each page change then sets that
 * label's visibility by position and its 多选/取消多选 text from the selected fragment's multiple-choice
 * state.
 */
package cn.torratro.merchant.ui.shop;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.torratro.merchant.R;
import cn.torratro.merchant.ui.home.FrameFragment;
import cn.torratro.merchant.ui.home.SaleFragment;
import cn.torratro.merchant.ui.home.SendGoodsFragment;

import com.androidkun.xtablayout.XTabLayout;
import com.library.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SendShopActivity extends BaseActivity  {
    @BindView(R.id.xTablayout)
    XTabLayout mXTablayout;
    @BindView(R.id.vp_news)
    ViewPager mVpNews;
    /**
     * Backs the pager adapter: page position N is the fragment at index N.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Builds a ShopBobyFragment whose arguments carry the given store id under the key "storeId".
     */
    public static ShopBobyFragment getInstance(long storeId) {
        ShopBobyFragment sf = new ShopBobyFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("storeId", storeId);
        sf.setArguments(bundle);
        return sf;
    }
    @Override
    protected void onGetBundle(Bundle bundle) {

    }
    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("选择商品");
        // The right label starts hidden and is only shown again by a page change.
        mTvRight.setVisibility(View.GONE);
        // Cleared before adding so that running init again does not leave a second copy of the
        // page.
        fragments.clear();
        fragments.add(new SendGoodsFragment());
        mVpNews.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // getItem reads fragments at the same position, so each title in product_select
                // needs a matching list entry.
                return getResources().getStringArray(R.array.product_select).length;
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getResources().getStringArray(R.array.product_select)[position];
            }
        });
        // Runs after setAdapter so the tabs are built from the adapter's count and page titles.
        mXTablayout.setupWithViewPager(mVpNews);
        mVpNews.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 2 hides the label; every other position shows it.
                if (position == 2){
                mTvRight.setVisibility(View.GONE);
                }else {
                    mTvRight.setVisibility(View.VISIBLE);
                }
                // The label follows the current page fragment's multiple-choice state.
                // Only on-sale and off-shelf pages have a multiple choice; this screen's goods page
                // has none.
                Fragment page = fragments.get(mVpNews.getCurrentItem());
                // Maps the page type to a case: SaleFragment gives 0 and FrameFragment gives 1.
                // Any other type, such as the SendGoodsFragment at index 0, gives -1, which
                // matches no case and leaves the label text as it was.
                switch (page instanceof SaleFragment ? 0 : page instanceof FrameFragment ? 1 : -1) {
                    case 0:
                        SaleFragment saleFragment = (SaleFragment) page;
                        if (saleFragment.isMultipleChoice()) {
                            mTvRight.setText("取消多选");
                        } else {
                            mTvRight.setText("多选");
                        }
                        break;

                    case 1:
                      FrameFragment frameFragment = (FrameFragment) page;
                        if (frameFragment.isMultipleChoice()) {
                            mTvRight.setText("取消多选");
                        } else {
                            mTvRight.setText("多选");
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    @Override
    protected int getViewId() {
        return R.layout.activity_send_shop_boby;
    }

}
