/*
 * Binds the home screen's views into the fragment's fields and connects each tappable view to the
 * fragment's single onClick method, then undoes both on unbind. The constructor looks up each view
 * by resource id inside the given root and casts it to the field's type. It also keeps a private
 * reference to every view that gets a listener. unbind clears the fragment's fields and then uses
 * those private references to detach each listener, so it runs after the constructor and only once
 * per binding.
 */
package cn.torratro.merchant.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

import com.library.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value marks a binding that has already been cleared.
   */
  private HomeFragment target;

  /**
   * These thirteen views get click listeners and are kept apart from the fragment's fields. unbind
   * nulls those fields before it detaches the listeners, so it still needs another way to reach
   * each view.
   */
  private View llIncomeView;
  private View llViewsView;
  private View llNewOrderView;
  private View tvSeeDetailsView;
  private View llPendingPaymentView;
  private View llToBeDeliveredView;
  private View llPendingView;
  private View llToBeReceivedView;
  private View llAfterSaleView;
  private View llOrderManagementView;
  private View llCommodityManagementView;
  private View llStoreManagementView;
  private View llBuyingPostView;

  /**
   * Each required lookup throws if source lacks the id. The error names the field, so the layout
   * must contain every id listed here; the description strings only feed that error text.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is first found untyped so the same object can be cast
    // into the field and also stored for listener removal.
    View view;
    target.mStatusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'mStatusBar'");
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'mTvIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_income, "field 'mLlIncome' and method 'onClick'");
    target.mLlIncome = Utils.castView(view, R.id.ll_income, "field 'mLlIncome'", LinearLayout.class);
    llIncomeView = view;
    // Every clickable view calls the same target.onClick with the tapped view, so the fragment has
    // to tell them apart by the view's id. The debouncing listener ignores further clicks until it
    // re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvViews = Utils.findRequiredViewAsType(source, R.id.tv_views, "field 'mTvViews'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_views, "field 'mLlViews' and method 'onClick'");
    target.mLlViews = Utils.castView(view, R.id.ll_views, "field 'mLlViews'", LinearLayout.class);
    llViewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvNewOrder = Utils.findRequiredViewAsType(source, R.id.tv_new_order, "field 'mTvNewOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_new_order, "field 'mLlNewOrder' and method 'onClick'");
    target.mLlNewOrder = Utils.castView(view, R.id.ll_new_order, "field 'mLlNewOrder'", LinearLayout.class);
    llNewOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike the rows around it, the see-details target is itself a TextView, and it is cast to
    // that type rather than to LinearLayout.
    view = Utils.findRequiredView(source, R.id.tv_see_details, "field 'mTvSeeDetails' and method 'onClick'");
    target.mTvSeeDetails = Utils.castView(view, R.id.tv_see_details, "field 'mTvSeeDetails'", TextView.class);
    tvSeeDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPendingPayment = Utils.findRequiredViewAsType(source, R.id.tv_pending_payment, "field 'mTvPendingPayment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pending_payment, "field 'mLlPendingPayment' and method 'onClick'");
    target.mLlPendingPayment = Utils.castView(view, R.id.ll_pending_payment, "field 'mLlPendingPayment'", LinearLayout.class);
    llPendingPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvToBeDelivered = Utils.findRequiredViewAsType(source, R.id.tv_to_be_delivered, "field 'mTvToBeDelivered'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_to_be_delivered, "field 'mLlToBeDelivered' and method 'onClick'");
    target.mLlToBeDelivered = Utils.castView(view, R.id.ll_to_be_delivered, "field 'mLlToBeDelivered'", LinearLayout.class);
    llToBeDeliveredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPending = Utils.findRequiredViewAsType(source, R.id.tv_pending, "field 'mTvPending'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pending, "field 'mLlPending' and method 'onClick'");
    target.mLlPending = Utils.castView(view, R.id.ll_pending, "field 'mLlPending'", LinearLayout.class);
    llPendingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvToBeReceived = Utils.findRequiredViewAsType(source, R.id.tv_to_be_received, "field 'mTvToBeReceived'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_to_be_received, "field 'mLlToBeReceived' and method 'onClick'");
    target.mLlToBeReceived = Utils.castView(view, R.id.ll_to_be_received, "field 'mLlToBeReceived'", LinearLayout.class);
    llToBeReceivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAfterSale = Utils.findRequiredViewAsType(source, R.id.tv_after_sale, "field 'mTvAfterSale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_after_sale, "field 'mLlAfterSale' and method 'onClick'");
    target.mLlAfterSale = Utils.castView(view, R.id.ll_after_sale, "field 'mLlAfterSale'", LinearLayout.class);
    llAfterSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order, commodity, store and buying-post entries bind only their containers; none of them
    // has a separate text field.
    view = Utils.findRequiredView(source, R.id.ll_order_management, "field 'mLlOrderManagement' and method 'onClick'");
    target.mLlOrderManagement = Utils.castView(view, R.id.ll_order_management, "field 'mLlOrderManagement'", LinearLayout.class);
    llOrderManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_commodity_management, "field 'mLlCommodityManagement' and method 'onClick'");
    target.mLlCommodityManagement = Utils.castView(view, R.id.ll_commodity_management, "field 'mLlCommodityManagement'", LinearLayout.class);
    llCommodityManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store_management, "field 'mLlStoreManagement' and method 'onClick'");
    target.mLlStoreManagement = Utils.castView(view, R.id.ll_store_management, "field 'mLlStoreManagement'", LinearLayout.class);
    llStoreManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buying_post, "field 'mLlBuyingPost' and method 'onClick'");
    target.mLlBuyingPost = Utils.castView(view, R.id.ll_buying_post, "field 'mLlBuyingPost'", LinearLayout.class);
    llBuyingPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refresh layout is looked up last and gets no listener from this class.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws here, because this.target is set to null right after the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's bound fields are null, so fragment code must not touch them
    // once unbind has run.
    target.mStatusBar = null;
    target.mIvAvatar = null;
    target.mTvUserName = null;
    target.mTvIncome = null;
    target.mLlIncome = null;
    target.mTvViews = null;
    target.mLlViews = null;
    target.mTvNewOrder = null;
    target.mLlNewOrder = null;
    target.mTvSeeDetails = null;
    target.mTvPendingPayment = null;
    target.mLlPendingPayment = null;
    target.mTvToBeDelivered = null;
    target.mLlToBeDelivered = null;
    target.mTvPending = null;
    target.mLlPending = null;
    target.mTvToBeReceived = null;
    target.mLlToBeReceived = null;
    target.mTvAfterSale = null;
    target.mLlAfterSale = null;
    target.mLlOrderManagement = null;
    target.mLlCommodityManagement = null;
    target.mLlStoreManagement = null;
    target.mLlBuyingPost = null;
    target.mRefreshLayout = null;

    // Listeners are detached through the saved references because the fragment's fields are
    // already null. This also drops each view's link to the anonymous listener that captures the
    // fragment.
    llIncomeView.setOnClickListener(null);
    llIncomeView = null;
    llViewsView.setOnClickListener(null);
    llViewsView = null;
    llNewOrderView.setOnClickListener(null);
    llNewOrderView = null;
    tvSeeDetailsView.setOnClickListener(null);
    tvSeeDetailsView = null;
    llPendingPaymentView.setOnClickListener(null);
    llPendingPaymentView = null;
    llToBeDeliveredView.setOnClickListener(null);
    llToBeDeliveredView = null;
    llPendingView.setOnClickListener(null);
    llPendingView = null;
    llToBeReceivedView.setOnClickListener(null);
    llToBeReceivedView = null;
    llAfterSaleView.setOnClickListener(null);
    llAfterSaleView = null;
    llOrderManagementView.setOnClickListener(null);
    llOrderManagementView = null;
    llCommodityManagementView.setOnClickListener(null);
    llCommodityManagementView = null;
    llStoreManagementView.setOnClickListener(null);
    llStoreManagementView = null;
    llBuyingPostView.setOnClickListener(null);
    llBuyingPostView = null;
  }
}
