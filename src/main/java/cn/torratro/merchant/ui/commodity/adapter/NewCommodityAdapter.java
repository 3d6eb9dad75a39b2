/*
 * Lists the pictures picked for a new product, loading each through GlideUtil, and passes taps on
 * a picture or its delete icon to the adapter's child-click listener.
 */
package cn.torratro.merchant.ui.commodity.adapter;

import android.widget.ImageView;

import cn.torratro.merchant.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.utils.glide.GlideUtil;

import java.util.List;

public class NewCommodityAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public NewCommodityAdapter(List<String> list) {
        super(R.layout.item_new_commodity, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The listener tells the two taps apart by view id and gets the row's position.
        helper.addOnClickListener(R.id.iv_picture);
        helper.addOnClickListener(R.id.iv_delete);
        ImageView view = helper.getView(R.id.iv_picture);
        GlideUtil.loadPicture(item, view);
    }
}
