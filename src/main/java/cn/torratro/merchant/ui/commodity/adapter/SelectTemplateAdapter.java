/*
 * Lists templates by name, with a checkbox per row that shows the item's isSelect flag; the
 * adapter only reads that flag.
 */
package cn.torratro.merchant.ui.commodity.adapter;

import android.widget.CheckBox;

import cn.torratro.merchant.R;
import cn.torratro.merchant.dot.TemplateDetailDto;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectTemplateAdapter extends BaseQuickAdapter<TemplateDetailDto, BaseViewHolder> {

    public SelectTemplateAdapter(List<TemplateDetailDto> list) {
        super(R.layout.item_template_select, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateDetailDto item) {
        helper.setText(R.id.tv_title, item.name);
        CheckBox checkBox = helper.getView(R.id.cb_item);
        // Set on every bind from the flag, so a recycled row never keeps the check state of the
        // item it showed before.
        checkBox.setChecked(item.isSelect);
    }
}
