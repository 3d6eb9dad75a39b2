/*
 * Shows a list of picture strings as a column of images, each row handing its string unchanged to
 * GlideUtil for the row's picture view.
 */
package cn.torratro.merchant.ui.commodity.adapter;

import cn.torratro.merchant.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.utils.glide.GlideUtil;

import java.util.List;

public class CommodityDetailsImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommodityDetailsImageAdapter(List<String> list) {
        super(R.layout.item_commodity_details_image, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideUtil.loadPicture(item, helper.getView(R.id.iv_picture));
    }
}
