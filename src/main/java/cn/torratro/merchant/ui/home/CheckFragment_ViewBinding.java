/*
 * Fills CheckFragment's three view fields from the inflated layout, failing if an id is missing or
 * has the wrong type, and sets them to null again on unbind.
 */
package cn.torratro.merchant.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

import com.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CheckFragment_ViewBinding implements Unbinder {
  private CheckFragment target;

  public CheckFragment_ViewBinding(CheckFragment target, View source) {
    this.target = target;

    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    target.mRvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'mRvMain'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CheckFragment target = this.target;
    // A second unbind throws instead of doing nothing, because the first one already dropped the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipLayout = null;
    target.mRvMain = null;
    target.mRefreshLayout = null;
  }
}
