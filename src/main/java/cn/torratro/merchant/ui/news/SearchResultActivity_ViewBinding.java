/*
 * Binds SearchResultActivity's view fields by id from a root view and sends clicks on the back
 * icon and the search bar to the activity's onClick; unbind reverses this. The one-argument
 * constructor uses the window's decor view as the root, so the content view must already be set.
 * Each lookup is required, so a layout without one of these ids, or with a view of another class,
 * fails at bind time with the quoted field description.
 */
package cn.torratro.merchant.ui.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  /**
   * The views that carry click listeners are kept here so unbind can detach their listeners after
   * target's fields have been cleared.
   */
  private View ivBackView;

  private View searchView;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener filters repeated clicks before forwarding the view to onClick,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'mSearch' and method 'onClick'");
    target.mSearch = Utils.castView(view, R.id.search, "field 'mSearch'", LinearLayout.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
    target.mRvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'mRvMain'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvSearch = null;
    target.mSearch = null;
    target.mLlSearch = null;
    target.mRvMain = null;
    target.mRefreshLayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
