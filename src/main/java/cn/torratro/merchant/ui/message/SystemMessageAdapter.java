/*
 * Feeds system-message rows into a RecyclerView: the base adapter holds the list and the row
 * layout, holder wraps each inflated row in a ViewHolder, and build fills one row for each
 * message. Tapping a row opens the detail screen with the message id. Tapping the delete area is
 * handed to the listener set through setUnSelectAllListener, which must be set before any row is
 * tapped.
 */
package cn.torratro.merchant.ui.message;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torratro.merchant.R;
import cn.torratro.merchant.dot.SystemMessageDto;

import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;

import java.util.List;

public class SystemMessageAdapter extends RecyclerAdapter<SystemMessageDto> {
    private Context context;
    private boolean isEditStatus;

    /**
     * Stores the flag and redraws every row.
     */
    public void setEditStatus(boolean editStatus) {
        isEditStatus = editStatus;
        notifyDataSetChanged();
    }

    public SystemMessageAdapter(BaseActivity context, List<SystemMessageDto> list) {
        super(list, R.layout.item_system_message);
        this.context = context;
    }

    @Override
    public BaseViewHolder holder(View v, int viewType) {
        return new ViewHolder(v);
    }

    /**
     * Row holder; ButterKnife.bind in the constructor fills its fields before build can use them.
     */
    class ViewHolder extends BaseViewHolder<SystemMessageDto> {
        @BindView(R.id.rl_cancelCollection)
        RelativeLayout rlCancelCollection;
        @BindView(R.id.ll_collectionItem)
        LinearLayout llCollectionItem;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_message_number)
        TextView tv_message_number;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }


        @Override
        public void build(final SystemMessageDto object, int pos) {
            // Concatenating with "" turns each value into text whatever its type.
            tv_time.setText(object.getMsgPushTime() + "");
            tv_title.setText(object.getTitle() + "");
            // Listeners are set again on every bind, so a recycled row always acts on the message
            // it now shows.
            llCollectionItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //进入详情
                    SystemMessageDetailActivity.open(mContext, object.getId() + "");

                }
            });
            rlCancelCollection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adpterListener.onDeleteItem(object);
                }
            });
            // The unread badge is hidden only when isRead is 1; any other value shows it.
            tv_message_number.setVisibility(object.getIsRead() == 1 ? View.GONE : View.VISIBLE);
        }
    }

    AdpterListener adpterListener;

    public void setUnSelectAllListener(AdpterListener adpterListener) {
        this.adpterListener = adpterListener;
    }

    /**
     * Callbacks from the rows to the screen; onDeleteItem receives the row's message.
     */
    public interface AdpterListener {
        void onClickSelectAll(boolean select);

        void onDeleteItem(SystemMessageDto item);

    }
}
