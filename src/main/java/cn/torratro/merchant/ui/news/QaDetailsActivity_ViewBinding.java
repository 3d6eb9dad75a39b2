/*
 * Binds a QaDetailsActivity's views by id into its fields and routes clicks on the comment button
 * and the like text to the activity's single onClick. The one-argument constructor uses the
 * window's decor view as the lookup root, so it must run after the activity's content view is set.
 * unbind clears every field and both listeners and drops the target, and a second call throws.
 */
package cn.torratro.merchant.ui.news;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

import com.android.library.YLCircleImageView;
import com.library.widget.BGButton;

public class QaDetailsActivity_ViewBinding implements Unbinder {
  private QaDetailsActivity target;

  /**
   * Held only so unbind can remove this view's listener; the matching activity field is nulled
   * separately.
   */
  private View btnCommentView;

  private View tvLikeView;

  @UiThread
  public QaDetailsActivity_ViewBinding(QaDetailsActivity target) {
    // Uses the whole window as the lookup root, so any of the listed ids anywhere in the window is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QaDetailsActivity_ViewBinding(final QaDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, so a layout
    // that loses one of these ids fails at bind time rather than later.
    target.mTvQATitle = Utils.findRequiredViewAsType(source, R.id.tv_q_a_title, "field 'mTvQATitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvQAContent = Utils.findRequiredViewAsType(source, R.id.tv_q_a_content, "field 'mTvQAContent'", TextView.class);
    target.mIvQAPicture = Utils.findRequiredViewAsType(source, R.id.iv_q_a_picture, "field 'mIvQAPicture'", YLCircleImageView.class);
    target.mTvOfficialAnswerTitle = Utils.findRequiredViewAsType(source, R.id.tv_official_answer_title, "field 'mTvOfficialAnswerTitle'", TextView.class);
    target.mIvOfficialAnswerPicture = Utils.findRequiredViewAsType(source, R.id.iv_official_answer_picture, "field 'mIvOfficialAnswerPicture'", YLCircleImageView.class);
    target.mTvOfficialAnswerContent = Utils.findRequiredViewAsType(source, R.id.tv_official_answer_content, "field 'mTvOfficialAnswerContent'", TextView.class);
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);
    View view;
    // Found as a plain View first, so the same instance can be cast into mBtnComment and also kept
    // in btnCommentView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_comment, "field 'mBtnComment' and method 'onClick'");
    target.mBtnComment = Utils.castView(view, R.id.btn_comment, "field 'mBtnComment'", BGButton.class);
    btnCommentView = view;
    // Both listeners forward to the same onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCommentQuantity = Utils.findRequiredViewAsType(source, R.id.tv_comment_quantity, "field 'mTvCommentQuantity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'mTvLike' and method 'onClick'");
    target.mTvLike = Utils.castView(view, R.id.tv_like, "field 'mTvLike'", TextView.class);
    tvLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QaDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later unbind call reaches the
    // exception above.
    this.target = null;

    target.mTvQATitle = null;
    target.mTvTime = null;
    target.mTvQAContent = null;
    target.mIvQAPicture = null;
    target.mTvOfficialAnswerTitle = null;
    target.mIvOfficialAnswerPicture = null;
    target.mTvOfficialAnswerContent = null;
    target.mEtComment = null;
    target.mBtnComment = null;
    target.mTvCommentQuantity = null;
    target.mTvLike = null;
    target.mRvComment = null;

    // Listeners are removed so the views no longer refer to the activity through the anonymous
    // listeners.
    btnCommentView.setOnClickListener(null);
    btnCommentView = null;
    tvLikeView.setOnClickListener(null);
    tvLikeView = null;
  }
}
