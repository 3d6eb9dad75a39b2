/*
 * Binds the feedback screen's submit button and input field through ButterKnife, and sends the
 * button's debounced clicks to the activity's onClick. unbind releases the fields and the listener
 * once; a second call throws IllegalStateException.
 */
package cn.torratro.merchant.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Kept so unbind can detach the submit button's listener.
   */
  private View view2131297491;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // The button is bound before the text field, and the order does not matter because each view
    // is found by its own id.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131297491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.etInputBack = Utils.findRequiredViewAsType(source, R.id.et_input_back, "field 'etInputBack'", EditText.class);
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommit = null;
    target.etInputBack = null;

    view2131297491.setOnClickListener(null);
    view2131297491 = null;
  }
}
