/*
 * Binds SaleFragment's views by id from the given source view and connects the three bottom-bar
 * layouts (resend, off shelf, delete) to the fragment's onClick through debouncing listeners. The
 * clickable views are kept in fields so unbind can detach their listeners. unbind nulls every
 * bound field and the target, so it can run only once; a second call throws IllegalStateException.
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

public class SaleFragment_ViewBinding implements Unbinder {
  private SaleFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View resendView;

  private View offShelfView;

  private View deleteView;

  public SaleFragment_ViewBinding(final SaleFragment target, View source) {
    this.target = target;

    View view;
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    target.mRvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'mRvMain'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The combined description names both the field and the method when the view is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.ll_resend, "field 'mLlResend' and method 'onClick'");
    target.mLlResend = Utils.castView(view, R.id.ll_resend, "field 'mLlResend'", LinearLayout.class);
    resendView = view;
    // The debouncing listener collapses rapid repeated taps, so one burst of taps cannot open two
    // confirm dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is final so that the anonymous listener can use it.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_off_shelf, "field 'mLlOffShelf' and method 'onClick'");
    target.mLlOffShelf = Utils.castView(view, R.id.ll_off_shelf, "field 'mLlOffShelf'", LinearLayout.class);
    offShelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'mLlDelete' and method 'onClick'");
    target.mLlDelete = Utils.castView(view, R.id.ll_delete, "field 'mLlDelete'", LinearLayout.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlMultipleChoice = Utils.findRequiredViewAsType(source, R.id.ll_multiple_choice, "field 'mLlMultipleChoice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SaleFragment target = this.target;
    // A null target marks bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipLayout = null;
    target.mRvMain = null;
    target.mRefreshLayout = null;
    target.mLlResend = null;
    target.mLlOffShelf = null;
    target.mLlDelete = null;
    target.mLlMultipleChoice = null;

    // Removing the listeners stops these views from calling onClick on a fragment whose fields are
    // now null.
    resendView.setOnClickListener(null);
    resendView = null;
    offShelfView.setOnClickListener(null);
    offShelfView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
