/*
 * Binds each goods item of a shop's product list into one row of the itme_shop_body layout,
 * loading its picture and filling the title, price and minimum order text.
 */
package cn.torratro.merchant.ui.shop.adater;

import android.widget.ImageView;

import cn.torratro.merchant.R;
import cn.torratro.merchant.dot.GoodsListDto;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.utils.glide.GlideUtil;

import java.util.List;

public class ShopBodyAdapter extends BaseQuickAdapter<GoodsListDto, BaseViewHolder> {

    public ShopBodyAdapter(List<GoodsListDto> data) {
        super(R.layout.itme_shop_body, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListDto item) {
        ImageView image = helper.getView(R.id.iv_picture);
        GlideUtil.loadPicture(item.getGoodsImage(), image);

        helper.setText(R.id.tv_title, item.getGcName());

        // Price and start-sale quantity are shown as raw values behind fixed labels, e.g. a store
        // price of 12.5 becomes "¥ 12.5" and a start sale of 10 becomes "MOQ:10".
        helper.setText(R.id.tv_price, "¥ " + item.getGoodsStorePrice());
        helper.setText(R.id.tv_moq, "MOQ:" + item.getStartSale());

    }
}
