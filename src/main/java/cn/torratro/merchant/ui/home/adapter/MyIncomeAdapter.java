/*
 * Binds one order of a monthly income group into an item_my_income row. The order number gets a 订单
 * prefix, the time is shown unchanged, and the amount gets a "￥ " prefix, so an amount of 12.5
 * reads ￥ 12.5.
 */
package cn.torratro.merchant.ui.home.adapter;

import cn.torratro.merchant.R;
import cn.torratro.merchant.dot.IncomeSotreOrdersData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyIncomeAdapter extends BaseQuickAdapter<IncomeSotreOrdersData.OrdersBean, BaseViewHolder> {

    public MyIncomeAdapter(List<IncomeSotreOrdersData.OrdersBean> data) {
        super(R.layout.item_my_income, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, IncomeSotreOrdersData.OrdersBean item) {
        helper.setText(R.id.tv_order_name, "订单" + item.getOderSn());
        helper.setText(R.id.tv_time, item.getOrderTime());
        helper.setText(R.id.tv_money, "￥ " + item.getOrderAmt());
    }
}
