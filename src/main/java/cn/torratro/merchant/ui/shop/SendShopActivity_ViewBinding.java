/*
 * Binds SendShopActivity's tab layout and pager fields to the views with matching ids, and unbind
 * clears them again. findRequiredViewAsType throws during construction if a view is missing or has
 * another type.
 */
package cn.torratro.merchant.ui.shop;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

import com.androidkun.xtablayout.XTabLayout;

public class SendShopActivity_ViewBinding implements Unbinder {
  private SendShopActivity target;

  public SendShopActivity_ViewBinding(SendShopActivity target) {
    // With no view given, the search starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SendShopActivity_ViewBinding(SendShopActivity target, View source) {
    this.target = target;

    target.mXTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'mXTablayout'", XTabLayout.class);
    target.mVpNews = Utils.findRequiredViewAsType(source, R.id.vp_news, "field 'mVpNews'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SendShopActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXTablayout = null;
    target.mVpNews = null;
  }
}
