/*
 * Provides a single-item section for a vlayout DelegateAdapter page. The section shows the comment
 * heading, a tappable comment entry and the existing comments for one need detail. The detail
 * object is fixed at construction and read on every bind. The nested comment list is filled by
 * NeedsDetailsAdapter. Taps on the comment entry go to an optional Callback set with setCallback.
 */
package cn.torratro.merchant.ui.buying.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torratro.merchant.R;
import cn.torratro.merchant.dot.NeedGoodsdDtailDto;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class NeedsDetailsCommentsTitleAdapter extends DelegateAdapter.Adapter<NeedsDetailsCommentsTitleAdapter.ViewHolder>{

    private Context mContext;

    /**
     * Implemented by the screen so it can react when the comment entry row is tapped.
     */
    public interface Callback {
        void onClickComment();
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    private Callback mCallback;
    private NeedGoodsdDtailDto mDto;

    public NeedsDetailsCommentsTitleAdapter(Context context, NeedGoodsdDtailDto mDto){
        this.mContext = context;
        this.mDto = mDto;
    }

    @Override
    public int getItemCount() {
        // The whole block is one row. Its comments are laid out by the nested RecyclerView rather
        // than as rows of this section.
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_needs_details_comments_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mLlComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mCallback is read only when the click happens, so setCallback may be called
                // before or after binding. With no callback the tap does nothing.
                if (mCallback != null)
                    mCallback.onClickComment();
            }
        });
        // mDto must be non-null here. With null or empty evaluates the heading is hidden and the
        // nested list gets no adapter. Otherwise a new NeedsDetailsAdapter over the same list is
        // attached on each bind.
        if (mDto.evaluates != null && mDto.evaluates.size() > 0) {
            holder.mTvCommentTitle.setVisibility(View.VISIBLE);
            NeedsDetailsAdapter needsDetailsAdapter = new NeedsDetailsAdapter(mDto.evaluates);
            holder.mRvNeedsDetaills.setLayoutManager(new LinearLayoutManager(mContext));
            holder.mRvNeedsDetaills.setAdapter(needsDetailsAdapter);
        } else {
            holder.mTvCommentTitle.setVisibility(View.GONE);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_comment_title)
        TextView mTvCommentTitle;
        @BindView(R.id.ll_comment)
        LinearLayout mLlComment;
        @BindView(R.id.rv_needs_detaills)
        RecyclerView mRvNeedsDetaills;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
