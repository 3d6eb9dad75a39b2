/*
 * Binds each MessageDto to a row by reading the IM conversation stored in it. The last message
 * supplies the digest and the time, the conversation supplies the unread count, and the DTO
 * supplies the avatar and name. A tap records the avatar in a static field, then launches
 * ChatActivity for that conversation.
 */
package cn.torratro.merchant.im.adater;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseDateUtils;
import com.library.utils.glide.GlideUtil;

import java.util.Date;
import java.util.List;

import cn.torratro.merchant.R;
import cn.torratro.merchant.base.AppApplaction;
import cn.torratro.merchant.dot.MessageDto;
import cn.torratro.merchant.im.section.chat.activity.ChatActivity;

/**
 * Conversation rows: the buyer, the last message, its time and the unread count; a tap opens the
 * chat.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

    /**
     * The list is kept as passed, not copied, so changes the caller makes to it alter what is
     * counted and bound.
     */
    private final List<MessageDto> list;

    public MessageAdapter(List<MessageDto> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so its layout params apply.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final MessageDto dto = list.get(position);
        // setEaseConversationInfo must have run for every item, and its info must be an
        // EMConversation, or binding fails.
        final EMConversation conversation = (EMConversation) dto.getEaseConversationInfo().getInfo();
        EMMessage last = conversation.getLastMessage();
        GlideUtil.loadPicture(dto.getMemberAvatar(), holder.avatar);
        holder.name.setText(dto.getMemberName());
        holder.message.setText(EaseCommonUtils.getMessageDigest(last, holder.itemView.getContext()));
        holder.time.setText(EaseDateUtils.getTimestampString(holder.itemView.getContext(), new Date(last.getMsgTime())));
        int unread = conversation.getUnreadMsgCount();
        // The count is shown in full with no cap, so 150 reads "150", and the badge is hidden at
        // 0.
        holder.unread.setText(String.valueOf(unread));
        holder.unread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is written on each tap, so it holds the avatar of the last row opened.
                AppApplaction.chatHead = dto.getMemberAvatar();
                ChatActivity.actionStart(v.getContext(), conversation.conversationId(), 1, "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name, message, time, unread;

        /**
         * Looks up the five views once per inflated row, so each rebind reuses them.
         */
        ViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.iv_avatar);
            name = view.findViewById(R.id.tv_name);
            message = view.findViewById(R.id.tv_message);
            time = view.findViewById(R.id.tv_time);
            unread = view.findViewById(R.id.tv_unread);
        }
    }
}
