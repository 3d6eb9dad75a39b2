/*
 * Binds the auto-reply form's three text fields and save button through ButterKnife, and sends the
 * button's debounced clicks to the activity's no-argument onClick. unbind clears the fields and
 * the listener once and throws IllegalStateException if called again.
 */
package cn.torratro.merchant.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

public class AutoReplyContentActivity_ViewBinding implements Unbinder {
  private AutoReplyContentActivity target;

  /**
   * Kept so unbind can remove the save button's listener.
   */
  private View view2131297623;

  public AutoReplyContentActivity_ViewBinding(AutoReplyContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AutoReplyContentActivity_ViewBinding(final AutoReplyContentActivity target, View source) {
    this.target = target;

    View view;
    target.etInputTitle = Utils.findRequiredViewAsType(source, R.id.et_input_title, "field 'etInputTitle'", EditText.class);
    target.etInputKeywork = Utils.findRequiredViewAsType(source, R.id.et_input_keywork, "field 'etInputKeywork'", EditText.class);
    target.etAudoContent = Utils.findRequiredViewAsType(source, R.id.et_audo_content, "field 'etAudoContent'", EditText.class);
    // The save button is found and cast in two steps, so one view both fills the field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131297623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AutoReplyContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing makes any later unbind fail the check above.
    this.target = null;

    target.etInputTitle = null;
    target.etInputKeywork = null;
    target.etAudoContent = null;
    target.tvSave = null;

    view2131297623.setOnClickListener(null);
    view2131297623 = null;
  }
}
