/*
 * Looks up the description field, which uses the id et_name, under the root view and assigns it to
 * the activity. The one-argument constructor uses the window's decor view, and unbind clears the
 * field once.
 */
package cn.torratro.merchant.ui.shop;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

public class ShopSummaryActivity_ViewBinding implements Unbinder {
  private ShopSummaryActivity target;

  public ShopSummaryActivity_ViewBinding(ShopSummaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopSummaryActivity_ViewBinding(ShopSummaryActivity target, View source) {
    this.target = target;

    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
  }

  @Override
  public void unbind() {
    ShopSummaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
  }
}
