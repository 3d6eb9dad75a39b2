/*
 * Binds each month of income data into an item_my_income_title row. The row shows the month as its
 * title above a nested vertical list of that month's orders, drawn by MyIncomeAdapter.
 */
package cn.torratro.merchant.ui.home.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torratro.merchant.R;
import cn.torratro.merchant.dot.IncomeSotreOrdersData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyIncomeTitleAdapter extends BaseQuickAdapter<IncomeSotreOrdersData, BaseViewHolder> {

    public MyIncomeTitleAdapter(List<IncomeSotreOrdersData> data) {
        super(R.layout.item_my_income_title, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, IncomeSotreOrdersData item) {
        helper.setText(R.id.tv_title, item.getMonth());

        RecyclerView recyclerView = helper.getView(R.id.rv_my_income);
        // A new LinearLayoutManager and MyIncomeAdapter are set over item.getOrders() on every
        // bind, so a recycled row always lists the orders of the month it now holds.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        MyIncomeAdapter myIncomeAdapter = new MyIncomeAdapter(item.getOrders());
        recyclerView.setAdapter(myIncomeAdapter);
    }
}
