/*
 * Finds the edit-question views by id and stores them in the activity's fields. It routes clicks
 * on the picture and the release button to the activity's onClick. unbind reverses both steps.
 */
package cn.torratro.merchant.ui.news;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

import com.android.library.YLCircleImageView;
import com.library.widget.BGButton;

public class EditQuestionActivity_ViewBinding implements Unbinder {
  private EditQuestionActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View view7f090277;

  private View view7f0900e8;

  /**
   * With no root view given, lookups start from the activity window's decor view.
   */
  public EditQuestionActivity_ViewBinding(EditQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditQuestionActivity_ViewBinding(final EditQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.mEtQuestionTitle = Utils.findRequiredViewAsType(source, R.id.et_question_title, "field 'mEtQuestionTitle'", EditText.class);
    target.mEtQuestionContent = Utils.findRequiredViewAsType(source, R.id.et_question_content, "field 'mEtQuestionContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_picture, "field 'mIvPicture' and method 'onClick'");
    target.mIvPicture = Utils.castView(view, R.id.iv_picture, "field 'mIvPicture'", YLCircleImageView.class);
    view7f090277 = view;
    // The debouncing listener drops rapid repeated taps, so one burst of clicks does not start
    // several uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_release, "field 'mBtnRelease' and method 'onClick'");
    target.mBtnRelease = Utils.castView(view, R.id.btn_release, "field 'mBtnRelease'", BGButton.class);
    view7f0900e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EditQuestionActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtQuestionTitle = null;
    target.mEtQuestionContent = null;
    target.mIvPicture = null;
    target.mBtnRelease = null;

    view7f090277.setOnClickListener(null);
    view7f090277 = null;
    view7f0900e8.setOnClickListener(null);
    view7f0900e8 = null;
  }
}
