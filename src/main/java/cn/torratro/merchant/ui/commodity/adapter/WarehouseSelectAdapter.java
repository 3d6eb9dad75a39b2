/*
 * Shows each warehouse as a row with its name in tv_title, from the item_warehouse_select layout,
 * and registers no child clicks of its own.
 */
package cn.torratro.merchant.ui.commodity.adapter;

import cn.torratro.merchant.R;
import cn.torratro.merchant.dot.WarehouseListDto;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WarehouseSelectAdapter extends BaseQuickAdapter<WarehouseListDto, BaseViewHolder> {

    public WarehouseSelectAdapter(List<WarehouseListDto> list) {
        super(R.layout.item_warehouse_select, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarehouseListDto item) {
        helper.setText(R.id.tv_title, item.name);

    }
}
