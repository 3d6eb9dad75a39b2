/*
 * Looks up each view of the merchant settlement screen inside a source view tree and writes it
 * into the matching field of the target activity. A missing id or a view of the wrong class fails
 * the binding at once. Six of those views also get a debouncing click listener that forwards to
 * the activity's single onClick, and each of them is kept in a private field so that unbind can
 * detach its listener later. The constructor must run before the activity reads any bound field.
 * unbind nulls every field and listener and may run only once, because a second call throws
 * IllegalStateException.
 */
package cn.torratro.merchant.ui.auths;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

import com.android.library.YLCircleImageView;
import com.library.widget.BGButton;

public class MerchantSettledActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, and that null is what marks the
   * bindings as already released.
   */
  private MerchantSettledActivity target;

  /**
   * Each view that got a click listener is held here so unbind can remove the listener without
   * looking the view up again.
   */
  private View view7f09026e;

  private View view7f09026d;

  private View view7f0900c2;

  private View view7f0900f8;

  private View view7f0900b8;

  private View view7f0900cd;

  /**
   * Binds against the activity window's decor view, so the content layout must already be set
   * before this runs or every required lookup fails.
   */
  public MerchantSettledActivity_ViewBinding(MerchantSettledActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantSettledActivity_ViewBinding(final MerchantSettledActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another class; the
    // quoted description is used only in that error message.
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", EditText.class);
    target.mTvMainBusinessCategory = Utils.findRequiredViewAsType(source, R.id.tv_main_business_category, "field 'mTvMainBusinessCategory'", EditText.class);
    target.mTvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'mTvSummary'", EditText.class);
    target.mTvshopAdress = Utils.findRequiredViewAsType(source, R.id.tvshop_adress, "field 'mTvshopAdress'", EditText.class);
    // Views that both fill a field and take a click are fetched once as a plain View and then
    // cast, so the field, the saved reference and the listener all share one object.
    view = Utils.findRequiredView(source, R.id.iv_id_photo_positive, "field 'mIvIdPhotoPositive' and method 'onClick'");
    target.mIvIdPhotoPositive = Utils.castView(view, R.id.iv_id_photo_positive, "field 'mIvIdPhotoPositive'", YLCircleImageView.class);
    view7f09026e = view;
    // The debouncing listener lets a quick double tap reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same target.onClick, so that method has to tell the buttons
        // apart by view id; the listener captures the final target parameter, not the field.
        target.onClick(p0);
      }
    });
    target.mTvPositive = Utils.findRequiredViewAsType(source, R.id.tv_positive, "field 'mTvPositive'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_id_photo_obverse, "field 'mIvIdPhotoObverse' and method 'onClick'");
    target.mIvIdPhotoObverse = Utils.castView(view, R.id.iv_id_photo_obverse, "field 'mIvIdPhotoObverse'", YLCircleImageView.class);
    view7f09026d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvObverse = Utils.findRequiredViewAsType(source, R.id.tv_obverse, "field 'mTvObverse'", TextView.class);
    // The business-license list is bound as a field only and gets no click listener here.
    target.mRvBusinessLicense = Utils.findRequiredViewAsType(source, R.id.rv_business_license, "field 'mRvBusinessLicense'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'mBtnComplete' and method 'onClick'");
    target.mBtnComplete = Utils.castView(view, R.id.btn_complete, "field 'mBtnComplete'", BGButton.class);
    view7f0900c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", BGButton.class);
    view7f0900f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'mLlSubmit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_by, "field 'mBtnBy' and method 'onClick'");
    target.mBtnBy = Utils.castView(view, R.id.btn_by, "field 'mBtnBy'", BGButton.class);
    view7f0900b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlBy = Utils.findRequiredViewAsType(source, R.id.ll_by, "field 'mLlBy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_fail, "field 'mBtnFail' and method 'onClick'");
    target.mBtnFail = Utils.castView(view, R.id.btn_fail, "field 'mBtnFail'", BGButton.class);
    view7f0900cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name tv_refusalReasons is used exactly as the activity declares it.
    target.tv_refusalReasons = Utils.findRequiredViewAsType(source, R.id.tv_refusalReasons, "field 'tv_refusalReasons'", TextView.class);
    target.mLlFail = Utils.findRequiredViewAsType(source, R.id.ll_fail, "field 'mLlFail'", LinearLayout.class);
    target.mLlUnderReview = Utils.findRequiredViewAsType(source, R.id.ll_under_review, "field 'mLlUnderReview'", LinearLayout.class);
    target.mLlWrite = Utils.findRequiredViewAsType(source, R.id.ll_write, "field 'mLlWrite'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MerchantSettledActivity target = this.target;
    // Guards against a second unbind, since the target and the saved views are already null after
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before anything else means that if a later step throws, a retry still
    // stops at the guard.
    this.target = null;

    target.mTvShopName = null;
    target.mTvMainBusinessCategory = null;
    target.mTvSummary = null;
    target.mTvshopAdress = null;
    target.mIvIdPhotoPositive = null;
    target.mTvPositive = null;
    target.mIvIdPhotoObverse = null;
    target.mTvObverse = null;
    target.mRvBusinessLicense = null;
    target.mBtnComplete = null;
    target.mBtnSubmit = null;
    target.mLlSubmit = null;
    target.mBtnBy = null;
    target.mLlBy = null;
    target.mBtnFail = null;
    target.tv_refusalReasons = null;
    target.mLlFail = null;
    target.mLlUnderReview = null;
    target.mLlWrite = null;

    // Each listener holds the captured activity, so removing it stops the views from keeping the
    // activity reachable after unbind.
    view7f09026e.setOnClickListener(null);
    view7f09026e = null;
    view7f09026d.setOnClickListener(null);
    view7f09026d = null;
    view7f0900c2.setOnClickListener(null);
    view7f0900c2 = null;
    view7f0900f8.setOnClickListener(null);
    view7f0900f8 = null;
    view7f0900b8.setOnClickListener(null);
    view7f0900b8 = null;
    view7f0900cd.setOnClickListener(null);
    view7f0900cd = null;
  }
}
