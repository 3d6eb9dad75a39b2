/*
 * Binds the fragment's list and refresh layout fields to its views; unbind clears them and throws
 * if called twice. The fragment's null checks on mRefreshLayout rely on unbind setting it to null.
 */
package cn.torratro.merchant.ui.buying;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BuyingPostFragment_ViewBinding implements Unbinder {
  private BuyingPostFragment target;

  public BuyingPostFragment_ViewBinding(BuyingPostFragment target, View source) {
    this.target = target;

    target.mRvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'mRvMain'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BuyingPostFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMain = null;
    target.mRefreshLayout = null;
  }
}
