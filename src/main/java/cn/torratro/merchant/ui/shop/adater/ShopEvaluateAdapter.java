/*
 * Binds shop reviews into rows with the reviewer's avatar, name, time, star rating and text, plus
 * an optional grid of review photos built from a comma-separated image string; tapping a photo
 * opens it in BigImageShowActivity.
 */
package cn.torratro.merchant.ui.shop.adater;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torratro.merchant.R;
import cn.torratro.merchant.dot.ShopEvaluateDto;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.activity.BigImageShowActivity;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

public class ShopEvaluateAdapter extends BaseQuickAdapter<ShopEvaluateDto, BaseViewHolder> {

    public ShopEvaluateAdapter(List<ShopEvaluateDto> data) {
        super(R.layout.item_shop_evaluate_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopEvaluateDto item) {
        RecyclerView recyclerView = helper.getView(R.id.rv_pic_list);
        // TextUtils.isEmpty treats null and "" alike, so both hide the grid; rows are reused, so
        // visibility is set on both branches.
        if (!TextUtils.isEmpty(item.getGevalImage())) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            // A value such as "a.jpg,b.jpg" yields two entries in a three-column grid; a new
            // layout manager and inner adapter are created on every bind.
            String[] pics = item.getGevalImage().split(",");
            List<String> imgList = new ArrayList<>();
            for (String pic : pics) {
                imgList.add(pic);
            }
            // Keeps the nested photo grid from taking focus inside the row.
            recyclerView.setFocusable(false);
            recyclerView.setFocusableInTouchMode(false);
            ShopEvaluateContentItemAdapter shopEvaluateContentItemAdapter = new ShopEvaluateContentItemAdapter(imgList);
            recyclerView.setAdapter(shopEvaluateContentItemAdapter);
            // The click position indexes imgList, the same list handed to the inner adapter, so
            // the tapped picture's URL is the one opened.
            shopEvaluateContentItemAdapter.setOnItemClickListener((adapter, view, position) -> BigImageShowActivity.start(mContext, imgList.get(position)));
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        CircleImageView head = helper.getView(R.id.cir_head_portrait);
        GlideUtil.loadPicture(item.getMemberAvatar(), head);
        // Appending "" turns the value into a String for setText; a null name or time shows as the
        // text "null".
        helper.setText(R.id.tv_name, item.getMemberName() + "");
        helper.setText(R.id.tv_time, item.getCreateTime() + "");
        ScaleRatingBar ratingBar = helper.getView(R.id.ratingbar);
        ratingBar.setRating(item.getGevalScores());
        helper.setText(R.id.tv_content, item.getContent() + "");
    }
}
