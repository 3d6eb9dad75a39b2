/*
 * Butter Knife binding for FrameFragment. It looks up the layout's views into the fragment's
 * fields and wires the resend, off-shelf and delete containers to FrameFragment.onClick. unbind
 * clears those fields and listeners and may be called only once per binding.
 */
package cn.torratro.merchant.ui.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

import com.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FrameFragment_ViewBinding implements Unbinder {
  private FrameFragment target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View view7f0902f1;

  private View view7f0902ea;

  private View view7f0902da;

  /**
   * Each required lookup fails at once if the layout lacks the id or the view has another type, so
   * layout changes surface here rather than as later null fields.
   */
  public FrameFragment_ViewBinding(final FrameFragment target, View source) {
    this.target = target;

    View view;
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    target.mRvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'mRvMain'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The view is found and cast in two steps so the same object can be stored in the field, kept
    // for unbind, and given the click listener.
    view = Utils.findRequiredView(source, R.id.ll_resend, "field 'mLlResend' and method 'onClick'");
    target.mLlResend = Utils.castView(view, R.id.ll_resend, "field 'mLlResend'", LinearLayout.class);
    view7f0902f1 = view;
    // Butter Knife's debouncing listener drops a click that comes right after another, which keeps
    // a double tap from opening two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_off_shelf, "field 'mLlOffShelf' and method 'onClick'");
    target.mLlOffShelf = Utils.castView(view, R.id.ll_off_shelf, "field 'mLlOffShelf'", LinearLayout.class);
    view7f0902ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'mLlDelete' and method 'onClick'");
    target.mLlDelete = Utils.castView(view, R.id.ll_delete, "field 'mLlDelete'", LinearLayout.class);
    view7f0902da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlMultipleChoice = Utils.findRequiredViewAsType(source, R.id.ll_multiple_choice, "field 'mLlMultipleChoice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FrameFragment target = this.target;
    // target is nulled first, so a second unbind call throws here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipLayout = null;
    target.mRvMain = null;
    target.mRefreshLayout = null;
    target.mLlResend = null;
    target.mLlOffShelf = null;
    target.mLlDelete = null;
    target.mLlMultipleChoice = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbind.
    view7f0902f1.setOnClickListener(null);
    view7f0902f1 = null;
    view7f0902ea.setOnClickListener(null);
    view7f0902ea = null;
    view7f0902da.setOnClickListener(null);
    view7f0902da = null;
  }
}
