/*
 * Lists MyDocsDto items in item_my_question, with the title, author and time, comment and praise
 * counts, and a praise icon. ll_content and rl_delete_cart are registered as child-click views.
 * The owner therefore handles both through BaseQuickAdapter's item-child click listener and tells
 * a content tap from a delete tap by view id.
 */
package cn.torratro.merchant.ui.news.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.torratro.merchant.R;
import cn.torratro.merchant.dot.MyDocsDto;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyQuestionAdapter extends BaseQuickAdapter<MyDocsDto, BaseViewHolder> {
    public MyQuestionAdapter(@Nullable List<MyDocsDto> data) {
        super(R.layout.item_my_question, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyDocsDto item) {
        helper.addOnClickListener(R.id.ll_content);
        helper.addOnClickListener(R.id.rl_delete_cart);
        helper.setText(R.id.tv_title, item.getDocTitle());
        helper.setText(R.id.tv_time, item.getAuthor() + " " + item.getCreateTime());
        helper.setText(R.id.tv_comment, item.getEvalCount() + "");
        helper.setText(R.id.tv_like, item.getPraiseTatol() + "");
        TextView like = helper.getView(R.id.tv_like);
        String praise = item.getIsPraise();
        // Only the exact string "1" counts as praised; null, empty or any other value shows
        // e1_dianzan_n.
        boolean praiser = !TextUtils.isEmpty(praise) && praise.equals("1");
        like.setCompoundDrawablesWithIntrinsicBounds(praiser ? like.getContext().getDrawable(R.mipmap.e1_dianzan_s) : like.getContext().getDrawable(R.mipmap.e1_dianzan_n), null, null, null);
    }
}
