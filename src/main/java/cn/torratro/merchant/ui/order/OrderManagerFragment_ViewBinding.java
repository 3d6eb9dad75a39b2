/*
 * Binds the fragment's tip layout, list and refresh layout from its inflated view to its fields,
 * and clears them in unbind. Each lookup fails if the id is missing or has the wrong type. The
 * fragment's null check in onLoad relies on unbind clearing the refresh layout.
 */
package cn.torratro.merchant.ui.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

import com.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderManagerFragment_ViewBinding implements Unbinder {
  private OrderManagerFragment target;

  public OrderManagerFragment_ViewBinding(OrderManagerFragment target, View source) {
    this.target = target;

    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    target.mRvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'mRvMain'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderManagerFragment target = this.target;
    // target is cleared first, so calling unbind a second time throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipLayout = null;
    target.mRvMain = null;
    target.mRefreshLayout = null;
  }
}
