/*
 * Shows one goods item's details screen. The caller passes a goods id in the launch bundle; init
 * builds the image grid and the comment list, then getShopGoods4Id fetches the goods, its store
 * and its evaluations and fills the views from that response. The image and comment lists are
 * created once and changed in place, because their adapters keep those same list objects. Liking,
 * unliking and replying to a comment each post to the server and, on success, call getShopGoods4Id
 * again, so the screen is redrawn from fresh data. Replying needs an order of taps: the comment's
 * reply area sets replyid and opens the input bar, then the send button posts the typed text
 * against that id.
 */
package cn.torratro.merchant.ui.commodity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.dot.ShopGoods4IdDto;
import cn.torratro.merchant.im.common.utils.ToastUtils;
import cn.torratro.merchant.ui.auths.LoginActivity;
import cn.torratro.merchant.ui.commodity.adapter.CommodityDetailsCommentAdapter;
import cn.torratro.merchant.ui.commodity.adapter.CommodityDetailsImageAdapter;
import cn.torratro.merchant.ui.shop.ShopDetailsActivity;
import cn.torratro.merchant.ui.video.PlayVideoActivity;

import com.android.library.YLCircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.activity.BaseActivity;
import com.library.activity.BaseFullScreenActivity;
import com.library.activity.BigImageShowActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.StatusBarUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.BGButton;
import com.library.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.smarx.notchlib.INotchScreen;
import com.smarx.notchlib.NotchScreenManager;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

public class CommodityDetailsActivity extends BaseFullScreenActivity {


