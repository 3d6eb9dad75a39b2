/*
 * Shows a list of help documents: BaseQuickAdapter inflates item_help_content for each HelpDocDto
 * in the list, and convert writes that document's title into the tv_title view.
 */
package cn.torratro.merchant.ui.mine.adater;

import androidx.annotation.Nullable;

import cn.torratro.merchant.R;
import cn.torratro.merchant.dot.HelpDocDto;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * <p>
 * 描述 ${帮助中心列表适配器}
 */
public class HelpContentAdapter extends BaseQuickAdapter<HelpDocDto, BaseViewHolder> {

    public HelpContentAdapter(@Nullable List<HelpDocDto> data) {
        super(R.layout.item_help_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpDocDto item) {
        helper.setText(R.id.tv_title,item.getDocTitle());
    }
}
