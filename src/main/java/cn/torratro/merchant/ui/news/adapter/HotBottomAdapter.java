/*
 * Supplies one vlayout DelegateAdapter section from a DocSearchDto list held by reference, with
 * rows inflated from item_hot_bottom. Each row shows the title, author and time, comment and
 * praise counts, a praise icon, and a picture only when the item has an images string. Tapping a
 * row opens ArticleDetailsActivity with the item's id as a string. The caller must notify this
 * adapter after changing the shared list.
 */
package cn.torratro.merchant.ui.news.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torratro.merchant.MainActivity;
import cn.torratro.merchant.R;
import cn.torratro.merchant.dot.DocSearchDto;
import cn.torratro.merchant.ui.news.ArticleDetailsActivity;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.android.library.YLCircleImageView;
import com.library.utils.glide.GlideUtil;

import java.util.List;

public class HotBottomAdapter extends DelegateAdapter.Adapter<HotBottomAdapter.ViewHolder> {
    private MainActivity mContext;
    /**
     * The list is not copied: getItemCount reads its current size, so changes made by the owner
     * show up only after a notify call.
     */
    private List<DocSearchDto> hotList;

    public HotBottomAdapter(MainActivity mContext, List<DocSearchDto> hotList) {
        this.mContext = mContext;
        this.hotList = hotList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // This section lays its rows out in a single vertical list inside the delegate layout.
        return new LinearLayoutHelper();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hot_bottom, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DocSearchDto dsd = hotList.get(position);
        holder.mTvTitle.setText(dsd.getDocTitle());
        holder.mTvTime.setText(dsd.getAuthor() + " " + dsd.getCreateTime());
        holder.mTvComment.setText(dsd.getEvalCount() + "");
        holder.mTvLike.setText(dsd.getPraiseTatol() + "");
        // A null or empty images string hides the picture with GONE so the text takes its space.
        // Both branches set visibility because holders are recycled; otherwise a row without an
        // image could keep an earlier row's picture visible.
        if (TextUtils.isEmpty(dsd.getImages())) {
            holder.mIvPicture.setVisibility(View.GONE);
        } else {
            holder.mIvPicture.setVisibility(View.VISIBLE);
            GlideUtil.loadPicture(dsd.getImages(), holder.mIvPicture);
        }
        // A new listener is set on each bind, capturing this dsd, so a recycled row opens the
        // article it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArticleDetailsActivity.open(mContext, dsd.getId() + "");
            }
        });
        String praise = dsd.getIsPraise();
        // Only the exact string "1" selects e1_dianzan_s; null, empty or any other value selects
        // e1_dianzan_n.
        boolean praiser = !TextUtils.isEmpty(praise) && praise.equals("1");
        Drawable drawable = praiser ? holder.mTvLike.getContext().getDrawable(R.mipmap.e1_dianzan_s) : holder.mTvLike.getContext().getDrawable(R.mipmap.e1_dianzan_n);
        holder.mTvLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    @Override
    public int getItemCount() {
        return hotList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_comment)
        TextView mTvComment;
        @BindView(R.id.tv_like)
        TextView mTvLike;
        @BindView(R.id.iv_picture)
        YLCircleImageView mIvPicture;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
