/*
 * Lists the comments on a need. Each EvaluatesBean supplies the commenter's avatar, name and text,
 * plus an optional attached picture. NeedsDetailsCommentsTitleAdapter creates this adapter with
 * the detail's evaluates list for its nested RecyclerView.
 */
package cn.torratro.merchant.ui.buying.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.torratro.merchant.R;
import cn.torratro.merchant.dot.NeedGoodsdDtailDto;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.library.utils.glide.GlideUtil;

import java.util.List;

public class NeedsDetailsAdapter extends BaseQuickAdapter<NeedGoodsdDtailDto.EvaluatesBean, BaseViewHolder> {
    public NeedsDetailsAdapter(@Nullable List<NeedGoodsdDtailDto.EvaluatesBean> data) {
        super(R.layout.item_needs_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NeedGoodsdDtailDto.EvaluatesBean item) {
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        GlideUtil.loadPicture(item.memberAvatar, ivAvatar);
        helper.setText(R.id.tv_shop_name, item.memberName);
        ImageView ivPicture = helper.getView(R.id.iv_picture);
        // Visibility is set in both branches because rows are recycled. A row that showed a
        // picture must be hidden again when the next item's gevalImage is null or empty.
        if (TextUtils.isEmpty(item.gevalImage)) {
            ivPicture.setVisibility(View.GONE);
        } else {
            ivPicture.setVisibility(View.VISIBLE);
            GlideUtil.loadPicture(item.gevalImage, ivPicture);
        }
        helper.setText(R.id.tv_comment, item.content);
    }
}
