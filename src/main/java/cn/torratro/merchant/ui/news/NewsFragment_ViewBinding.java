/*
 * Wires a NewsFragment to its views: the constructor looks up each required view under the given
 * source view and stores it in the fragment's fields. It also attaches click listeners to the
 * search box and the quiz button, and both listeners call the fragment's single onClick. unbind
 * reverses this by nulling the fields and detaching the listeners. A binding can be unbound only
 * once, because the first call clears target.
 */
package cn.torratro.merchant.ui.news;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

import com.androidkun.xtablayout.XTabLayout;
import com.library.widget.BGButton;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  /**
   * Kept only so unbind can detach the listener that was set on the search view.
   */
  private View searchView;

  private View btnQuizView;

  @UiThread
  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    target.mStatusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'mStatusBar'");
    View view;
    // findRequiredView throws if the id is not found under source, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.search, "field 'mSearch' and method 'onClick'");
    target.mSearch = Utils.castView(view, R.id.search, "field 'mSearch'", LinearLayout.class);
    searchView = view;
    // Repeated clicks that arrive within a short window are dropped before they are forwarded to
    // the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quiz, "field 'mBtnuiz' and method 'onClick'");
    target.mBtnuiz = Utils.castView(view, R.id.btn_quiz, "field 'mBtnuiz'", BGButton.class);
    btnQuizView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.mVpNews = Utils.findRequiredViewAsType(source, R.id.vp_news, "field 'mVpNews'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.mSearch = null;
    target.mBtnuiz = null;
    target.xTablayout = null;
    target.mVpNews = null;

    searchView.setOnClickListener(null);
    searchView = null;
    btnQuizView.setOnClickListener(null);
    btnQuizView = null;
  }
}
