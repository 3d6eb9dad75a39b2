/*
 * Looks up the name field under the root view and assigns it to the activity; the one-argument
 * constructor uses the window's decor view as that root. unbind clears the field once and throws
 * if called again.
 */
package cn.torratro.merchant.ui.shop;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

public class ShopNameActivity_ViewBinding implements Unbinder {
  private ShopNameActivity target;

  public ShopNameActivity_ViewBinding(ShopNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopNameActivity_ViewBinding(ShopNameActivity target, View source) {
    this.target = target;

    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
  }

  @Override
  public void unbind() {
    ShopNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
  }
}
