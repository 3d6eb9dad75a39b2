/*
 * Fills the ten view fields of NeedsDetailsTopTitleAdapter.ViewHolder from its inflated row when
 * the holder calls ButterKnife.bind. unbind nulls them again so the holder drops its view
 * references.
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

import com.library.widget.CircleImageView;

public class NeedsDetailsTopTitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NeedsDetailsTopTitleAdapter.ViewHolder target;

  @UiThread
  public NeedsDetailsTopTitleAdapter$ViewHolder_ViewBinding(
      NeedsDetailsTopTitleAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each call throws if the id is absent from source or the view found is not the requested
    // class. For example, iv_avatar must be a CircleImageView here, not a plain ImageView. The
    // quoted string names the field in that error.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvNeedsTitle = Utils.findRequiredViewAsType(source, R.id.tv_needs_title, "field 'mTvNeedsTitle'", TextView.class);
    target.mRvMyNeeds = Utils.findRequiredViewAsType(source, R.id.rv_my_needs, "field 'mRvMyNeeds'", RecyclerView.class);
    target.mTvFirstClassification = Utils.findRequiredViewAsType(source, R.id.tv_first_classification, "field 'mTvFirstClassification'", TextView.class);
    target.mTvSecondaryClassification = Utils.findRequiredViewAsType(source, R.id.tv_secondary_classification, "field 'mTvSecondaryClassification'", TextView.class);
    target.mTvPageviews = Utils.findRequiredViewAsType(source, R.id.tv_pageviews, "field 'mTvPageviews'", TextView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    target.mTvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'mTvLike'", TextView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NeedsDetailsTopTitleAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the holder's references to the views once unbinding is done.
    target.mIvAvatar = null;
    target.mTvShopName = null;
    target.mTvNeedsTitle = null;
    target.mRvMyNeeds = null;
    target.mTvFirstClassification = null;
    target.mTvSecondaryClassification = null;
    target.mTvPageviews = null;
    target.mTvComment = null;
    target.mTvLike = null;
    target.mLlContent = null;
  }
}
