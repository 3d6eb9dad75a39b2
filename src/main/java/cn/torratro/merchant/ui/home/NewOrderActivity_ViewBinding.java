/*
 * Binds the new-order screen's count text, order list and refresh layout into the activity's
 * fields, and clears them on unbind.
 */
package cn.torratro.merchant.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewOrderActivity_ViewBinding implements Unbinder {
  private NewOrderActivity target;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity has set its
   * content view.
   */
  @UiThread
  public NewOrderActivity_ViewBinding(NewOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewOrderActivity_ViewBinding(NewOrderActivity target, View view) {
    this.target = target;

    target.mTvHistoricalOrders = Utils.findRequiredViewAsType(view, R.id.tv_historical_orders, "field 'mTvHistoricalOrders'", TextView.class);
    target.mRvNewOrder = Utils.findRequiredViewAsType(view, R.id.rv_new_order, "field 'mRvNewOrder'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOrderActivity target = this.target;
    // A second unbind throws here, because this.target is set to null right after the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHistoricalOrders = null;
    target.mRvNewOrder = null;
    target.mRefreshLayout = null;
  }
}
