/*
 * Binds the new-password screen's views from a source view tree into the activity's fields and
 * wires three of them to the activity's onClick through debouncing listeners. Each required lookup
 * throws if the id is missing or the class does not match. The three clickable views are kept so
 * that unbind can detach their listeners. unbind clears the target first, then every field, then
 * each listener, and throws if it is called a second time.
 */
package cn.torratro.merchant.ui.auths;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

import com.library.widget.BGButton;

public class NewPasswordActivity_ViewBinding implements Unbinder {
  private NewPasswordActivity target;

  /**
   * Saved so unbind can detach the listener from the first image button without another lookup.
   */
  private View view7f0901fb;

  private View view7f0901fd;

  private View view7f0900c2;

  /**
   * Looks up views in the activity window's decor view, so the layout has to be set before this
   * constructor runs.
   */
  public NewPasswordActivity_ViewBinding(NewPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewPasswordActivity_ViewBinding(final NewPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    // The view is fetched once and then cast, so the field and the listener refer to the same
    // ImageButton.
    view = Utils.findRequiredView(source, R.id.ibtn_see_et_password, "field 'mIbtnSeeEtPassword' and method 'onClick'");
    target.mIbtnSeeEtPassword = Utils.castView(view, R.id.ibtn_see_et_password, "field 'mIbtnSeeEtPassword'", ImageButton.class);
    view7f0901fb = view;
    // Debouncing means a rapid double tap reaches onClick once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'mEtPasswordAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ibtn_see_password_again, "field 'mIbtnSeePasswordAgain' and method 'onClick'");
    target.mIbtnSeePasswordAgain = Utils.castView(view, R.id.ibtn_see_password_again, "field 'mIbtnSeePasswordAgain'", ImageButton.class);
    view7f0901fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout container is bound as a field only, with no click handling.
    target.mLlNew = Utils.findRequiredViewAsType(source, R.id.ll_new, "field 'mLlNew'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'mBtnComplete' and method 'onClick'");
    target.mBtnComplete = Utils.castView(view, R.id.btn_complete, "field 'mBtnComplete'", BGButton.class);
    view7f0900c2 = view;
    // The complete button's listener forwards to the same onClick as the image buttons, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewPasswordActivity target = this.target;
    // A second call finds target already null and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPassword = null;
    target.mIbtnSeeEtPassword = null;
    target.mEtPasswordAgain = null;
    target.mIbtnSeePasswordAgain = null;
    target.mLlNew = null;
    target.mBtnComplete = null;

    // Removing each listener drops the captured activity reference held by the anonymous listener.
    view7f0901fb.setOnClickListener(null);
    view7f0901fb = null;
    view7f0901fd.setOnClickListener(null);
    view7f0901fd = null;
    view7f0900c2.setOnClickListener(null);
    view7f0900c2 = null;
  }
}
