/*
 * Binds goods items into item_fragment_send_goos rows with picture, title, price and starting
 * batch. It also registers bt_send_goods, so taps on that button reach the adapter's
 * item-child-click listener.
 */
package cn.torratro.merchant.ui.home.adapter;

import android.widget.ImageView;

import cn.torratro.merchant.R;
import cn.torratro.merchant.dot.StoreGoodsListDto;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.utils.glide.GlideUtil;

import java.util.List;

public class SendFragmentAdapter extends BaseQuickAdapter<StoreGoodsListDto, BaseViewHolder> {

    //是否多选状态
    public boolean isMultipleChoice = false;

    public SendFragmentAdapter(List<StoreGoodsListDto> list) {
        super(R.layout.item_fragment_send_goos, list);
    }


    /**
     * The price here takes a fixed ￥ prefix, and the starting batch is turned into text by joining
     * it with an empty string. The other goods adapters use getCurrencySign and
     * MyUtils.getStarBatch instead.
     */
    @Override
    protected void convert(BaseViewHolder helper, StoreGoodsListDto item) {
        ImageView ivIcon = helper.getView(R.id.iv_picture);
        GlideUtil.loadPicture(item.goodsImage, ivIcon);
        helper.addOnClickListener(R.id.bt_send_goods);
        //标题
        helper.setText(R.id.tv_title, item.getGcName());
        //单价
        helper.setText(R.id.tv_unit_price, "￥" + item.getGoodsStorePrice());
        //起批量
        helper.setText(R.id.tv_starting_batch, item.getStartSale() + "");

    }

}
