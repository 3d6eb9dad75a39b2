/*
 * Wires the three view fields of NeedsDetailsCommentsTitleAdapter.ViewHolder by id when the
 * holder's ButterKnife.bind call runs, and clears them again in unbind.
 */
package cn.torratro.merchant.ui.buying.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

public class NeedsDetailsCommentsTitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NeedsDetailsCommentsTitleAdapter.ViewHolder target;

  @UiThread
  public NeedsDetailsCommentsTitleAdapter$ViewHolder_ViewBinding(
      NeedsDetailsCommentsTitleAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or the view is not of the
    // given class. The quoted field name identifies the field in that error.
    target.mTvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'mTvCommentTitle'", TextView.class);
    target.mLlComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'mLlComment'", LinearLayout.class);
    target.mRvNeedsDetaills = Utils.findRequiredViewAsType(source, R.id.rv_needs_detaills, "field 'mRvNeedsDetaills'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NeedsDetailsCommentsTitleAdapter.ViewHolder target = this.target;
    // unbind works only once. The target is cleared first, so a second call hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCommentTitle = null;
    target.mLlComment = null;
    target.mRvNeedsDetaills = null;
  }
}
