/*
 * Shows a store header (logo, name, id, location, stars, follower and like counts, description)
 * above a two-tab pager of goods and evaluations. The type read in onGetBundle chooses the
 * starting tab in init. init builds the pager, then requests the store details and fills the
 * header on success. The right title label opens ShopInfoActivity.
 */
package cn.torratro.merchant.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.base.AppApplaction;
import cn.torratro.merchant.dot.ShopDetailDto;

import com.flyco.tablayout.SlidingTabLayout;
import com.library.activity.BaseActivity;
import com.library.adapter.ViewPagerAdapter;
import com.library.http.CallBack;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家页面
 */
public class ShopDetailsActivity extends BaseActivity {


    @BindView(R.id.ratingbar)
    ScaleRatingBar ratingbar;
    @BindView(R.id.shop_image)
    CircleImageView shopImage;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.shop_title_view)
    LinearLayout shopTitleView;
    @BindView(R.id.image_shop_statu)
    ImageView imageShopStatu;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.linear_address_statu)
    LinearLayout linearAddressStatu;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_start_num)
    TextView tvStartNum;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_main)
    ViewPager vpMain;
    @BindView(R.id.tv_description)
    TextView mTvDescription;
    @BindView(R.id.tv_id)
    TextView mTvId;

    /**
     * 类型
     */
    private int type;
    /**
     * Starts as the merchant's own store id and is replaced by the "storeId" extra when one is
     * present.
     */
    private String storeId = AppApplaction.getStoreId();
    /**
     * 类型
     */
    private static final String EXTRA_KEY_SHOP_TYPE = "type";

    /**
     * The order must match fragments: index 0 is goods and index 1 is evaluations.
     */
    private String[] mTitles = {
            "商品", "评价"
    };
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onGetBundle(Bundle bundle) {
        // With no "type" extra the value is 0, the goods tab.
        this.type = bundle.getInt(EXTRA_KEY_SHOP_TYPE, 0);
        storeId = bundle.getString("storeId", storeId);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.my_shop));
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.edit_shop_information);
        mTvRight.setTextColor(getResources().getColor(R.color.color_F4403E));
        // Goods page first and evaluations second, in the same order as mTitles.
        fragments.add(ShopBobyFragment.getInstance(0));
        fragments.add(ShopEvaluateFragment.getInstance(1));
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        vpMain.setAdapter(viewPagerAdapter);
        // The limit equals the page count (2), so neither fragment is torn down when switching
        // tabs.
        vpMain.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(vpMain, mTitles);
        // Only 0 and 1 move the pager; any other type leaves it on its first page.
        switch (type) {
            case 0:
                vpMain.setCurrentItem(0);
                break;
            case 1:
                vpMain.setCurrentItem(1);
                break;
        }
        getshopDetail ();

    }


    //获取当前商家
    private void getshopDetail() {
        // Loads the store it was opened for, or the merchant's own store.
        Api.SHOP_STORE_API.storeDetailsById(storeId).enqueue(new CallBack<ShopDetailDto>() {
            @Override
            public void success(ShopDetailDto result) {
                GlideUtil.loadPicture(result.getLogo(),shopImage);
                tvShopName.setText(result.getName()+"");
                // Appending "" turns the value into text before it is passed to setText.
                mTvId.setText(result.getId()+"");
                // Province and city are joined with a single space.
                tvShopAddress.setText(result.getProvince()+" "+result.getCity());
                ratingbar.setRating(result.getStars());
                tvFansNum.setText(result.getFollowNum() + "粉丝数");
                tvStartNum.setText(result.getGiveNum() + "点赞数");
                mTvDescription.setText(result.getDescription()+"");
            }

            @Override
            public void fail(int code, String msg) {

            }
        });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_shop_details;
    }


    @OnClick(R.id.tv_right)
    public void onClick() {
        // Opens the information screen without passing any extras.
        startActivity(new Intent(this,ShopInfoActivity.class));
    }


}