    /**
     * Banner image URLs from the last load; the grid adapter and the full-size viewer both read
     * this same list object.
     */
    private ArrayList<String> detailsImageList;
    private CommodityDetailsImageAdapter imageAdapter;
    private CommodityDetailsCommentAdapter commentAdapter;
    /**
     * commentListAll holds every evaluation from the last response; commentList is the list the
     * comment adapter was built on and is refilled from commentListAll by setCommentList, so
     * neither may be reassigned.
     */
    private List<ShopGoods4IdDto.ShopGoodsEvaluatesBean> commentList, commentListAll;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    //商品详情--图片
    @BindView(R.id.rv_iamge_detail)
    RecyclerView mRvIamgeDetail;

    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;//头像
    @BindView(R.id.tv_merchant_name)
    TextView mTvMerchantName;//商家名称
    @BindView(R.id.ratingbar)
    ScaleRatingBar mRatingbar;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.tv_verified)
    TextView mTvVerified;//是否认证


    @BindView(R.id.tv_product_details)
    TextView mTvProductDetails;
    @BindView(R.id.tv_price)
    TextView mTvPrice;//价格
    @BindView(R.id.tv_starting_batch)
    TextView mTvStartingBatch;//起订量
    @BindView(R.id.tv_weight)
    TextView mTvWeight;//重量
    @BindView(R.id.tv_box_gauge)
    TextView mTvBoxGauge;//箱规
    @BindView(R.id.tv_shop_details)
    TextView mTvShopDetails;//商店信息

    @BindView(R.id.iv_picture)
    YLCircleImageView mIvPicture;
    @BindView(R.id.iv_play)
    ImageView mIvPlay;

    //评论
    @BindView(R.id.tv_comment_quantity)
    TextView mTvCommentQuantity;
    @BindView(R.id.rv_comment)
    RecyclerView mRvComment;
    @BindView(R.id.view_comment)
    View mViewComment;

    //输入框
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.ll_comment_body)
    LinearLayout ll_comment_body;
    @BindView(R.id.image_close)
    ImageView image_close;

    /**
     * Goods id from the launch bundle; getShopGoods4Id parses it with Long.parseLong, so it must
     * be a decimal number, and the empty default makes that call throw NumberFormatException.
     */
    private String id;


    /**
     * Values copied from the goods in the last successful response; they start empty, so sharing
     * before a load passes an empty title.
     */
    private String goodsId = "",videoUrl = "", goodsImage = "",goodsTitle = "",goodsStorePrice = "",currencySign = "",startSale = "";
    private String isFavorites = "0";//是否收藏
    private String isPraise = "0";//是否点赞
    private int showCommentNum = 2;//显示评论数量

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Reads the key that every open overload writes; a missing key yields an empty string.
        id = bundle.getString("id", "");
    }

    /**
     * Launches from any Activity with an explicit Intent and applies the slide-left transition;
     * the other two overloads hand the same bundle to their base class's startActivity helper
     * instead.
     */
    public static void open(Activity activity, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        Intent intent = new Intent(activity, CommodityDetailsActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public static void open(BaseActivity activity, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        activity.startActivity(bundle, CommodityDetailsActivity.class);
    }

    public static void open(BaseFullScreenActivity baseActivity, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        baseActivity.startActivity(bundle, CommodityDetailsActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_commodity_details;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Converts the status bar height from pixels to dp (pixels divided by density) minus half
        // a dp; e.g. 72 px at density 3 gives 23.5, so the pull header is inset by 23.5 and made
        // 73.5 tall, keeping it below the transparent status bar set further down.
        float height = StatusBarUtil.getStatusBarHeight(this) / Resources.getSystem().getDisplayMetrics().density - 0.5f;
        mRefreshLayout.setHeaderInsetStart(height);
        mRefreshLayout.setHeaderHeight(50 + height);

        //刘海屏设置
        NotchScreenManager.getInstance().getNotchInfo(this, new INotchScreen.NotchScreenCallback() {
            @Override
            public void onResult(INotchScreen.NotchScreenInfo notchScreenInfo) {
                // The callback only logs whether a notch exists and its rectangles; no layout
                // depends on it.
                Log.i("TAG", "Is this screen notch? " + notchScreenInfo.hasNotch);
                if (notchScreenInfo.hasNotch) {
                    for (Rect rect : notchScreenInfo.notchRects) {
                        Log.i("TAG", "notch screen Rect =  " + rect.toShortString());
                    }
                }
            }
        });
        // Lets content draw into the cutout area; together with the transparent status bar this is
        // why the refresh header is inset above.
        NotchScreenManager.getInstance().setDisplayInNotch(this);

        StatusBarUtil.setStatusBar(this, Color.TRANSPARENT);


        detailsImageList = new ArrayList<>();
        commentListAll = new ArrayList<>();
        commentList = new ArrayList<>();


        //轮播图
        imageAdapter = new CommodityDetailsImageAdapter(detailsImageList);
        // Three-column grid; tapping an image opens the full-size viewer at that index over the
        // same URL list.
        mRvIamgeDetail.setLayoutManager(new GridLayoutManager(mContext,3));
        mRvIamgeDetail.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BigImageShowActivity.start(mContext, detailsImageList, position);
            }
        });
        //评论
        //评论内容列表
        commentAdapter = new CommodityDetailsCommentAdapter(commentList);
        mRvComment.setLayoutManager(new LinearLayoutManager(mContext));
        mRvComment.setAdapter(commentAdapter);
        // Child clicks in a comment row: the reply area stores the comment id for btn_send and
        // shows the input bar; the like icon branches on praiseFlag, where 0 posts a like and any
        // other value removes it.
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_reply:
                    replyid = commentList.get(position).getId() + "";
                    ll_comment_body.setVisibility(View.VISIBLE);
                    ll_comment.setVisibility(View.VISIBLE);
                    break;
                case R.id.iv_like:
                    if (commentList.get(position).getPraiseFlag() == 0){
                        praiseSzve(commentList.get(position).getId() + "");
                    }else{
                        unpraiseSzve(commentList.get(position).getId() + "");
                    }
                    break;
            }
        });

        // First load; every later refresh after a like, unlike or reply goes through this same
        // call.
        getShopGoods4Id();
    }

    /**
     * Removes the like from the given comment, then reloads the whole page so praiseFlag comes
     * from the server instead of being patched in the local list.
     */
    private void unpraiseSzve(String id) {
        showLoading();
        Api.SHOP_DOCUMENT_API.deletePraiseGoods("3", id).enqueue(new CallBack<String>() {
            @Override
            public void success(String response) {
                dismissLoading();
                getShopGoods4Id();
            }

            @Override
            public void fail(int status, String message) {
                dismissLoading();
                showStatusMsg(status, message, LoginActivity.class);
            }
        });
    }

    /**
     * Mirror of unpraiseSzve that adds a like, followed by the same full reload.
     */
    private void praiseSzve(String id) {
        showLoading();
        Api.SHOP_DOCUMENT_API.praiseSzve("3", id).enqueue(new CallBack<String>() {
            @Override
            public void success(String response) {
                dismissLoading();
                getShopGoods4Id();
            }

            @Override
            public void fail(int status, String message) {
                dismissLoading();
                showStatusMsg(status, message, LoginActivity.class);
            }
        });
    }

    /**
     * Store id from the last load, passed to ShopDetailsActivity; it stays null until a load
     * succeeds.
     */
    private String shopId;

    /**
     * Fetches the goods by id and, on success, fills price, minimum order, store header, rating,
     * description, weight, box gauge and store summary, then the banner grid, the cover image and
     * the comments; on failure it only hides loading, reports the status and ends the refresh.
     */
    private void getShopGoods4Id() {
        showLoading();
        Api.GOODS_API.getShopGoods4Id(Long.parseLong(id)).enqueue(new CallBack<ShopGoods4IdDto>() {
            @Override
            public void success(ShopGoods4IdDto response) {
                dismissLoading();
                ShopGoods4IdDto.ShopGoodsBean shopGoods = response.getShopGoods();
                List<ShopGoods4IdDto.ShopGoodsEvaluatesBean> shopGoodsEvaluates = response.getShopGoodsEvaluates();
                ShopGoods4IdDto.ShopStoreBean shopStore = response.getShopStore();
                shopId = shopStore.getStoreId() + "";

                goodsId = shopGoods.getId() + "";
                videoUrl = shopGoods.getGoodsVedio();
                goodsImage = shopGoods.getGoodsImage();
                goodsTitle = shopGoods.getGoodsName();
                goodsStorePrice = shopGoods.getGoodsStorePrice() + "";
                currencySign = shopGoods.getCurrencySign();
                startSale = shopGoods.getStartSale() + "";

                //商品信息
                mTvPrice.setText(currencySign + " " + goodsStorePrice);
                mTvStartingBatch.setText(startSale+ "");
                GlideUtil.loadPicture(shopGoods.getStoreLogo(), mIvAvatar);
                mTvMerchantName.setText(shopGoods.getStoreName());
                mRatingbar.setRating(shopStore.getStars());
                mTvProductDetails.setText(shopGoods.getMobileBody());

                isFavorites = shopGoods.getIsFavorites();
                isPraise = shopGoods.getIsPraise();

                mTvWeight.setText(shopGoods.getWeight() + "kg");
                mTvBoxGauge.setText(shopGoods.getVolume() + "件/m³");
                // The 100 and 300 in the template are placeholders replaced by the store's join
                // days and goods count; e.g. join days "45" and 12 goods put 45 and 12 where 100
                // and 300 stood.
                String shopDetails = "加入StockBay已经100天了，期间发布过300件商品";
                shopDetails = shopDetails.replace("100", shopStore.getJoinDates());
                shopDetails = shopDetails.replace("300", shopStore.getGoodsCount() + "");
                mTvShopDetails.setText(shopDetails);//商店介绍

                //商品图片列表
                if (!TextUtils.isEmpty(shopGoods.getGoodsBanner())) {
                    // A comma-separated banner string such as "a.jpg,b.jpg" becomes two entries;
                    // the list is cleared only inside this branch, so an empty banner leaves the
                    // previous images in place.
                    String[] banners = shopGoods.getGoodsBanner().split(",");
                    detailsImageList.clear();
                    for (String img :
                            banners) {
                        detailsImageList.add(img);
                    }
                }
                imageAdapter.notifyDataSetChanged();

                //视频或者图片
                if (TextUtils.isEmpty(videoUrl)) {
                    // Without a video, the cover shows the first banner image (or an empty path
                    // when there is none) and the play button is hidden; with a video, the cover
                    // is a frame taken from it and the play button later opens PlayVideoActivity
                    // with the same URL.
                    GlideUtil.loadPicture(detailsImageList.size() > 0 ? detailsImageList.get(0) : "", mIvPicture);
                    mIvPlay.setVisibility(View.GONE);
                } else {
                    mIvPlay.setVisibility(View.VISIBLE);
                    GlideUtil.loadVideoScreenshot(videoUrl, mIvPicture, 1);
                }

                commentListAll.clear();
                // Replaces the whole evaluation set before rebuilding the visible list.
                commentListAll.addAll(shopGoodsEvaluates);
                setCommentList(showCommentNum);
            }

            @Override
            public void fail(int status, String message) {
                dismissLoading();
                showStatusMsg(status, message, LoginActivity.class);
                mRefreshLayout.finishRefresh();
            }
        });
    }

    private void setCommentList(int num) {
        // The count text puts the total into a parenthesised template, e.g. 5 evaluations show
        // （5）; then each evaluation is copied into the adapter's list before the adapter is told
        // to redraw.
        mTvCommentQuantity.setText("（99）".replace("99", commentListAll.size() + ""));
        commentList.clear();
        for (int i = 0; i < commentListAll.size(); i++) {
            commentList.add(commentListAll.get(i));
        }
        commentAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_share, R.id.iv_play, R.id.ll_shop_details, R.id.btn_send, R.id.image_close, R.id.ib_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.iv_share:
                //分享
                startActivity(new Intent(this, ShareActivity.class).putExtra("title", goodsTitle));
                break;
            case R.id.iv_play:
                startActivity(new Intent(this, PlayVideoActivity.class).putExtra("url", videoUrl));
                break;
            case R.id.ll_shop_details:
                //商店详情
                startActivity(new Intent(mContext, ShopDetailsActivity.class).putExtra("storeId", shopId));
                break;
            case R.id.btn_send:
                // Sending requires non-empty text and posts it as a reply to the comment whose
                // reply area was tapped last.
                String comment = et_input_comment.getText().toString();
                if (TextUtils.isEmpty(comment)) {
                    ToastUtils.showSuccessToast("请输入评论内容");
                    return;
                }
                storeReplyEvals(comment);
                break;
            case R.id.image_close:
                // Closing hides both input layouts and discards the typed text; replyid keeps its
                // last value.
                ll_comment_body.setVisibility(View.GONE);
                ll_comment.setVisibility(View.GONE);
                et_input_comment.setText("");
                break;
        }
    }

    /**
     * Id of the comment being answered, set by the reply click in the comment list; null until a
     * reply area has been tapped.
     */
    private String replyid;

    /**
     * Posts the reply text for replyid; on success reloads the page, then clears the input and
     * hides the bar so the next reply starts empty.
     */
    private void storeReplyEvals(String comment) {
        showLoading();
        Api.GOODS_API.storeReplyEvals(comment, replyid).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto response) {
                dismissLoading();
                getShopGoods4Id();
                et_input_comment.setText("");
                ll_comment_body.setVisibility(View.GONE);
                ll_comment.setVisibility(View.GONE);
            }

            @Override
            public void fail(int status, String message) {
                dismissLoading();
                showStatusMsg(status, message, LoginActivity.class);
            }
        });
    }

    @BindView(R.id.ib_back)
    ImageButton mIbBack;
    @BindView(R.id.iv_share)
    ImageButton mIvShare;
    @BindView(R.id.tv_country)
    TextView mTvCountry;
    @BindView(R.id.btn_send)
    BGButton mBtnSend;
    /**
     * Input read by btn_send and cleared after a successful send or on close.
     */
    @BindView(R.id.et_input_comment)
    EditText et_input_comment;
    @BindView(R.id.ll_shop_details)
    LinearLayout mLlShopDetails;
}
