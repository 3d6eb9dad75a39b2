/*
 * Binds the bank card form's two input fields and complete button through ButterKnife, and
 * forwards the button's debounced clicks to the activity's onClick. unbind clears the fields and
 * the listener once and throws IllegalStateException on a second call.
 */
package cn.torratro.merchant.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

public class BindBankCardActivity_ViewBinding implements Unbinder {
  private BindBankCardActivity target;

  /**
   * Kept so unbind can remove the complete button's listener.
   */
  private View view2131297493;

  public BindBankCardActivity_ViewBinding(BindBankCardActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  public BindBankCardActivity_ViewBinding(final BindBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.etInputCardholder = Utils.findRequiredViewAsType(source, R.id.et_input_cardholder, "field 'etInputCardholder'", EditText.class);
    target.etInputCardNumber = Utils.findRequiredViewAsType(source, R.id.et_input_card_number, "field 'etInputCardNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    view2131297493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BindBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputCardholder = null;
    target.etInputCardNumber = null;
    target.tvComplete = null;

    view2131297493.setOnClickListener(null);
    view2131297493 = null;
  }
}
