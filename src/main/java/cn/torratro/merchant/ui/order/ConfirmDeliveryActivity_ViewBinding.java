/*
 * Wires ConfirmDeliveryActivity's fields to views found in a source view. Taps on the image,
 * cancel and confirm views all go to the activity's single onClick, which tells them apart by view
 * id. unbind nulls the fields and detaches the three listeners, and it can be called only once.
 */
package cn.torratro.merchant.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

public class ConfirmDeliveryActivity_ViewBinding implements Unbinder {
  private ConfirmDeliveryActivity target;

  /**
   * The three clickable views are kept here, separate from the activity's fields, so that unbind
   * can still detach their listeners after those fields are nulled.
   */
  private View imageChooseImageView;

  private View tvCancelView;

  private View tvConfirmView;

  public ConfirmDeliveryActivity_ViewBinding(ConfirmDeliveryActivity target) {
    // Searches from the window's decor view, so it must run after the layout is set, or
    // findRequiredView throws on the first id it cannot find.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmDeliveryActivity_ViewBinding(final ConfirmDeliveryActivity target, View source) {
    this.target = target;

    View view;
    target.tvBeCareful1 = Utils.findRequiredViewAsType(source, R.id.tv_be_careful_1, "field 'tvBeCareful1'", TextView.class);
    // Each clickable view is found once, cast into its typed field, kept for unbind, and given a
    // listener that passes on the tapped view.
    view = Utils.findRequiredView(source, R.id.image_choose_image, "field 'imageChooseImage' and method 'onClick'");
    target.imageChooseImage = Utils.castView(view, R.id.image_choose_image, "field 'imageChooseImage'", ImageView.class);
    imageChooseImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These text views only need a typed lookup and get no listener.
    target.tvConsignee = Utils.findRequiredViewAsType(source, R.id.tv_consignee, "field 'tvConsignee'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvBeCareful3 = Utils.findRequiredViewAsType(source, R.id.tv_be_careful_3, "field 'tvBeCareful3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmDeliveryActivity target = this.target;
    // A second call throws instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBeCareful1 = null;
    target.imageChooseImage = null;
    target.tvConsignee = null;
    target.tvTel = null;
    target.tvAddress = null;
    target.tvBeCareful3 = null;
    target.tvCancel = null;
    target.tvConfirm = null;

    // Removing the listeners means the views stop holding the anonymous listeners, which capture
    // the activity.
    imageChooseImageView.setOnClickListener(null);
    imageChooseImageView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
