/*
 * Binds SendGoodsFragment's view fields from a source view and sends clicks on the resend,
 * off-shelf and delete bars to the fragment's onClick. unbind later nulls those fields and
 * detaches the listeners.
 */
package cn.torratro.merchant.ui.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

import com.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SendGoodsFragment_ViewBinding implements Unbinder {
  private SendGoodsFragment target;

  /**
   * The three clickable views are kept here so that unbind can remove their listeners.
   */
  private View view1903;

  private View view1908;

  private View view1900;

  @UiThread
  public SendGoodsFragment_ViewBinding(final SendGoodsFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the layout has no view with that id.
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    target.mRvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'mRvMain'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_resend, "field 'mLlResend' and method 'onClick'");
    target.mLlResend = Utils.castView(view, R.id.ll_resend, "field 'mLlResend'", LinearLayout.class);
    view1903 = view;
    // The debouncing listener drops a second click that comes too quickly after the first, so one
    // tap opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_off_shelf, "field 'mLlOffShelf' and method 'onClick'");
    target.mLlOffShelf = Utils.castView(view, R.id.ll_off_shelf, "field 'mLlOffShelf'", LinearLayout.class);
    view1908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'mLlDelete' and method 'onClick'");
    target.mLlDelete = Utils.castView(view, R.id.ll_delete, "field 'mLlDelete'", LinearLayout.class);
    view1900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlMultipleChoice = Utils.findRequiredViewAsType(source, R.id.ll_multiple_choice, "field 'mLlMultipleChoice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendGoodsFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipLayout = null;
    target.mRvMain = null;
    target.mRefreshLayout = null;
    target.mLlResend = null;
    target.mLlOffShelf = null;
    target.mLlDelete = null;
    target.mLlMultipleChoice = null;

    // Removing the listeners stops the views from keeping a reference to the fragment.
    view1903.setOnClickListener(null);
    view1903 = null;
    view1908.setOnClickListener(null);
    view1908 = null;
    view1900.setOnClickListener(null);
    view1900 = null;
  }
}
