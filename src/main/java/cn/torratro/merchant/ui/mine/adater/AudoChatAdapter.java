/*
 * Adapter for a RecyclerView list of strings: BaseQuickAdapter inflates item_audo_chat once per
 * string in the list and calls convert for each row, which sets no views here.
 */
package cn.torratro.merchant.ui.mine.adater;

import androidx.annotation.Nullable;

import cn.torratro.merchant.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * <p>
 * 描述 ${聊天页面自动文字adapter}
 */
public class AudoChatAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public AudoChatAdapter(@Nullable List<String> data) {
        super(R.layout.item_audo_chat, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
