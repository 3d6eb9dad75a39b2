/*
 * Wires ArticleDetailsActivity's views by id from a root view and sends clicks on the comment
 * button and the like view to its onClick. unbind sets every bound field to null, removes both
 * click listeners, and may run only once.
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

public class ArticleDetailsActivity_ViewBinding implements Unbinder {
  private ArticleDetailsActivity target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View viewBtnComment;

  private View viewTvLike;

  @UiThread
  public ArticleDetailsActivity_ViewBinding(ArticleDetailsActivity target) {
    // With no explicit root, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailsActivity_ViewBinding(final ArticleDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mTvArticleTitle = Utils.findRequiredViewAsType(source, R.id.tv_article_title, "field 'mTvArticleTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvArticleContent = Utils.findRequiredViewAsType(source, R.id.tv_article_content, "field 'mTvArticleContent'", TextView.class);
    target.mTvOfficialAnswerTitle = Utils.findRequiredViewAsType(source, R.id.tv_official_answer_title, "field 'mTvOfficialAnswerTitle'", TextView.class);
    target.mIvArticlePicture = Utils.findRequiredViewAsType(source, R.id.iv_article_picture, "field 'mIvArticlePicture'", YLCircleImageView.class);
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);
    // The view is looked up once and then cast, because it serves both as a field and as a click
    // source. A missing view throws with this description.
    view = Utils.findRequiredView(source, R.id.btn_comment, "field 'mBtnComment' and method 'onClick'");
    target.mBtnComment = Utils.castView(view, R.id.btn_comment, "field 'mBtnComment'", BGButton.class);
    viewBtnComment = view;
    // DebouncingOnClickListener drops a click that follows too closely on an earlier one, then
    // passes the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCommentQuantity = Utils.findRequiredViewAsType(source, R.id.tv_comment_quantity, "field 'mTvCommentQuantity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'mTvLike' and method 'onClick'");
    target.mTvLike = Utils.castView(view, R.id.tv_like, "field 'mTvLike'", TextView.class);
    viewTvLike = view;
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
    ArticleDetailsActivity target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvArticleTitle = null;
    target.mTvTime = null;
    target.mTvArticleContent = null;
    target.mTvOfficialAnswerTitle = null;
    target.mIvArticlePicture = null;
    target.mEtComment = null;
    target.mBtnComment = null;
    target.mTvCommentQuantity = null;
    target.mTvLike = null;
    target.mRvComment = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity through target.
    viewBtnComment.setOnClickListener(null);
    viewBtnComment = null;
    viewTvLike.setOnClickListener(null);
    viewTvLike = null;
  }
}
