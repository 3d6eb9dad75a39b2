/*
 * Binds the income screen's total-revenue text, income list and refresh layout into the activity's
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

public class MyIncomeActivity_ViewBinding implements Unbinder {
  private MyIncomeActivity target;

  /**
   * Searches the whole window through its decor view, so it must run after the activity has set
   * its content view.
   */
  @UiThread
  public MyIncomeActivity_ViewBinding(MyIncomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIncomeActivity_ViewBinding(MyIncomeActivity target, View view) {
    this.target = target;

    target.mTvTotalRevenue = Utils.findRequiredViewAsType(view, R.id.tv_total_revenue, "field 'mTvTotalRevenue'", TextView.class);
    target.mRvMyIncome = Utils.findRequiredViewAsType(view, R.id.rv_my_income, "field 'mRvMyIncome'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIncomeActivity target = this.target;
    // A second unbind throws here, because this.target is set to null right after the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTotalRevenue = null;
    target.mRvMyIncome = null;
    target.mRefreshLayout = null;
  }
}
