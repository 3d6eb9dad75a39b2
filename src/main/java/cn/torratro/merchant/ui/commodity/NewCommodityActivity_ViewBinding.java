/*
 * Connects the new-commodity screen's layout views to NewCommodityActivity's fields and sends taps
 * on thirteen of them to the activity's single onClick method, following ButterKnife's Unbinder
 * contract. The constructor looks up each view by id under the given root and stores it on the
 * target. For clickable views it also keeps its own reference, so the listener can be removed
 * later. unbind may run only once: afterwards the activity's view fields are null again and the
 * clickable views no longer hold listeners that point back at the activity.
 */
package cn.torratro.merchant.ui.commodity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

import com.android.library.YLCircleImageView;

public class NewCommodityActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private NewCommodityActivity target;

  /**
   * References to the clickable views are kept apart from the activity's fields so that unbind can
   * still detach their listeners after it has cleared those fields.
   */
  private View tvAddImageView;

  private View tvAddVideoView;

  private View tvFirstClassificationView;

  private View ivFirstClassificationView;

  private View tvSecondaryClassificationView;

  private View ivSecondaryClassificationView;

  private View etWeightView;

  private View ivWeightView;

  private View etFreightTemplateView;

  private View ivFreightTemplateView;

  private View etWhetherToSupportSampleView;

  private View ivWhetherToSupportSampleView;

  private View ivDeleteView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set before
   * this runs; otherwise the required lookups find nothing and throw.
   */
  public NewCommodityActivity_ViewBinding(NewCommodityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent from source, naming the field (and the
   * handler, where one exists) in the quoted text. castView throws likewise when the view is not
   * of the stated class.
   */
  public NewCommodityActivity_ViewBinding(final NewCommodityActivity target, View source) {
    this.target = target;

    // Scratch variable that is reused for each clickable view: it holds the found view just long
    // enough to cast it into the target field, keep it in the matching private field and attach
    // its listener.
    View view;
    target.mEtDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'mEtDescription'", EditText.class);
    target.mRvIamge = Utils.findRequiredViewAsType(source, R.id.rv_iamge, "field 'mRvIamge'", RecyclerView.class);
    // Clickable views use the two-step findRequiredView then castView form, so the raw View can be
    // reused for the listener and kept for unbind. The quoted text mentions onClick so that a
    // missing view's error names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_add_image, "field 'mTvAddImage' and method 'onClick'");
    target.mTvAddImage = Utils.castView(view, R.id.tv_add_image, "field 'mTvAddImage'", TextView.class);
    tvAddImageView = view;
    // All thirteen listeners forward to the same target.onClick, so the activity must tell the
    // source apart from the view it is passed. The debouncing base class swallows further taps
    // until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_video, "field 'mTvAddVideo' and method 'onClick'");
    target.mTvAddVideo = Utils.castView(view, R.id.tv_add_video, "field 'mTvAddVideo'", TextView.class);
    tvAddVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Spinners, layouts and plain fields are bound without listeners, so they get no private
    // reference and unbind only nulls their activity field.
    target.mSpFirstClassification = Utils.findRequiredViewAsType(source, R.id.sp_first_classification, "field 'mSpFirstClassification'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.tv_first_classification, "field 'mTvFirstClassification' and method 'onClick'");
    target.mTvFirstClassification = Utils.castView(view, R.id.tv_first_classification, "field 'mTvFirstClassification'", TextView.class);
    tvFirstClassificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_first_classification, "field 'mIvFirstClassification' and method 'onClick'");
    target.mIvFirstClassification = Utils.castView(view, R.id.iv_first_classification, "field 'mIvFirstClassification'", ImageView.class);
    ivFirstClassificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlFirstClassification = Utils.findRequiredViewAsType(source, R.id.rl_first_classification, "field 'mRlFirstClassification'", RelativeLayout.class);
    target.mSpSecondaryClassification = Utils.findRequiredViewAsType(source, R.id.sp_secondary_classification, "field 'mSpSecondaryClassification'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.tv_secondary_classification, "field 'mTvSecondaryClassification' and method 'onClick'");
    target.mTvSecondaryClassification = Utils.castView(view, R.id.tv_secondary_classification, "field 'mTvSecondaryClassification'", TextView.class);
    tvSecondaryClassificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_secondary_classification, "field 'mIvSecondaryClassification' and method 'onClick'");
    target.mIvSecondaryClassification = Utils.castView(view, R.id.iv_secondary_classification, "field 'mIvSecondaryClassification'", ImageView.class);
    ivSecondaryClassificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlSecondaryClassification = Utils.findRequiredViewAsType(source, R.id.rl_secondary_classification, "field 'mRlSecondaryClassification'", RelativeLayout.class);
    target.mEtProductName = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'mEtProductName'", EditText.class);
    target.mEtNumberOfCases = Utils.findRequiredViewAsType(source, R.id.et_number_of_cases, "field 'mEtNumberOfCases'", EditText.class);
    target.mEtSellingPrice = Utils.findRequiredViewAsType(source, R.id.et_selling_price, "field 'mEtSellingPrice'", EditText.class);
    // The weight, freight-template and sample-support entries are cast to TextView despite their
    // et_ ids. The activity's fields must therefore be declared as TextView or a supertype, or the
    // assignment would not compile.
    view = Utils.findRequiredView(source, R.id.et_weight, "field 'mEtWeight' and method 'onClick'");
    target.mEtWeight = Utils.castView(view, R.id.et_weight, "field 'mEtWeight'", TextView.class);
    etWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weight, "field 'mIvWeight' and method 'onClick'");
    target.mIvWeight = Utils.castView(view, R.id.iv_weight, "field 'mIvWeight'", ImageView.class);
    ivWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_freight_template, "field 'mEtFreightTemplate' and method 'onClick'");
    target.mEtFreightTemplate = Utils.castView(view, R.id.et_freight_template, "field 'mEtFreightTemplate'", TextView.class);
    etFreightTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_freight_template, "field 'mIvFreightTemplate' and method 'onClick'");
    target.mIvFreightTemplate = Utils.castView(view, R.id.iv_freight_template, "field 'mIvFreightTemplate'", ImageView.class);
    ivFreightTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_whether_to_support_sample, "field 'mEtWhetherToSupportSample' and method 'onClick'");
    target.mEtWhetherToSupportSample = Utils.castView(view, R.id.et_whether_to_support_sample, "field 'mEtWhetherToSupportSample'", TextView.class);
    etWhetherToSupportSampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_whether_to_support_sample, "field 'mIvWhetherToSupportSample' and method 'onClick'");
    target.mIvWhetherToSupportSample = Utils.castView(view, R.id.iv_whether_to_support_sample, "field 'mIvWhetherToSupportSample'", ImageView.class);
    ivWhetherToSupportSampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mIvPicture must be the library's YLCircleImageView; castView throws if the layout uses
    // another view class at that id.
    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", YLCircleImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onClick'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last lookup. If any earlier required view was missing, the constructor has already thrown
    // and left the target only partly bound.
    target.mLlVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'mLlVideo'", LinearLayout.class);
  }

  /**
   * Nulls the stored target before clearing anything, so a second call fails fast with
   * IllegalStateException instead of dereferencing the already-nulled view references below.
   */
  @Override
  public void unbind() {
    NewCommodityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the layout's views be reclaimed even if the activity object
    // outlives them.
    target.mEtDescription = null;
    target.mRvIamge = null;
    target.mTvAddImage = null;
    target.mTvAddVideo = null;
    target.mSpFirstClassification = null;
    target.mTvFirstClassification = null;
    target.mIvFirstClassification = null;
    target.mRlFirstClassification = null;
    target.mSpSecondaryClassification = null;
    target.mTvSecondaryClassification = null;
    target.mIvSecondaryClassification = null;
    target.mRlSecondaryClassification = null;
    target.mEtProductName = null;
    target.mEtNumberOfCases = null;
    target.mEtSellingPrice = null;
    target.mEtWeight = null;
    target.mIvWeight = null;
    target.mEtFreightTemplate = null;
    target.mIvFreightTemplate = null;
    target.mEtWhetherToSupportSample = null;
    target.mIvWhetherToSupportSample = null;
    target.mIvPicture = null;
    target.mIvDelete = null;
    target.mLlVideo = null;

    // Listeners are removed through the private references because the activity fields that point
    // to the same views were nulled just above. After this, no detached view refers back to the
    // activity through an anonymous listener.
    tvAddImageView.setOnClickListener(null);
    tvAddImageView = null;
    tvAddVideoView.setOnClickListener(null);
    tvAddVideoView = null;
    tvFirstClassificationView.setOnClickListener(null);
    tvFirstClassificationView = null;
    ivFirstClassificationView.setOnClickListener(null);
    ivFirstClassificationView = null;
    tvSecondaryClassificationView.setOnClickListener(null);
    tvSecondaryClassificationView = null;
    ivSecondaryClassificationView.setOnClickListener(null);
    ivSecondaryClassificationView = null;
    etWeightView.setOnClickListener(null);
    etWeightView = null;
    ivWeightView.setOnClickListener(null);
    ivWeightView = null;
    etFreightTemplateView.setOnClickListener(null);
    etFreightTemplateView = null;
    ivFreightTemplateView.setOnClickListener(null);
    ivFreightTemplateView = null;
    etWhetherToSupportSampleView.setOnClickListener(null);
    etWhetherToSupportSampleView = null;
    ivWhetherToSupportSampleView.setOnClickListener(null);
    ivWhetherToSupportSampleView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
