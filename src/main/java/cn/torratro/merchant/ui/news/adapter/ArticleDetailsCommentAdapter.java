/*
 * Renders each comment of a NewsViewDto in item_q_a_details_comment: the avatar loaded through
 * GlideUtil, then the member name, creation time and content text. BaseQuickAdapter calls convert
 * once per bound row with that row's item.
 */
package cn.torratro.merchant.ui.news.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.torratro.merchant.R;
import cn.torratro.merchant.dot.NewsViewDto;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.utils.glide.GlideUtil;

import java.util.List;

/**
 * This uses the same row layout and fields as QaDetailsCommentAdapter; only the bean type differs.
 */
public class ArticleDetailsCommentAdapter extends BaseQuickAdapter<NewsViewDto.EvalsBean, BaseViewHolder> {
    public ArticleDetailsCommentAdapter(@Nullable List<NewsViewDto.EvalsBean> data) {
        super(R.layout.item_q_a_details_comment, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NewsViewDto.EvalsBean item) {
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        GlideUtil.loadPicture(item.getMemberAvatar(), ivAvatar);
        helper.setText(R.id.tv_user_name, item.getMemberName());
        helper.setText(R.id.tv_tiem, item.getCreateTime());
        helper.setText(R.id.tv_comment, item.getContent());
    }
}
