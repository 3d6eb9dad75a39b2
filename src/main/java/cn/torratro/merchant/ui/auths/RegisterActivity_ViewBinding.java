/*
 * Binds the registration screen's views from a source view tree into the RegisterActivity fields
 * and attaches debouncing click listeners to four of them, all forwarding to the activity's one
 * onClick. The two text fields and the agreement checkbox are bound as fields only. The activity
 * then adds its own watchers and checkbox listener in init. The clickable views are held in
 * private fields so unbind can remove their listeners after it nulls the activity's fields. Any
 * missing id or mismatched class makes the constructor throw, and a second unbind throws
 * IllegalStateException.
 */
package cn.torratro.merchant.ui.auths;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

import com.library.widget.BGButton;
import com.library.widget.CodeView;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept so unbind can clear the code view's listener directly.
   */
  private View view7f090149;

  private View view7f0900e6;

  private View view7f09054a;

  private View view7f09055d;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window decor view as the lookup root, which requires the activity's layout to be in
    // place first.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
    // The code view is looked up once as a View and then cast, so the stored field and the
    // listener target are the same object.
    view = Utils.findRequiredView(source, R.id.cv_code, "field 'mCvCode' and method 'onClick'");
    target.mCvCode = Utils.castView(view, R.id.cv_code, "field 'mCvCode'", CodeView.class);
    view7f090149 = view;
    // Debouncing keeps a fast double tap from sending two code requests through onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onClick'");
    target.mBtnRegister = Utils.castView(view, R.id.btn_register, "field 'mBtnRegister'", BGButton.class);
    view7f0900e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox gets no click listener here; the activity attaches its own checked-change
    // listener.
    target.mCbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'mCbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'mTvProtocol' and method 'onClick'");
    target.mTvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'mTvProtocol'", TextView.class);
    view7f09054a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_securet, "field 'mTvSecuret' and method 'onClick'");
    target.mTvSecuret = Utils.castView(view, R.id.tv_securet, "field 'mTvSecuret'", TextView.class);
    view7f09055d = view;
    // The privacy text uses the same forwarding listener, and onClick picks the action from the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Stops a repeated unbind, because the saved views below are already null after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtAccount = null;
    target.mEtVerificationCode = null;
    target.mCvCode = null;
    target.mBtnRegister = null;
    target.mCbAgree = null;
    target.mTvProtocol = null;
    target.mTvSecuret = null;

    // Removing each listener releases the activity captured by the anonymous listener, so the
    // views no longer keep it reachable.
    view7f090149.setOnClickListener(null);
    view7f090149 = null;
    view7f0900e6.setOnClickListener(null);
    view7f0900e6 = null;
    view7f09054a.setOnClickListener(null);
    view7f09054a = null;
    view7f09055d.setOnClickListener(null);
    view7f09055d = null;
  }
}
