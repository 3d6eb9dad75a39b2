/*
 * Connects ChangeOrderPriceActivity's view fields to views in its layout and sends taps on the
 * confirm view to the activity's onClick. The constructor looks up each required id in a source
 * view and casts it to the field's type. unbind reverses that by nulling the fields and detaching
 * the click listener, and it can run only once per binding.
 */
package cn.torratro.merchant.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

public class ChangeOrderPriceActivity_ViewBinding implements Unbinder {
  private ChangeOrderPriceActivity target;

  /**
   * Held apart from target.tvConfirm so that unbind can still remove the listener after the
   * activity's field has been nulled.
   */
  private View tvConfirmView;

  public ChangeOrderPriceActivity_ViewBinding(ChangeOrderPriceActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity;
    // any id that is absent makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeOrderPriceActivity_ViewBinding(final ChangeOrderPriceActivity target, View source) {
    this.target = target;

    View view;
    target.etInputLogisticsFreight = Utils.findRequiredViewAsType(source, R.id.et_input_logistics_freight, "field 'etInputLogisticsFreight'", EditText.class);
    target.etInputTotalGoods = Utils.findRequiredViewAsType(source, R.id.et_input_total_goods, "field 'etInputTotalGoods'", EditText.class);
    target.etInputDiscount = Utils.findRequiredViewAsType(source, R.id.et_input_discount, "field 'etInputDiscount'", EditText.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    target.tvTotalOriginalMerchandise = Utils.findRequiredViewAsType(source, R.id.tv_total_original_merchandise, "field 'tvTotalOriginalMerchandise'", TextView.class);
    target.tvOriginalFreight = Utils.findRequiredViewAsType(source, R.id.tv_original_freight, "field 'tvOriginalFreight'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvBuyerActuallyPaid = Utils.findRequiredViewAsType(source, R.id.tv_buyer_actually_paid, "field 'tvBuyerActuallyPaid'", TextView.class);
    // Found once as a plain View because the same instance is used both for the typed field and
    // for the listener. The description string names both uses, so an error for a missing id
    // reports each of them.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // The listener forwards the tapped view itself, so the activity's onClick can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeOrderPriceActivity target = this.target;
    // A second call throws instead of running on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputLogisticsFreight = null;
    target.etInputTotalGoods = null;
    target.etInputDiscount = null;
    target.llGoods = null;
    target.tvTotalOriginalMerchandise = null;
    target.tvOriginalFreight = null;
    target.tvDiscount = null;
    target.tvBuyerActuallyPaid = null;
    target.tvConfirm = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
