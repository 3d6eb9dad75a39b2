/*
 * Sets SystemMessageDetailActivity's tv_content field to the view with that id and releases it on
 * unbind. The one-argument form searches the activity window's decor view.
 */
package cn.torratro.merchant.ui.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

public class SystemMessageDetailActivity_ViewBinding implements Unbinder {
  private SystemMessageDetailActivity target;

  public SystemMessageDetailActivity_ViewBinding(SystemMessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SystemMessageDetailActivity_ViewBinding(SystemMessageDetailActivity target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    SystemMessageDetailActivity target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
  }
}
