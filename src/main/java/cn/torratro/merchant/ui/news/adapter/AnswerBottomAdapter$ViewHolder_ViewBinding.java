/*
 * Looks up the four text views of an AnswerBottomAdapter row by required id and stores them in the
 * holder's fields; unbind sets them back to null. The holder binds against item_answer_bottom, so
 * that layout must contain all four ids as TextViews, or binding fails.
 */
package cn.torratro.merchant.ui.news.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

public class AnswerBottomAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AnswerBottomAdapter.ViewHolder target;

  @UiThread
  public AnswerBottomAdapter$ViewHolder_ViewBinding(AnswerBottomAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    target.mTvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'mTvLike'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerBottomAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind reach the exception above.
    this.target = null;

    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvComment = null;
    target.mTvLike = null;
  }
}
