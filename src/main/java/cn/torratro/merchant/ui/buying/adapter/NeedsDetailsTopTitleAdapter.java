/*
 * Renders the header of a need detail page as a one-item vlayout section. It reuses the same
 * item_my_needs_title card layout as MyNeedsAdapter: avatar, poster name, need text, two category
 * labels, three counters and a three-column image grid. All values come from the
 * NeedGoodsdDtailDto passed to the constructor, which every bind reads. That object must therefore
 * be non-null before the section is shown. Unlike MyNeedsAdapter, no click handling is attached to
 * the avatar, the content block or the images.
 */
package cn.torratro.merchant.ui.buying.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torratro.merchant.R;
import cn.torratro.merchant.dot.NeedGoodsdDtailDto;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class NeedsDetailsTopTitleAdapter extends DelegateAdapter.Adapter<NeedsDetailsTopTitleAdapter.ViewHolder>{

    private Context mContext;
    private NeedGoodsdDtailDto mDto;

    public NeedsDetailsTopTitleAdapter(Context context, NeedGoodsdDtailDto mDto){
        this.mContext = context;
        this.mDto = mDto;
    }

    @Override
    public int getItemCount() {
        // The header is always one row whatever the detail holds. Its images live in the nested
        // grid, not as rows of this section.
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // LinearLayoutHelper stacks this section's single row at full width in the outer vlayout
        // list.
        return new LinearLayoutHelper();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_needs_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GlideUtil.loadPicture(mDto.memberPortrait, holder.mIvAvatar);
        holder.mTvShopName.setText(mDto.memberName);
        holder.mTvNeedsTitle.setText(mDto.explains);
        holder.mTvFirstClassification.setText(mDto.pcName);
        holder.mTvSecondaryClassification.setText(mDto.gcName);
        holder.mTvPageviews.setText(mDto.browseNum);
        holder.mTvComment.setText(mDto.evalNum);
        holder.mTvLike.setText(mDto.praiseNum);
        List<String> list = new ArrayList<>();
        // The parsing matches MyNeedsAdapter. A null or empty imgs gives an empty grid, and
        // "x,y,z" gives three images in one row.
        if (!TextUtils.isEmpty(mDto.imgs)) {
            String[] split = mDto.imgs.split(",");
            for (String s : split) {
                list.add(s);
            }
        }
        // Three spans with vertical scrolling off, so the grid grows to fit its rows inside the
        // outer list. For example, seven images take three rows (3 + 3 + 1).
        holder.mRvMyNeeds.setLayoutManager(new GridLayoutManager(mContext, 3, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        MyNeedsItemAdapter myNeedsItemAdapter = new MyNeedsItemAdapter(list);
        holder.mRvMyNeeds.setAdapter(myNeedsItemAdapter);
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor through
     * NeedsDetailsTopTitleAdapter$ViewHolder_ViewBinding. They are non-null only after that call
     * succeeds.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        CircleImageView mIvAvatar;
        @BindView(R.id.tv_shop_name)
        TextView mTvShopName;
        @BindView(R.id.tv_needs_title)
        TextView mTvNeedsTitle;
        @BindView(R.id.rv_my_needs)
        RecyclerView mRvMyNeeds;
        @BindView(R.id.tv_first_classification)
        TextView mTvFirstClassification;
        @BindView(R.id.tv_secondary_classification)
        TextView mTvSecondaryClassification;
        @BindView(R.id.tv_pageviews)
        TextView mTvPageviews;
        @BindView(R.id.tv_comment)
        TextView mTvComment;
        @BindView(R.id.tv_like)
        TextView mTvLike;
        @BindView(R.id.ll_content)
        LinearLayout mLlContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
