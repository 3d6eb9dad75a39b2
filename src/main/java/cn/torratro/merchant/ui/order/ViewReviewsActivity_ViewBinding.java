/*
 * Binds the views of ViewReviewsActivity and later releases them. The constructors find each
 * required view under a source view, which is the window's decor view by default, and assign it to
 * the activity's fields. unbind sets those fields back to null. It may run only once, because a
 * second call finds the target already cleared and throws.
 */
package cn.torratro.merchant.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

import com.willy.ratingbar.ScaleRatingBar;

public class ViewReviewsActivity_ViewBinding implements Unbinder {
    private ViewReviewsActivity target;

    public ViewReviewsActivity_ViewBinding(ViewReviewsActivity target) {
        // Searching the whole decor view only works once the activity's layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    public ViewReviewsActivity_ViewBinding(ViewReviewsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and names the
        // quoted field in the message.
        target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
        target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
        target.mTvImageGood = Utils.findRequiredViewAsType(source, R.id.tv_image_good, "field 'mTvImageGood'", ImageView.class);
        target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
        target.mRatingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'mRatingbar'", ScaleRatingBar.class);
        target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
        target.mTvReviews = Utils.findRequiredViewAsType(source, R.id.tv_reviews, "field 'mTvReviews'", TextView.class);
    }

    @Override
    public void unbind() {
        ViewReviewsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated unbind hits the check above.
        this.target = null;

        target.mTvOrderNumber = null;
        target.mTvOrderTime = null;
        target.mTvImageGood = null;
        target.mTvGoodsName = null;
        target.mRatingbar = null;
        target.recyview = null;
        target.mTvReviews = null;
    }
}
