/*
 * Binds ShopBobyFragment's grid and refresh layout to views in the fragment's root view, and
 * unbind nulls them again.
 */
package cn.torratro.merchant.ui.shop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopBobyFragment_ViewBinding implements Unbinder {
  private ShopBobyFragment target;

  /**
   * There is no activity-style constructor here; the caller supplies the inflated root view.
   */
  public ShopBobyFragment_ViewBinding(ShopBobyFragment target, View source) {
    this.target = target;

    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShopBobyFragment target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMain = null;
    target.refreshLayout = null;
  }
}
