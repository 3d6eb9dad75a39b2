/*
 * Wires a ShopEvaluateFragment to its views. The constructor looks up the list, the refresh layout
 * and two radio buttons under a given root view, stores them in the fragment's fields, and sends
 * taps on both buttons to the fragment's onClick. unbind undoes all of this and may run only once
 * per binding.
 */
package cn.torratro.merchant.ui.shop;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopEvaluateFragment_ViewBinding implements Unbinder {
  private ShopEvaluateFragment target;

  /**
   * Kept so unbind can detach this button's click listener, which holds a reference to the
   * fragment.
   */
  private View rbAllView;

  private View rbArePicturesView;

  public ShopEvaluateFragment_ViewBinding(final ShopEvaluateFragment target, View source) {
    this.target = target;

    View view;
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_all, "field 'mRbAll' and method 'onClick'");
    target.mRbAll = Utils.castView(view, R.id.rb_all, "field 'mRbAll'", RadioButton.class);
    rbAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_are_pictures, "field 'mRbArePictures' and method 'onClick'");
    target.mRbArePictures = Utils.castView(view, R.id.rb_are_pictures, "field 'mRbArePictures'", RadioButton.class);
    rbArePicturesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopEvaluateFragment target = this.target;
    // A second unbind call fails here instead of clearing again; target is nulled just below, so
    // this check catches any repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMain = null;
    target.refreshLayout = null;
    target.mRbAll = null;
    target.mRbArePictures = null;

    rbAllView.setOnClickListener(null);
    rbAllView = null;
    rbArePicturesView.setOnClickListener(null);
    rbArePicturesView = null;
  }
}
