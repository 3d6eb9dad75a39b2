/*
 * Binds ShopDetailsActivity's header, tab and pager views by id and routes clicks on tv_right to
 * its onClick. unbind nulls each bound field and detaches that click listener. Each lookup throws
 * during construction if the id is missing from the source view or the view has another type.
 */
package cn.torratro.merchant.ui.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

import com.flyco.tablayout.SlidingTabLayout;
import com.library.widget.CircleImageView;
import com.willy.ratingbar.ScaleRatingBar;

public class ShopDetailsActivity_ViewBinding implements Unbinder {
  private ShopDetailsActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View tvRightView;

  public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
    // With no view given, the search starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ShopDetailsActivity_ViewBinding(final ShopDetailsActivity target, View source) {
    this.target = target;

    target.shopImage = Utils.findRequiredViewAsType(source, R.id.shop_image, "field 'shopImage'", CircleImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", ScaleRatingBar.class);
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
    target.shopTitleView = Utils.findRequiredViewAsType(source, R.id.shop_title_view, "field 'shopTitleView'", LinearLayout.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.imageShopStatu = Utils.findRequiredViewAsType(source, R.id.image_shop_statu, "field 'imageShopStatu'", ImageView.class);
    target.linearAddressStatu = Utils.findRequiredViewAsType(source, R.id.linear_address_statu, "field 'linearAddressStatu'", LinearLayout.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvStartNum = Utils.findRequiredViewAsType(source, R.id.tv_start_num, "field 'tvStartNum'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
    View view;
    // tv_right is looked up only for its click; it is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    tvRightView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so rapid taps open one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is declared final so the anonymous listener can capture it.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShopDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws instead of nulling the fields twice.
    this.target = null;

    target.shopImage = null;
    target.tvShopName = null;
    target.ratingbar = null;
    target.mTvId = null;
    target.shopTitleView = null;
    target.tvShopAddress = null;
    target.imageShopStatu = null;
    target.linearAddressStatu = null;
    target.tvFansNum = null;
    target.tvStartNum = null;
    target.tabLayout = null;
    target.vpMain = null;
    target.mTvDescription = null;

    // Detaching the listener drops its reference to the activity along with the view.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
