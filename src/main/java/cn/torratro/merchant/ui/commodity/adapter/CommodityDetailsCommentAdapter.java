/*
 * Binds each product review to a row: the avatar goes through GlideUtil, the name, time and text
 * are set as strings, a like icon reflects the praise flag, and a store reply is shown when
 * present. Taps on the reply area and the like icon go to the adapter's child-click listener with
 * the row's position.
 */
package cn.torratro.merchant.ui.commodity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torratro.merchant.R;
import cn.torratro.merchant.dot.ShopGoods4IdDto;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.utils.glide.GlideUtil;

import java.util.List;

public class CommodityDetailsCommentAdapter extends BaseQuickAdapter<ShopGoods4IdDto.ShopGoodsEvaluatesBean, BaseViewHolder> {

    public CommodityDetailsCommentAdapter(List<ShopGoods4IdDto.ShopGoodsEvaluatesBean> list) {
        super(R.layout.item_commodity_details_comment, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoods4IdDto.ShopGoodsEvaluatesBean item) {
        // Registered on every bind, so whichever item a recycled row now shows, its clicks report
        // that item's position.
        helper.addOnClickListener(R.id.ll_reply);
        helper.addOnClickListener(R.id.iv_like);

        ImageView view = helper.getView(R.id.iv_avatar);
        GlideUtil.loadPicture(item.getMemberAvatar(), view);
        helper.setText(R.id.tv_user_name, item.getMemberName());
        helper.setText(R.id.tv_tiem, item.getCreateTime());
        helper.setText(R.id.tv_comment, item.getContent());


        helper.addOnClickListener(R.id.iv_like);

        if (item.getStoreReplyEvals() != null) {
            helper.getView(R.id.linear_reply_comment).setVisibility(View.VISIBLE);
            LinearLayout layout= helper.getView(R.id.linear_reply_comment);
            // Recycled rows can still hold the reply view from the item they showed before, so
            // without this a second reply would stack below it.
            layout.removeAllViews();
            layout.addView(getReplyCommentView(item.getStoreReplyEvals()));
            helper.setText(R.id.tv_reply_comment,item.getStoreReplyEvals().getMemberName()+":"+item.getStoreReplyEvals().getContent());
        } else {
            helper.getView(R.id.linear_reply_comment).setVisibility(View.GONE);
        }

        ImageView img= helper.getView(R.id.iv_like);
        // Only a flag of exactly 0 shows the unliked icon; any other value, such as 1, shows the
        // liked one.
        img.setBackgroundResource(item.getPraiseFlag() == 0 ? R.mipmap.d_dianzan_n : R.mipmap.d_dianzan_s);
    }

    private View getReplyCommentView(ShopGoods4IdDto.ShopGoodsEvaluatesBean.StoreReplyEvalsBean item) {
        // With a null parent the layout's own root layout_* attributes are not applied, so the
        // container's default layout params are used when it is added.
        View view = mLayoutInflater.inflate(R.layout.item_coment_reply, null);
        TextView tvReplyComment=view.findViewById(R.id.tv_reply_comment);
        tvReplyComment.setText(item.getMemberName()+":"+item.getContent());
        return view;
    }
}
