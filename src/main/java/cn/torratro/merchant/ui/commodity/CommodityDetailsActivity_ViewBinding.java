/*
 * Looks up every view the commodity details screen needs under a root view, stores each in a field
 * of the target activity, and routes clicks on six of them (back, share, image close, play, shop
 * details, send) to the activity's single onClick method. The six clicked views are also kept in
 * fields here, because unbind needs them to detach the listeners after the activity's own fields
 * are nulled. Binding happens once in the constructor. Unbind reverses it and may run only once,
 * since a second call finds the target cleared and throws.
 */
package cn.torratro.merchant.ui.commodity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

import com.android.library.YLCircleImageView;
import com.library.widget.BGButton;
import com.library.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.ratingbar.ScaleRatingBar;

public class CommodityDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the activity; unbind sets it to null, which is how a repeated
     * unbind is detected.
     */
    private CommodityDetailsActivity target;

    /**
     * These views get click listeners. They are kept apart from the activity's fields so unbind
     * can still clear their listeners after those fields become null.
     */
    private View backClickTarget;
    private View shareClickTarget;
    private View imageCloseClickTarget;
    private View playClickTarget;
    private View shopDetailsClickTarget;
    private View sendClickTarget;

    /**
     * Uses the activity window's decor view as the search root, so every id must exist somewhere
     * in the activity's whole view tree.
     */
    public CommodityDetailsActivity_ViewBinding(CommodityDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is missing or the view has the wrong type, and the quoted text
     * names the field or method in that error. Lookups run in order, so one failure leaves the
     * earlier fields already set.
     */
    public CommodityDetailsActivity_ViewBinding(final CommodityDetailsActivity target, View source) {
        this.target = target;

        target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", YLCircleImageView.class);
        // Clickable views are found as a plain View first, so the same reference can be cast into
        // the field, stored for unbind and given the listener.
        View view = Utils.findRequiredView(source, R.id.ib_back, "field 'mIbBack' and method 'onClick'");
        target.mIbBack = Utils.castView(view, R.id.ib_back, "field 'mIbBack'", ImageButton.class);
        backClickTarget = view;
        // The debouncing listener drops any click on a debounced view that arrives before the main
        // thread runs the re-enable step posted by the previous click. A fast double tap on back
        // therefore calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners pass the clicked view itself, so onClick must tell them apart
                // by view id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onClick'");
        target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageButton.class);
        shareClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only views get no listener and need no stored reference here.
        target.mTvStartingBatch = Utils.findRequiredViewAsType(source, R.id.tv_starting_batch, "field 'mTvStartingBatch'", TextView.class);
        target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mTvWeight'", TextView.class);
        target.mTvBoxGauge = Utils.findRequiredViewAsType(source, R.id.tv_box_gauge, "field 'mTvBoxGauge'", TextView.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
        target.mTvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'mTvMerchantName'", TextView.class);
        target.mTvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'mTvCountry'", TextView.class);
        target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
        target.mTvVerified = Utils.findRequiredViewAsType(source, R.id.tv_verified, "field 'mTvVerified'", TextView.class);
        target.mTvShopDetails = Utils.findRequiredViewAsType(source, R.id.tv_shop_details, "field 'mTvShopDetails'", TextView.class);
        target.mRvIamgeDetail = Utils.findRequiredViewAsType(source, R.id.rv_iamge_detail, "field 'mRvIamgeDetail'", RecyclerView.class);
        target.mTvCommentQuantity = Utils.findRequiredViewAsType(source, R.id.tv_comment_quantity, "field 'mTvCommentQuantity'", TextView.class);
        target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'", RecyclerView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mRatingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'mRatingbar'", ScaleRatingBar.class);
        target.mTvProductDetails = Utils.findRequiredViewAsType(source, R.id.tv_product_details, "field 'mTvProductDetails'", TextView.class);
        target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
        target.ll_comment_body = Utils.findRequiredViewAsType(source, R.id.ll_comment_body, "field 'll_comment_body'", LinearLayout.class);
        target.et_input_comment = Utils.findRequiredViewAsType(source, R.id.et_input_comment, "field 'et_input_comment'", EditText.class);
        view = Utils.findRequiredView(source, R.id.image_close, "field 'image_close' and method 'onClick'");
        target.image_close = Utils.castView(view, R.id.image_close, "field 'image_close'", ImageView.class);
        imageCloseClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onClick'");
        target.mIvPlay = Utils.castView(view, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
        playClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shop_details, "field 'mLlShopDetails' and method 'onClick'");
        target.mLlShopDetails = Utils.castView(view, R.id.ll_shop_details, "field 'mLlShopDetails'", LinearLayout.class);
        shopDetailsClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This field keeps the plain View type, so no type check is made for it.
        target.mViewComment = Utils.findRequiredView(source, R.id.view_comment, "field 'mViewComment'");
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onClick'");
        target.mBtnSend = Utils.castView(view, R.id.btn_send, "field 'mBtnSend'", BGButton.class);
        sendClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CommodityDetailsActivity target = this.target;
        // A second unbind throws here rather than touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the guard above still trips later even if a step below
        // fails.
        this.target = null;

        // Nulling the fields drops the activity's references into the view tree, so the views can
        // be collected once the screen is gone.
        target.mIvPicture = null;
        target.mIbBack = null;
        target.mIvShare = null;
        target.mTvStartingBatch = null;
        target.mTvWeight = null;
        target.mTvBoxGauge = null;
        target.mIvAvatar = null;
        target.mTvMerchantName = null;
        target.mTvCountry = null;
        target.mTvArea = null;
        target.mTvVerified = null;
        target.mTvShopDetails = null;
        target.mRvIamgeDetail = null;
        target.mTvCommentQuantity = null;
        target.mRvComment = null;
        target.mTvPrice = null;
        target.mRatingbar = null;
        target.mTvProductDetails = null;
        target.ll_comment = null;
        target.ll_comment_body = null;
        target.et_input_comment = null;
        target.image_close = null;
        target.mIvPlay = null;
        target.mLlShopDetails = null;
        target.mViewComment = null;
        target.mBtnSend = null;
        target.mRefreshLayout = null;

        // Listeners are removed through the stored views, not the activity fields, because those
        // fields were just set to null. Each stored view is then released too.
        backClickTarget.setOnClickListener(null);
        backClickTarget = null;
        shareClickTarget.setOnClickListener(null);
        shareClickTarget = null;
        imageCloseClickTarget.setOnClickListener(null);
        imageCloseClickTarget = null;
        playClickTarget.setOnClickListener(null);
        playClickTarget = null;
        shopDetailsClickTarget.setOnClickListener(null);
        shopDetailsClickTarget = null;
        sendClickTarget.setOnClickListener(null);
        sendClickTarget = null;
    }
}
