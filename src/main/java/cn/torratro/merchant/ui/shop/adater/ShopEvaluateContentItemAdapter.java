/*
 * Inner adapter for the review photo grid: each item is an image URL loaded into the iv_picture
 * view of item_shop_evaluate_content.
 */
package cn.torratro.merchant.ui.shop.adater;

import cn.torratro.merchant.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.utils.glide.GlideUtil;

import java.util.List;

public class ShopEvaluateContentItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ShopEvaluateContentItemAdapter(List<String> data) {
        super(R.layout.item_shop_evaluate_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideUtil.loadPicture(item, helper.getView(R.id.iv_picture));
    }
}
