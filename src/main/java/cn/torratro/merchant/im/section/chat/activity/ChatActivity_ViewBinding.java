/*
 * Binds a ChatActivity's layout views into its fields and sends clicks on four of them to the
 * activity's onClick, then undoes this on unbind. The constructor looks up each view by id under
 * the source view, failing if a required one is missing or of the wrong type. The four clickable
 * views are also kept in private fields so unbind can detach their listeners. Call unbind at most
 * once: it clears target first, so a second call throws.
 */
package cn.torratro.merchant.im.section.chat.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

import com.android.library.YLCircleImageView;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the check against a second unbind.
   */
  private ChatActivity target;

  /**
   * Kept only so unbind can remove this view's click listener after the activity's own field has
   * been cleared.
   */
  private View tvNumberCutView;
  private View tvNumberAddView;
  private View tvSendSampleView;
  private View tvAddToShoppingCartView;

  public ChatActivity_ViewBinding(ChatActivity target) {
    // The window's decor view is the search root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", YLCircleImageView.class);
    target.mtvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'mtvGoodsTitle'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    View view;
    // The lookup and the cast are separate because the uncast view is needed below to attach the
    // listener; the description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_number_cut, "field 'mTvNumberCut' and method 'onClick'");
    target.mTvNumberCut = Utils.castView(view, R.id.tv_number_cut, "field 'mTvNumberCut'", TextView.class);
    tvNumberCutView = view;
    // ButterKnife's debouncing listener ignores further clicks until its posted re-enable runs, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this one handler, so onClick must tell them apart by the
        // view it is given, for example by its id.
        target.onClick(p0);
      }
    });
    target.mTvShopNumber = Utils.findRequiredViewAsType(source, R.id.tv_shop_number, "field 'mTvShopNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_number_add, "field 'mTvNumberAdd' and method 'onClick'");
    target.mTvNumberAdd = Utils.castView(view, R.id.tv_number_add, "field 'mTvNumberAdd'", TextView.class);
    tvNumberAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvLeastNumber = Utils.findRequiredViewAsType(source, R.id.tv_least_number, "field 'mTvLeastNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send_sample, "field 'mTvSendSample' and method 'onClick'");
    target.mTvSendSample = Utils.castView(view, R.id.tv_send_sample, "field 'mTvSendSample'", TextView.class);
    tvSendSampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_to_shopping_cart, "field 'mTvAddToShoppingCart' and method 'onClick'");
    target.mTvAddToShoppingCart = Utils.castView(view, R.id.tv_add_to_shopping_cart, "field 'mTvAddToShoppingCart'", TextView.class);
    tvAddToShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRealShop = Utils.findRequiredViewAsType(source, R.id.real_shop, "field 'mRealShop'", RelativeLayout.class);
    target.mFlFragment = Utils.findRequiredViewAsType(source, R.id.fl_fragment, "field 'mFlFragment'", FragmentContainerView.class);
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPicture = null;
    target.mtvGoodsTitle = null;
    target.mTvPrice = null;
    target.mTvNumberCut = null;
    target.mTvShopNumber = null;
    target.mTvNumberAdd = null;
    target.mTvLeastNumber = null;
    target.mTvSendSample = null;
    target.mTvAddToShoppingCart = null;
    target.mRealShop = null;
    target.mFlFragment = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which
    // capture the activity.
    tvNumberCutView.setOnClickListener(null);
    tvNumberCutView = null;
    tvNumberAddView.setOnClickListener(null);
    tvNumberAddView = null;
    tvSendSampleView.setOnClickListener(null);
    tvSendSampleView = null;
    tvAddToShoppingCartView.setOnClickListener(null);
    tvAddToShoppingCartView = null;
  }
}
