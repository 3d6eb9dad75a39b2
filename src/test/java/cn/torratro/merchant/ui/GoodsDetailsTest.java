/*
 * Checks the goods details screen and the store page against backend data. The first test saves
 * goods 101 with two pictures and a video URL, likes and unlikes a comment, replies to another,
 * and follows the play, share and store links. The second opens the store page directly and
 * filters its reviews to those with pictures. Like state is checked both on the server through
 * getShopGoods4Id and in the icon's background resource, so the two must agree.
 */
package cn.torratro.merchant.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.torratro.merchant.AppTest;
import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.ui.commodity.CommodityDetailsActivity;
import cn.torratro.merchant.ui.commodity.ShareActivity;
import cn.torratro.merchant.ui.shop.ShopBobyFragment;
import cn.torratro.merchant.ui.shop.ShopDetailsActivity;
import cn.torratro.merchant.ui.shop.ShopEvaluateFragment;
import cn.torratro.merchant.ui.video.PlayVideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GoodsDetailsTest extends AppTest {

    /**
     * Works for whole activities through getDecorView as well as for list rows.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void detailsCommentsLikesRepliesVideoShareAndStorePage() throws Exception {
        openMain("13800000001");
        // The values read back later are the two picture paths (rv_iamge_detail shows 2), the
        // video URL sent to PlayVideoActivity, the title 纯棉T恤 and the price 35.00, which appears
        // as ￥ 35.00.
        Api.GOODS_API.saveStoreGoods("百分百纯棉", "/files/a.png,/files/b.png", "http://127.0.0.1:8080/files/v.mp4", "1", "服装", "11", "男装",
                "10", "40.00", "0.2", "0.001", "", "", "1", "纯棉T恤", "35.00", "101").execute();
        CommodityDetailsActivity details = Robolectric.buildActivity(CommodityDetailsActivity.class, new Intent().putExtra("id", "101")).setup().get();
        RecyclerView comments = details.findViewById(R.id.rv_comment);
        // Both comments must be bound before rows 0 and 1 are used below.
        await(() -> comments.getAdapter().getItemCount() == 2);
        assertEquals("￥ 35.00", text(details.getWindow().getDecorView(), R.id.tv_price));
        assertEquals(2, ((RecyclerView) details.findViewById(R.id.rv_iamge_detail)).getAdapter().getItemCount());

        // The same button toggles: the first tap sets praiseFlag to 1 and the d_dianzan_s icon,
        // and the second sets the flag back to 0.
        row(comments, 0).findViewById(R.id.iv_like).performClick();
        await(() -> fetch(Api.GOODS_API.getShopGoods4Id(101)).getShopGoodsEvaluates().get(0).getPraiseFlag() == 1);
        await(() -> shadowOf(row(comments, 0).findViewById(R.id.iv_like).getBackground()).getCreatedFromResId() == R.mipmap.d_dianzan_s);
        row(comments, 0).findViewById(R.id.iv_like).performClick();
        await(() -> fetch(Api.GOODS_API.getShopGoods4Id(101)).getShopGoodsEvaluates().get(0).getPraiseFlag() == 0);

        // ll_reply aims the reply typed into et_input_comment at comment 1; the reply is shown
        // prefixed with the store name and a colon.
        row(comments, 1).findViewById(R.id.ll_reply).performClick();
        type(details, R.id.et_input_comment, "感谢反馈，可换大一码");
        click(details, R.id.btn_send);
        await(() -> ((LinearLayout) row(comments, 1).findViewById(R.id.linear_reply_comment)).getChildCount() == 1);
        assertEquals("张记服装店:感谢反馈，可换大一码", text(row(comments, 1), R.id.tv_reply_comment));

        click(details, R.id.iv_play);
        Intent video = shadowOf(details).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8080/files/v.mp4", video.getStringExtra("url"));
        // Building the player from the captured intent checks that it starts with that url extra.
        Robolectric.buildActivity(PlayVideoActivity.class, video).setup();

        click(details, R.id.iv_share);
        ShareActivity share = next(details, ShareActivity.class);
        assertEquals("纯棉T恤", text(share.getWindow().getDecorView(), R.id.tv_title));

        click(details, R.id.ll_shop_details);
        ShopDetailsActivity store = next(details, ShopDetailsActivity.class);
        // The store id passed on is the one the loaded goods carries.
        assertEquals("10001", store.getIntent().getStringExtra("storeId"));
        await(() -> "张记服装店".equals(text(store.getWindow().getDecorView(), R.id.tv_shop_name)));
    }

    @Test
    public void storePageHeaderGoodsAndReviewsWithPictures() throws Exception {
        openMain("13800000001");
        // No storeId extra is given, yet the page is still expected to show 张记服装店.
        ShopDetailsActivity store = Robolectric.buildActivity(ShopDetailsActivity.class).setup().get();
        await(() -> "张记服装店".equals(text(store.getWindow().getDecorView(), R.id.tv_shop_name)));
        RecyclerView goodsList = page(store, ShopBobyFragment.class).findViewById(R.id.rv_main);
        View reviews = page(store, ShopEvaluateFragment.class);
        RecyclerView reviewList = reviews.findViewById(R.id.rv_main);
        await(() -> goodsList.getAdapter().getItemCount() == 1);
        await(() -> reviewList.getAdapter().getItemCount() == 2);
        // Filtering by pictures cuts the two reviews to one, 尺码偏小.
        reviews.findViewById(R.id.rb_are_pictures).performClick();
        await(() -> reviewList.getAdapter().getItemCount() == 1);
        assertEquals("尺码偏小", text(row(reviewList, 0), R.id.tv_content));
    }
}
