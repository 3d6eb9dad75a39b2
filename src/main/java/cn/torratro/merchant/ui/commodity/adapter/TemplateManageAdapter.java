/*
 * Shows each template as a row holding only its name in tv_title, from the item_template_manage
 * layout, and registers no child clicks of its own.
 */
package cn.torratro.merchant.ui.commodity.adapter;

import cn.torratro.merchant.R;
import cn.torratro.merchant.dot.TemplateDetailDto;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TemplateManageAdapter extends BaseQuickAdapter<TemplateDetailDto, BaseViewHolder> {

    public TemplateManageAdapter(List<TemplateDetailDto> list) {
        super(R.layout.item_template_manage, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TemplateDetailDto item) {
        helper.setText(R.id.tv_title, item.name);

    }
}
