/*
 * Assigns MyQuestionActivity's RecyclerView and refresh layout from a root view, which defaults to
 * the window's decor view, and nulls them on unbind. Click handling lives in the activity's
 * adapter listener, so no listeners are set here. Calling unbind twice throws.
 */
package cn.torratro.merchant.ui.news;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyQuestionActivity_ViewBinding implements Unbinder {
  private MyQuestionActivity target;

  public MyQuestionActivity_ViewBinding(MyQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyQuestionActivity_ViewBinding(MyQuestionActivity target, View source) {
    this.target = target;

    target.mRvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'mRvMain'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMain = null;
    target.mRefreshLayout = null;
  }
}
