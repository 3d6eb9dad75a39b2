/*
 * Supplies one vlayout DelegateAdapter section from a DocSearchDto list held by reference, so the
 * caller must notify this adapter after changing that list. Each row shows the title, the author
 * followed by the creation time, the comment count and the praise count with one of two praise
 * icons. Tapping a row opens QaDetailsActivity for that item's id as a string.
 */
package cn.torratro.merchant.ui.news.adapter;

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
import cn.torratro.merchant.ui.news.QaDetailsActivity;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.List;

public class AnswerBottomAdapter extends DelegateAdapter.Adapter<AnswerBottomAdapter.ViewHolder> {
    private MainActivity mContext;
    /**
     * The list is not copied: getItemCount and onBindViewHolder read it live, so its size must
     * match what the adapter was last notified of.
     */
    private List<DocSearchDto> hotList;

    public AnswerBottomAdapter(MainActivity mContext, List<DocSearchDto> hotList) {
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_answer_bottom, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DocSearchDto dto = hotList.get(position);
        holder.mTvTitle.setText(dto.getDocTitle());
        holder.mTvTime.setText(dto.getAuthor() + " " + dto.getCreateTime());
        holder.mTvComment.setText(dto.getEvalCount() + "");
        holder.mTvLike.setText(dto.getPraiseTatol() + "");
        String praise = dto.getIsPraise();
        // Only the exact string "1" counts as praised and gets e1_dianzan_s; null, empty or any
        // other value gets e1_dianzan_n.
        boolean praiser = !TextUtils.isEmpty(praise) && praise.equals("1");
        holder.mTvLike.setCompoundDrawablesWithIntrinsicBounds(praiser ? holder.mTvLike.getContext().getDrawable(R.mipmap.e1_dianzan_s) : holder.mTvLike.getContext().getDrawable(R.mipmap.e1_dianzan_n), null, null, null);
        // The listener captures this bind's dto, and a new one is set on each bind, so a recycled
        // holder opens the item it currently shows.
        holder.itemView.setOnClickListener(view -> QaDetailsActivity.open(mContext, dto.getId() + ""));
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
