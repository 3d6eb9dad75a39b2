/*
 * Binds ViewsActivity's three view fields from a source view, by default the window's decor view,
 * and sets them back to null in unbind. No click listeners are attached.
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

public class ViewsActivity_ViewBinding implements Unbinder {
  private ViewsActivity target;

  @UiThread
  public ViewsActivity_ViewBinding(ViewsActivity target) {
    // The activity's decor view is used as the lookup root so any view in its content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewsActivity_ViewBinding(ViewsActivity target, View source) {
    this.target = target;

    target.mTvHistoricalOrders = Utils.findRequiredViewAsType(source, R.id.tv_historical_orders, "field 'mTvHistoricalOrders'", TextView.class);
    target.mRvViews = Utils.findRequiredViewAsType(source, R.id.rv_views, "field 'mRvViews'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewsActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHistoricalOrders = null;
    target.mRvViews = null;
    target.mRefreshLayout = null;
  }
}
