/*
 * Binds a SendSampleActivity's layout views to its fields and routes confirm-button clicks to its
 * onClick, and unbind reverses this. Each lookup fails if the view is missing or has the wrong
 * type. Unbind clears the fields and the listener so the activity stops holding the views.
 */
package cn.torratro.merchant.ui.commodity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

import com.library.widget.BGButton;

public class SendSampleActivity_ViewBinding implements Unbinder {
  private SendSampleActivity target;

  /**
   * Held so that unbind can detach the confirm button's click listener.
   */
  private View view7f0900c3;

  @UiThread
  public SendSampleActivity_ViewBinding(SendSampleActivity target) {
    // Searches the window's decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendSampleActivity_ViewBinding(final SendSampleActivity target, View source) {
    this.target = target;

    View view;
    target.mRbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'mRbYes'", RadioButton.class);
    target.mRbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'mRbNo'", RadioButton.class);
    target.mRbContent = Utils.findRequiredViewAsType(source, R.id.rb_content, "field 'mRbContent'", RadioGroup.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", BGButton.class);
    view7f0900c3 = view;
    // The debouncing listener makes a quick burst of taps on confirm call onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendSampleActivity target = this.target;
    // Calling unbind twice throws, since the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRbYes = null;
    target.mRbNo = null;
    target.mRbContent = null;
    target.mEtInput = null;
    target.mBtnConfirm = null;

    view7f0900c3.setOnClickListener(null);
    view7f0900c3 = null;
  }
}
