/*
 * Binds each goods item into an item_fragment_check row. The picture is loaded through GlideUtil,
 * and the title, starting batch and currency-signed price are written as text. The item's state
 * then decides which failure and delete views show, and taps on rl_delete are registered so they
 * reach the adapter's item-child-click listener.
 */
package cn.torratro.merchant.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torratro.merchant.R;
import cn.torratro.merchant.dot.StoreGoodsListDto;
import cn.torratro.merchant.utils.MyUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.utils.glide.GlideUtil;

import java.util.List;

/**
 * 待审核适配器
 */
public class CheckFragmentAdapter extends BaseQuickAdapter<StoreGoodsListDto, BaseViewHolder> {

    /**
     * The given list becomes the adapter's data, and every row uses the item_fragment_check
     * layout.
     */
    public CheckFragmentAdapter(List<StoreGoodsListDto> list) {
        super(R.layout.item_fragment_check, list);
    }


    @Override
    protected void convert(BaseViewHolder helper, StoreGoodsListDto item) {
        ImageView ivIcon = helper.getView(R.id.iv_picture);
        GlideUtil.loadPicture(item.goodsImage, ivIcon);
        //标题
        helper.setText(R.id.tv_title, item.gcName);
        //起批量
        helper.setText(R.id.tv_starting_batch, MyUtils.getStarBatch(item.startSale));
        //单价
        helper.setText(R.id.tv_unit_price, item.getCurrencySign() + item.goodsStorePrice);

        // The reason text is written for every item, even when the state check below hides
        // tv_fail.
        helper.setText(R.id.tv_fail, item.refuseReason);

        ImageView ivFail = helper.getView(R.id.iv_fail);
        TextView tvFail = helper.getView(R.id.tv_fail);
        TextView deleteFirst = helper.getView(R.id.tv_delete_1);
        TextView deleteLast = helper.getView(R.id.tv_delete_2);
        // Only a state of exactly 3 shows the failure icon and text and swaps tv_delete_1 for
        // tv_delete_2; every other value takes the else branch. Both branches set all four views
        // because rows are recycled, so a row last bound to a state 3 item would otherwise keep
        // showing its failure views for the next item.
        if (item.state == 3) {
            ivFail.setVisibility(View.VISIBLE);
            tvFail.setVisibility(View.VISIBLE);

            deleteFirst.setVisibility(View.GONE);
            deleteLast.setVisibility(View.VISIBLE);
        } else {
            ivFail.setVisibility(View.GONE);
            tvFail.setVisibility(View.GONE);


            deleteFirst.setVisibility(View.VISIBLE);
            deleteLast.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.rl_delete);


    }


}
