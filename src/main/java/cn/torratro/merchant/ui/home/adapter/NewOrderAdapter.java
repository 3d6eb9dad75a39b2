/*
 * Binds one order of a TodayOrderStoreDto group into an item_new_order row. It writes the order
 * number and time as they are; unlike MyIncomeAdapter, it adds no prefix and shows no amount.
 */
package cn.torratro.merchant.ui.home.adapter;

import cn.torratro.merchant.R;
import cn.torratro.merchant.dot.TodayOrderStoreDto;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NewOrderAdapter extends BaseQuickAdapter<TodayOrderStoreDto.OrdersBean, BaseViewHolder> {

    public NewOrderAdapter(List<TodayOrderStoreDto.OrdersBean> data) {
        super(R.layout.item_new_order, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, TodayOrderStoreDto.OrdersBean item) {
        helper.setText(R.id.tv_order_name, item.getOderSn());
        helper.setText(R.id.tv_time, item.getOrderTime());
    }
}
