/*
 * Shows second-level categories as item_filter checkboxes, using the same row layout as
 * OneChooseAdapter, each labelled with its gcName and checked when isSelect is true.
 */
package cn.torratro.merchant.ui.buying.adapter;

import android.widget.CheckBox;

import androidx.annotation.Nullable;

import cn.torratro.merchant.R;
import cn.torratro.merchant.dot.ClassBDto;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TwoChooseAdapter extends BaseQuickAdapter<ClassBDto, BaseViewHolder> {
    public TwoChooseAdapter(@Nullable List<ClassBDto> data) {
        super(R.layout.item_filter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassBDto item) {
        // Both values are rebound for every row, so a recycled checkbox takes its state from the
        // new item. Selection changes must be written to isSelect and followed by a refresh to
        // appear.
        helper.setText(R.id.checkbox, item.gcName);
        ((CheckBox) helper.getView(R.id.checkbox)).setChecked(item.isSelect);
    }
}
