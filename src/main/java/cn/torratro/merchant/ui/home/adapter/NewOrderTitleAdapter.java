/*
 * Binds each TodayOrderStoreDto group into a row with its month as title and a nested vertical
 * list of its orders, drawn by NewOrderAdapter.
 */
package cn.torratro.merchant.ui.home.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torratro.merchant.R;
import cn.torratro.merchant.dot.TodayOrderStoreDto;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NewOrderTitleAdapter extends BaseQuickAdapter<TodayOrderStoreDto, BaseViewHolder> {

    public NewOrderTitleAdapter(List<TodayOrderStoreDto> data) {
        // This adapter shares the item_my_income_title layout, which is why the ids below are
        // tv_title and rv_my_income.
        super(R.layout.item_my_income_title, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, TodayOrderStoreDto item) {
        helper.setText(R.id.tv_title, item.getMonth());

        RecyclerView recyclerView = helper.getView(R.id.rv_my_income);
        // The layout manager and adapter are rebuilt on every bind, so a recycled row picks up the
        // orders of the group now bound.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        NewOrderAdapter orderAdapter = new NewOrderAdapter(item.getOrders());
        recyclerView.setAdapter(orderAdapter);
    }
}
