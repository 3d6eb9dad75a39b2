/*
 * Connects BuyingPostActivity's layout views to its fields and sends clicks on four of them to its
 * onClick; unbind undoes both. The one-argument constructor looks views up in the activity
 * window's decor view. Each clickable view is also kept in its own field so unbind can detach its
 * listener later.
 */
package cn.torratro.merchant.ui.buying;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

import com.androidkun.xtablayout.XTabLayout;
import com.library.widget.BGButton;

public class BuyingPostActivity_ViewBinding implements Unbinder {
  private BuyingPostActivity target;

  private View view7f090383;

  private View view7f0905ab;

  private View view7f0900ec;

  private View view7f0900c3;

  public BuyingPostActivity_ViewBinding(BuyingPostActivity target) {
    // Searching the decor view finds the views anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public BuyingPostActivity_ViewBinding(final BuyingPostActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mXTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'mXTablayout'", XTabLayout.class);
    // These views need both a field and a click listener, so the plain view is fetched first, then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.rb_choose, "field 'mRbChoose' and method 'onClick'");
    target.mRbChoose = Utils.castView(view, R.id.rb_choose, "field 'mRbChoose'", CheckBox.class);
    view7f090383 = view;
    // Every listener forwards to the same onClick, which tells the four views apart by id. The
    // debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVpBuyingPost = Utils.findRequiredViewAsType(source, R.id.vp_buying_post, "field 'mVpBuyingPost'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.view_close, "field 'mViewClose' and method 'onClick'");
    target.mViewClose = view;
    view7f0905ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvFirstLevel = Utils.findRequiredViewAsType(source, R.id.rv_first_level, "field 'mRvFirstLevel'", RecyclerView.class);
    target.mRvTwoLevel = Utils.findRequiredViewAsType(source, R.id.rv_two_level, "field 'mRvTwoLevel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'mBtnReset' and method 'onClick'");
    target.mBtnReset = Utils.castView(view, R.id.btn_reset, "field 'mBtnReset'", BGButton.class);
    view7f0900ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", BGButton.class);
    view7f0900c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The filter panel is only shown and hidden, so it gets a field but no listener.
    target.mLlFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'mLlFilter'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BuyingPostActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXTablayout = null;
    target.mRbChoose = null;
    target.mVpBuyingPost = null;
    target.mViewClose = null;
    target.mRvFirstLevel = null;
    target.mRvTwoLevel = null;
    target.mBtnReset = null;
    target.mBtnConfirm = null;
    target.mLlFilter = null;

    // Detaching each listener stops the views from holding the activity after unbind.
    view7f090383.setOnClickListener(null);
    view7f090383 = null;
    view7f0905ab.setOnClickListener(null);
    view7f0905ab = null;
    view7f0900ec.setOnClickListener(null);
    view7f0900ec = null;
    view7f0900c3.setOnClickListener(null);
    view7f0900c3 = null;
  }
}
