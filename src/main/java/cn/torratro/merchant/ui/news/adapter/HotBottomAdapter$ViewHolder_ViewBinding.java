/*
 * Fills the five views of a HotBottomAdapter row, four TextViews and a YLCircleImageView, through
 * required id lookups, and unbind clears them. A missing id, or a view of another class, fails at
 * bind time with the quoted field description. target is nulled on the first unbind, so a second
 * one throws.
 */
package cn.torratro.merchant.ui.news.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

import com.android.library.YLCircleImageView;

public class HotBottomAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotBottomAdapter.ViewHolder target;

  @UiThread
  public HotBottomAdapter$ViewHolder_ViewBinding(HotBottomAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    target.mTvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'mTvLike'", TextView.class);
    // The picture view in item_hot_bottom must be a YLCircleImageView, since the holder field has
    // that type and the lookup casts to it.
    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", YLCircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotBottomAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvComment = null;
    target.mTvLike = null;
    target.mIvPicture = null;
  }
}
