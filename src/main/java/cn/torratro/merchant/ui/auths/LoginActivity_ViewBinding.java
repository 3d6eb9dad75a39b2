/*
 * Connects a LoginActivity's views to its fields and click handler with ButterKnife helpers, then
 * undoes that connection. The constructor finds each required view under a root view, casts it
 * into the matching target field, and for the eleven clickable views stores the view privately and
 * attaches a debouncing listener that calls target.onClick. unbind reverses all of this: it nulls
 * the activity's fields, detaches those listeners and drops the stored views. Construct once, then
 * call unbind at most once; a second call throws.
 */
package cn.torratro.merchant.ui.auths;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

import com.library.widget.BGButton;
import com.library.widget.CodeView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its "already cleared" marker.
   */
  private LoginActivity target;

  /**
   * Each of these View fields keeps one view that was given a listener, so unbind can detach it
   * without searching again; all are set once in the constructor and nulled in unbind.
   */
  private View view7f080048;

  private View view7f080054;

  private View view7f080067;

  private View view7f0800ce;

  private View view7f0800d7;

  private View view7f0800d6;

  private View view7f0800ca;

  private View view7f08009a;

  private View view7f08009b;

  private View view7f08017c;

  private View view7f0801e0;

  /**
   * Searches the activity's whole window hierarchy, so the content view must already be set or the
   * first required lookup fails.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding runs top to bottom; a missing or wrongly typed view throws partway, leaving the fields
   * after it unassigned and earlier listeners already attached.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message when the id is not found under
    // source.
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'mTvForgetPassword' and method 'onClick'");
    // castView checks the found view against the expected class and fails with a message naming
    // the field if it does not match.
    target.mTvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'mTvForgetPassword'", TextView.class);
    view7f080054 = view;
    // Every listener forwards to the same target.onClick, which must tell the views apart by v's
    // id; the debouncing base class swallows rapid repeat clicks so one burst runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and cast in one call and need no stored reference,
    // since nothing must be detached from them later.
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'mEtVerification'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cv_code, "field 'mCvCode' and method 'onClick'");
    target.mCvCode = Utils.castView(view, R.id.cv_code, "field 'mCvCode'", CodeView.class);
    view7f080048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two layout containers are bound as plain fields only; their visibility is left to the
    // activity.
    target.mLlVerificationLogin = Utils.findRequiredViewAsType(source, R.id.ll_verification_login, "field 'mLlVerificationLogin'", LinearLayout.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ibtn_see_password, "field 'mIbtnSeePassword' and method 'onClick'");
    target.mIbtnSeePassword = Utils.castView(view, R.id.ibtn_see_password, "field 'mIbtnSeePassword'", ImageButton.class);
    view7f080067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlPasswordLogin = Utils.findRequiredViewAsType(source, R.id.ll_password_login, "field 'mLlPasswordLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", BGButton.class);
    view7f0800ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_password_login, "field 'mBtnPasswordLogin' and method 'onClick'");
    target.mBtnPasswordLogin = Utils.castView(view, R.id.btn_password_login, "field 'mBtnPasswordLogin'", Button.class);
    view7f0800d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_verification_login, "field 'mBtnVerificationLogin' and method 'onClick'");
    target.mBtnVerificationLogin = Utils.castView(view, R.id.btn_verification_login, "field 'mBtnVerificationLogin'", Button.class);
    view7f0800d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_free_register, "field 'mBtnFreeRegister' and method 'onClick'");
    target.mBtnFreeRegister = Utils.castView(view, R.id.btn_free_register, "field 'mBtnFreeRegister'", Button.class);
    view7f0800ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_alipay, "field 'mBtnAlipay' and method 'onClick'");
    target.mBtnAlipay = Utils.castView(view, R.id.btn_alipay, "field 'mBtnAlipay'", BGButton.class);
    view7f08009a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wechat, "field 'mBtnWechat' and method 'onClick'");
    target.mBtnWechat = Utils.castView(view, R.id.btn_wechat, "field 'mBtnWechat'", BGButton.class);
    view7f08009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'mTvProtocol' and method 'onClick'");
    target.mTvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'mTvProtocol'", TextView.class);
    view7f08017c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_securet, "field 'mTvSecuret' and method 'onClick'");
    target.mTvSecuret = Utils.castView(view, R.id.tv_securet, "field 'mTvSecuret'", TextView.class);
    view7f0801e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local first so the field can be cleared before the activity's fields are reset.
    LoginActivity target = this.target;
    // A repeated unbind lands here because the first call already set the field to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its view references once it is torn down.
    target.mTvForgetPassword = null;
    target.mEtAccount = null;
    target.mEtVerification = null;
    target.mCvCode = null;
    target.mLlVerificationLogin = null;
    target.mEtPassword = null;
    target.mIbtnSeePassword = null;
    target.mLlPasswordLogin = null;
    target.mBtnLogin = null;
    target.mBtnPasswordLogin = null;
    target.mBtnVerificationLogin = null;
    target.mBtnFreeRegister = null;
    target.mBtnAlipay = null;
    target.mBtnWechat = null;
    target.mTvProtocol = null;
    target.mTvSecuret = null;

    // The anonymous listeners capture the final target parameter, so leaving them attached would
    // keep the activity reachable from these views; each is detached before its stored reference
    // is dropped.
    view7f080054.setOnClickListener(null);
    view7f080054 = null;
    view7f080048.setOnClickListener(null);
    view7f080048 = null;
    view7f080067.setOnClickListener(null);
    view7f080067 = null;
    view7f0800ce.setOnClickListener(null);
    view7f0800ce = null;
    view7f0800d7.setOnClickListener(null);
    view7f0800d7 = null;
    view7f0800d6.setOnClickListener(null);
    view7f0800d6 = null;
    view7f0800ca.setOnClickListener(null);
    view7f0800ca = null;
    view7f08009a.setOnClickListener(null);
    view7f08009a = null;
    view7f08009b.setOnClickListener(null);
    view7f08009b = null;
    view7f08017c.setOnClickListener(null);
    view7f08017c = null;
    view7f0801e0.setOnClickListener(null);
    view7f0801e0 = null;
  }
}
