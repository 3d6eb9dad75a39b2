/*
 * Binds each DocSearchDto search hit into item_hot_bottom, the row layout HotBottomAdapter also
 * uses, showing the title, author with time, comment and praise counts, a praise icon and an
 * optional picture. It sets no click handling of its own: SearchResultActivity sets the item click
 * listener and owns the list passed in here, which it appends to between notify calls.
 */
package cn.torratro.merchant.ui.news.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.torratro.merchant.R;
import cn.torratro.merchant.dot.DocSearchDto;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.utils.glide.GlideUtil;

import java.util.List;

public class SearchResultAdapter extends BaseQuickAdapter<DocSearchDto, BaseViewHolder> {
    public SearchResultAdapter(@Nullable List<DocSearchDto> data) {
        super(R.layout.item_hot_bottom, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DocSearchDto item) {
        helper.setText(R.id.tv_title, item.getDocTitle());
        helper.setText(R.id.tv_time, item.getAuthor() + " " + item.getCreateTime());
        helper.setText(R.id.tv_comment, item.getEvalCount() + "");
        helper.setText(R.id.tv_like, item.getPraiseTatol() + "");
        TextView tvLike = helper.getView(R.id.tv_like);
        String praise = item.getIsPraise();
        // Only the exact string "1" counts as praised and picks e1_dianzan_s; null, empty or any
        // other value picks e1_dianzan_n.
        boolean praiser = !TextUtils.isEmpty(praise) && praise.equals("1");
        tvLike.setCompoundDrawablesWithIntrinsicBounds(praiser ? tvLike.getContext().getDrawable(R.mipmap.e1_dianzan_s) : tvLike.getContext().getDrawable(R.mipmap.e1_dianzan_n), null, null, null);
        ImageView ivPicture = helper.getView(R.id.iv_picture);
        // Both branches set visibility because rows are recycled; without the VISIBLE call, a row
        // that once hid its picture would stay hidden for a later item that has one.
        if (TextUtils.isEmpty(item.getImages())) {
            ivPicture.setVisibility(View.GONE);
        } else {
            ivPicture.setVisibility(View.VISIBLE);
            GlideUtil.loadPicture(item.getImages(), ivPicture);
        }
    }
}
