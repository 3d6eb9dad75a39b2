/*
 * Connects BuyingDetailsActivity's annotated fields to views found under a source view, which by
 * default is the window's decor view, and routes clicks on five of them to the activity's onClick.
 * Every lookup is required, so a missing id or a wrong view type fails at bind time with the field
 * name in the message. The clickable views are kept in fields so that unbind can detach their
 * listeners.
 */
package cn.torratro.merchant.ui.buying;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

import com.android.library.YLCircleImageView;
import com.library.widget.BGButton;
import com.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BuyingDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private BuyingDetailsActivity target;

  /**
   * Kept only so that unbind can remove the click listeners installed on these views.
   */
  private View ivBackView;
  private View ivDeletePictureView;
  private View ivAddView;
  private View btnSendView;
  private View viewCommentView;

  public BuyingDetailsActivity_ViewBinding(BuyingDetailsActivity target) {
    // Activity form, which searches the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public BuyingDetailsActivity_ViewBinding(final BuyingDetailsActivity target, View source) {
    this.target = target;

    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    target.mRvNeedsDetaills = Utils.findRequiredViewAsType(source, R.id.rv_needs_detaills, "field 'mRvNeedsDetaills'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mStatusBar = Utils.findRequiredView(source, R.id.status_bar1, "field 'mStatusBar'");
    // One lookup serves both the field and the click binding. castView checks the type afterwards,
    // so the error message names the field.
    View view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener filters rapid repeated clicks. Every click that passes goes to the
    // same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", YLCircleImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_picture, "field 'mIvDeletePicture' and method 'onClick'");
    target.mIvDeletePicture = Utils.castView(view, R.id.iv_delete_picture, "field 'mIvDeletePicture'", ImageView.class);
    ivDeletePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlPicture = Utils.findRequiredViewAsType(source, R.id.rl_picture, "field 'mRlPicture'", RelativeLayout.class);
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onClick'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onClick'");
    target.mBtnSend = Utils.castView(view, R.id.btn_send, "field 'mBtnSend'", BGButton.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'mLlComment'", LinearLayout.class);
    target.mLlCommentBody = Utils.findRequiredViewAsType(source, R.id.ll_comment_body, "field 'mLlCommentBody'", LinearLayout.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    view = Utils.findRequiredView(source, R.id.view_comment, "field 'mViewComment' and method 'onClick'");
    // view_comment is bound as a plain View, so it needs no cast.
    target.mViewComment = view;
    viewCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuyingDetailsActivity target = this.target;
    // Throws if called twice. The target is cleared before any other work, so the check stays
    // valid.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so that the activity no longer holds the views after unbinding.
    target.mTipLayout = null;
    target.mRvNeedsDetaills = null;
    target.mRefreshLayout = null;
    target.mStatusBar = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvPicture = null;
    target.mIvDeletePicture = null;
    target.mRlPicture = null;
    target.mEtComment = null;
    target.mIvAdd = null;
    target.mBtnSend = null;
    target.mLlComment = null;
    target.mLlCommentBody = null;
    target.mViewLine = null;
    target.mViewComment = null;

    // The listeners are removed too, because each anonymous listener captures target and would
    // otherwise keep a reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivDeletePictureView.setOnClickListener(null);
    ivDeletePictureView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    viewCommentView.setOnClickListener(null);
    viewCommentView = null;
  }
}
