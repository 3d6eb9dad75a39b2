/*
 * Connects ForgetPasswordActivity's four view fields to the layout and routes clicks on the code
 * view and the complete button to its onClick. The one-argument constructor binds against the
 * window's decor view. The two-argument constructor looks each view up by id and throws when a
 * required view is missing or has the wrong type. unbind clears the fields and both listeners, and
 * it can succeed only once.
 */
package cn.torratro.merchant.ui.auths;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

import com.library.widget.BGButton;
import com.library.widget.CodeView;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ForgetPasswordActivity target;

  /**
   * Held so unbind can detach this view's listener.
   */
  private View view7f090149;

  private View view7f0900c2;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cv_code, "field 'mCvCode' and method 'onClick'");
    target.mCvCode = Utils.castView(view, R.id.cv_code, "field 'mCvCode'", CodeView.class);
    view7f090149 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'mBtnComplete' and method 'onClick'");
    target.mBtnComplete = Utils.castView(view, R.id.btn_complete, "field 'mBtnComplete'", BGButton.class);
    view7f0900c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtAccount = null;
    target.mEtVerificationCode = null;
    target.mCvCode = null;
    target.mBtnComplete = null;

    // Detaching the listeners stops the views from calling into the released activity.
    view7f090149.setOnClickListener(null);
    view7f090149 = null;
    view7f0900c2.setOnClickListener(null);
    view7f0900c2 = null;
  }
}
