/*
 * Binds a ShopInfoActivity to its views. The constructor finds the logo image, the text fields and
 * four clickable rows under a root view and assigns them to the activity's fields. Taps on each
 * row go to the activity's single onClick, which switches on the view id. unbind clears all of it
 * and may run only once.
 */
package cn.torratro.merchant.ui.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

import com.library.widget.CircleImageView;

public class ShopInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private ShopInfoActivity target;

  /**
   * The row views are kept separately so unbind can remove their click listeners, each of which
   * captures the activity.
   */
  private View linearHeadView;

  private View linearShopNameView;

  private View linearSelectRegionView;

  private View linearShopSynopsisView;

  public ShopInfoActivity_ViewBinding(ShopInfoActivity target) {
    // Uses the window's decor view as the root, so views are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ShopInfoActivity_ViewBinding(final ShopInfoActivity target, View source) {
    this.target = target;

    View view;
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", CircleImageView.class);
    // A required lookup: if the layout lacks this id, binding stops with an exception naming the
    // field and method instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.linear_head, "field 'linearHead' and method 'onClick'");
    target.linearHead = Utils.castView(view, R.id.linear_head, "field 'linearHead'", LinearLayout.class);
    linearHeadView = view;
    // The debouncing listener drops further clicks until the main thread has moved past the first
    // one, so a double tap does not open two screens or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_shop_name, "field 'linearShopName' and method 'onClick'");
    target.linearShopName = Utils.castView(view, R.id.linear_shop_name, "field 'linearShopName'", LinearLayout.class);
    linearShopNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_select_region, "field 'linearSelectRegion' and method 'onClick'");
    target.linearSelectRegion = Utils.castView(view, R.id.linear_select_region, "field 'linearSelectRegion'", LinearLayout.class);
    linearSelectRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShopSynopsis = Utils.findRequiredViewAsType(source, R.id.tv_shop_synopsis, "field 'tvShopSynopsis'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_shop_synopsis, "field 'linearShopSynopsis' and method 'onClick'");
    target.linearShopSynopsis = Utils.castView(view, R.id.linear_shop_synopsis, "field 'linearShopSynopsis'", LinearLayout.class);
    linearShopSynopsisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageHead = null;
    target.linearHead = null;
    target.tvShopName = null;
    target.mTvArea = null;
    target.linearShopName = null;
    target.linearSelectRegion = null;
    target.tvShopSynopsis = null;
    target.linearShopSynopsis = null;

    // Listeners are removed before the view references are dropped; otherwise the views would keep
    // the activity alive through the anonymous listeners.
    linearHeadView.setOnClickListener(null);
    linearHeadView = null;
    linearShopNameView.setOnClickListener(null);
    linearShopNameView = null;
    linearSelectRegionView.setOnClickListener(null);
    linearSelectRegionView = null;
    linearShopSynopsisView.setOnClickListener(null);
    linearShopSynopsisView = null;
  }
}
