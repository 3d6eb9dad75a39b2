/*
 * Shows the review for one order. open() puts the order id into a Bundle, onGetBundle reads it
 * back, and init sets the title and then requests the review detail. A successful response fills
 * the bound views with the order number, the order time, the first ordered item, the score, the
 * review text and a three-column grid of review pictures. If the order number and the content are
 * both empty, the empty status view is shown instead. On failure the code and message go to
 * showStatusMsg, with LoginActivity passed along.
 */
package cn.torratro.merchant.ui.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.ui.auths.LoginActivity;
import cn.torratro.merchant.ui.commodity.adapter.CommodityDetailsImageAdapter;

import com.library.activity.BaseActivity;
import com.library.dto.OrderEvaluateDetailDto;
import com.library.http.CallBack;
import com.library.utils.glide.GlideUtil;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

//查看订单评价
public class ViewReviewsActivity extends BaseActivity {
    private String orderId;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;//订单号
    @BindView(R.id.tv_order_time)
    TextView mTvOrderTime;//时间
    @BindView(R.id.tv_image_good)
    ImageView mTvImageGood;//图片
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;//商品名称
    @BindView(R.id.ratingbar)
    ScaleRatingBar mRatingbar;
    @BindView(R.id.recyview)
    RecyclerView recyview;//评论图片

    @BindView(R.id.tv_reviews)
    TextView mTvReviews;//评论的内容
    private CommodityDetailsImageAdapter imageAdapter;

    public static void open(BaseActivity baseActivity, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        baseActivity.startActivity(bundle, ViewReviewsActivity.class);
    }


    @Override
    protected void onGetBundle(Bundle bundle) {
        // A missing key gives "" instead of null, so the request is always built with a string id.
        orderId = bundle.getString("orderId", "");
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.order_evaluation));
        orderEvaluateDetail();
    }

    private void orderEvaluateDetail() {
        showLoading();
        // Both callbacks dismiss the loading indicator shown just before the request, so it never
        // stays up after a reply.
        Api.SHOP_STORE_API.orderEvaluateDetail(orderId).enqueue(new CallBack<OrderEvaluateDetailDto>() {
            @Override
            public void success(OrderEvaluateDetailDto response) {
                dismissLoading();
                // The review is treated as absent only when both fields are empty; if either one
                // has text, the page is filled.
                if (TextUtils.isEmpty(response.getOrderSn()) && TextUtils.isEmpty(response.getContent())) {
                    showDataEmptyView();
                } else {
                    mTvOrderNumber.setText("订单号:" + response.getOrderSn());//订单号
                    mTvOrderTime.setText("下单时间:" + response.getCreateTime());//订单时间
                    List<OrderEvaluateDetailDto.OrderGoodsBean> orderGoodsList = response.getOrderGoods();
                    // Only the first ordered item is shown. With an empty list, the image and name
                    // keep whatever the layout gives them.
                    if (orderGoodsList.size() > 0) {
                        GlideUtil.loadPicture(orderGoodsList.get(0).getGoodsImage(), mTvImageGood);//商品图片
                        mTvGoodsName.setText(orderGoodsList.get(0).getGoodsName());//商品名称
                    }
//                    评分
                    mRatingbar.setRating(response.getGevalScores());
//                    评论内容
                    mTvReviews.setText(response.getContent());
//                    评论图片，以逗号分隔
                    String gevalImage = response.getGevalImage();
                    List<String> list = new ArrayList<>();
                    // Example: "a.jpg,b.jpg" becomes two grid entries, "a.jpg" alone becomes one,
                    // and null or "" leaves the list empty so the grid shows nothing.
                    if (TextUtils.isEmpty(gevalImage)) {
                        // A review without pictures shows none.
                    } else if (gevalImage.indexOf(",") != -1) {
                        String[] split = response.getGevalImage().split(",");
                        for (int i = 0; i < split.length; i++) {
                            list.add(split[i]);
                        }
                    } else {
                        list.add(gevalImage);
                    }

                    // Each successful load builds a new adapter and layout manager, replacing any
                    // grid set up by an earlier load.
                    imageAdapter = new CommodityDetailsImageAdapter(list);
                    recyview.setLayoutManager(new GridLayoutManager(mContext, 3));
                    recyview.setAdapter(imageAdapter);

                }
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }


    @Override
    protected boolean isUseStatusView() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_view_reviews;
    }
}
