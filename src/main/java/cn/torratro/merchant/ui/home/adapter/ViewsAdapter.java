/*
 * Binds one day of a browse record into an item_views row. The day goes to tv_time, and the browse
 * count gets a leading plus sign, so a count of 7 reads +7.
 */
package cn.torratro.merchant.ui.home.adapter;

import cn.torratro.merchant.R;
import cn.torratro.merchant.dot.StoreBrwoseDto;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ViewsAdapter extends BaseQuickAdapter<StoreBrwoseDto.DetailResultsBean, BaseViewHolder> {

    public ViewsAdapter(List<StoreBrwoseDto.DetailResultsBean> data) {
        super(R.layout.item_views, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, StoreBrwoseDto.DetailResultsBean item) {
        helper.setText(R.id.tv_time, item.getDay());
        helper.setText(R.id.tv_quantity, "+" + item.getBrowseNum());
    }
}
