/*
 * Wires the cancel screen's views and clicks. The constructor finds each required view in the
 * given root, casts it into the matching activity field, and gives the reason row and the commit
 * button debouncing listeners. Both listeners forward to the activity's single onClick, which
 * switches on the view id. The one-argument constructor uses the window's decor view as the root.
 * unbind may run only once: it nulls the activity fields and removes both listeners, so the views
 * stop referencing the activity.
 */
package cn.torratro.merchant.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

public class CancelOrderActivity_ViewBinding implements Unbinder {
  private CancelOrderActivity target;

  private View linearSelectReasonClick;
  private View tvCommitClick;

  public CancelOrderActivity_ViewBinding(CancelOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CancelOrderActivity_ViewBinding(final CancelOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linear_select_reason, "field 'linearSelectReason' and method 'onClick'");
    target.linearSelectReason = Utils.castView(view, R.id.linear_select_reason, "field 'linearSelectReason'", RelativeLayout.class);
    // The clicked view is kept so that unbind can remove its listener later.
    linearSelectReasonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etInputReason = Utils.findRequiredViewAsType(source, R.id.et_input_reason, "field 'etInputReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_close_reason = Utils.findRequiredViewAsType(source, R.id.tv_close_reason, "field 'tv_close_reason'", TextView.class);
    target.tv_required = Utils.findRequiredViewAsType(source, R.id.tv_required, "field 'tv_required'", TextView.class);
  }

  @Override
  public void unbind() {
    CancelOrderActivity target = this.target;
    // target is nulled below, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearSelectReason = null;
    target.etInputReason = null;
    target.tvCommit = null;
    target.tv_close_reason = null;
    target.tv_required = null;

    linearSelectReasonClick.setOnClickListener(null);
    linearSelectReasonClick = null;
    tvCommitClick.setOnClickListener(null);
    tvCommitClick = null;
  }
}
