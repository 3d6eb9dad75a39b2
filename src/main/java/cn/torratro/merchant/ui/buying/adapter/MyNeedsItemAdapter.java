/*
 * Shows one picture per URL string in the nested image grids of the need cards and the need detail
 * header. Each string is loaded into iv_picture of the item_my_needs row through GlideUtil.
 */
package cn.torratro.merchant.ui.buying.adapter;

import androidx.annotation.Nullable;

import cn.torratro.merchant.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.utils.glide.GlideUtil;

import java.util.List;

public class MyNeedsItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MyNeedsItemAdapter(@Nullable List<String> data) {
        super(R.layout.item_my_needs, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideUtil.loadPicture(item, helper.getView(R.id.iv_picture));
    }
}
