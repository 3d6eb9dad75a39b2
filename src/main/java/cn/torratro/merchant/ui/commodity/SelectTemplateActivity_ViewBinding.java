/*
 * Binds SelectTemplateActivity's tip layout, list and refresh layout from the decor view or a
 * given root, throwing if any id is missing. unbind nulls them again and throws
 * IllegalStateException if called a second time.
 */
package cn.torratro.merchant.ui.commodity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

import com.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectTemplateActivity_ViewBinding implements Unbinder {
  private SelectTemplateActivity target;

  /**
   * Relies on the content view already being set, because the lookups search the window's decor
   * view.
   */
  public SelectTemplateActivity_ViewBinding(SelectTemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectTemplateActivity_ViewBinding(SelectTemplateActivity target, View source) {
    this.target = target;

    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    target.mRvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'mRvMain'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SelectTemplateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipLayout = null;
    target.mRvMain = null;
    target.mRefreshLayout = null;
  }
}
