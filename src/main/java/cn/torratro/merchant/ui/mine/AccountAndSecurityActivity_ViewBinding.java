/*
 * Binds the account and security views through ButterKnife. The constructor finds each view under
 * the source, stores it in the activity's field, and gives the three rows a debounced click
 * listener that forwards to onClick. Those rows are kept so unbind can detach them. unbind may run
 * once; a second call throws IllegalStateException.
 */
package cn.torratro.merchant.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

public class AccountAndSecurityActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is caught.
   */
  private AccountAndSecurityActivity target;

  /**
   * Held only so unbind can remove its click listener; the next two fields work the same way.
   */
  private View view2131296936;

  private View view2131296933;

  private View view2131296927;

  /**
   * Looks views up under the window's decor view, so the activity's content must already be set.
   */
  public AccountAndSecurityActivity_ViewBinding(AccountAndSecurityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountAndSecurityActivity_ViewBinding(final AccountAndSecurityActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has another type, so the layout
    // and the fields must stay in step.
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_change_tell, "field 'linearChangeTell' and method 'onClick'");
    target.linearChangeTell = Utils.castView(view, R.id.linear_change_tell, "field 'linearChangeTell'", LinearLayout.class);
    view2131296936 = view;
    // DebouncingOnClickListener drops rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAlipayStatu = Utils.findRequiredViewAsType(source, R.id.tv_alipay_statu, "field 'tvAlipayStatu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_alipay, "field 'linearAlipay' and method 'onClick'");
    target.linearAlipay = Utils.castView(view, R.id.linear_alipay, "field 'linearAlipay'", LinearLayout.class);
    view2131296933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWechatStatu = Utils.findRequiredViewAsType(source, R.id.tv_wechat_statu, "field 'tvWechatStatu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linaer_wechat, "field 'linaerWechat' and method 'onClick'");
    target.linaerWechat = Utils.castView(view, R.id.linaer_wechat, "field 'linaerWechat'", LinearLayout.class);
    view2131296927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountAndSecurityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTel = null;
    target.linearChangeTell = null;
    target.tvAlipayStatu = null;
    target.linearAlipay = null;
    target.tvWechatStatu = null;
    target.linaerWechat = null;

    // Removing each listener drops the anonymous class's reference to the activity, which it holds
    // through target.
    view2131296936.setOnClickListener(null);
    view2131296936 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131296927.setOnClickListener(null);
    view2131296927 = null;
  }
}
