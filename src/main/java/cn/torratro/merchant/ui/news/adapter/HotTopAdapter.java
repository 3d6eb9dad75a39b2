/*
 * Builds the single header row of a vlayout list: a title chosen by the isAnswer flag and, when
 * the index carries banner adverts, the image of the first banner. The adapter reports one item,
 * so onBindViewHolder always runs with position 0, and it reads indexDto at bind time rather than
 * at construction.
 */
package cn.torratro.merchant.ui.news.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.library.utils.glide.GlideUtil;

import cn.torratro.merchant.MainActivity;
import cn.torratro.merchant.R;
import cn.torratro.merchant.dot.IndexDto;

/**
 * vlayout header above a document list: the first banner of the index, when it has one, and the
 * list's title (Q&A or hot news).
 */
public class HotTopAdapter extends DelegateAdapter.Adapter<HotTopAdapter.ViewHolder> {
    /**
     * Serves as the inflater's context in onCreateViewHolder.
     */
    private final MainActivity mContext;
    private final IndexDto indexDto;
    private final boolean isAnswer;

    public HotTopAdapter(MainActivity mContext, IndexDto indexDto, boolean isAnswer) {
        this.mContext = mContext;
        this.indexDto = indexDto;
        this.isAnswer = isAnswer;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A plain linear helper, since the header is one full-width row.
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_hot_top, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mTvTitle.setText(isAnswer ? R.string.hot_answer : R.string.hot_news);
        // A null list and an empty list both count as no banner, so get(0) below is reached only
        // when there is at least one element.
        boolean hasBanner = indexDto.bannerAdv != null && !indexDto.bannerAdv.isEmpty();
        // Visibility is set on every bind because a reused holder may keep its last state; GONE
        // also frees the banner's space.
        holder.mIvBanner.setVisibility(hasBanner ? View.VISIBLE : View.GONE);
        if (hasBanner) {
            // Only the first banner is shown; any others in the list are not read here.
            GlideUtil.loadPicture(indexDto.bannerAdv.get(0).imageUrl, holder.mIvBanner);
        }
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever the index holds.
        return 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView mIvBanner;
        final TextView mTvTitle;

        ViewHolder(View view) {
            super(view);
            mIvBanner = view.findViewById(R.id.iv_banner);
            mTvTitle = view.findViewById(R.id.tv_title);
        }
    }
}
