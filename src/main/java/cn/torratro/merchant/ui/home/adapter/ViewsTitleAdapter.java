/*
 * Binds each StoreBrwoseDto month into an item_views_title row. The row shows getMoth as its title
 * above a nested vertical list of that month's daily entries, drawn by ViewsAdapter.
 */
package cn.torratro.merchant.ui.home.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torratro.merchant.R;
import cn.torratro.merchant.dot.StoreBrwoseDto;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ViewsTitleAdapter extends BaseQuickAdapter<StoreBrwoseDto, BaseViewHolder> {

    public ViewsTitleAdapter(List<StoreBrwoseDto> data) {
        super(R.layout.item_views_title, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, StoreBrwoseDto item) {
        helper.setText(R.id.tv_title, item.getMoth());

        RecyclerView recyclerView = helper.getView(R.id.rv_views);
        // A fresh layout manager and ViewsAdapter are set over item.getDetailResults() on every
        // bind, so a recycled row lists the month now bound rather than the one before.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ViewsAdapter viewsAdapter = new ViewsAdapter(item.getDetailResults());
        recyclerView.setAdapter(viewsAdapter);
    }
}
