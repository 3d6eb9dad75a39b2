/*
 * Renders message search results as list rows, each showing a timestamp, a name, a failed-send
 * marker and the message digest with the search keyword highlighted. The adapter creates one
 * MessageViewHolder per row, and setData fills it for each bound message. The keyword comes from
 * setKeyword and is held in one field shared by all rows. The digest is trimmed and highlighted in
 * a task posted to the message view, so it runs after layout, when the view has a real width.
 */
package cn.torratro.merchant.im.section.search.adapter;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torratro.merchant.R;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.adapter.EaseBaseRecyclerViewAdapter;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseDateUtils;
import com.hyphenate.easeui.utils.EaseEditTextUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.Date;

public class SearchMessageAdapter extends EaseBaseRecyclerViewAdapter<EMMessage>{
    /**
     * Read when the posted task in setData runs, not when setData is called, so a keyword change
     * in between is used for rows still waiting on that task.
     */
    private String keyword;

    @Override
    public ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params but leaves
        // attaching the row to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.demo_item_row_chat_history, parent, false);
        return new MessageViewHolder(view);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    private class MessageViewHolder extends ViewHolder<EMMessage>{

        private EaseImageView avatar;
        private TextView name;
        private TextView message;
        private ImageView msg_state;
        private TextView mentioned;
        private TextView time;

        public MessageViewHolder(View view) {
            super(view);
        }

        @Override
        public void initView(View itemView) {
            avatar = (EaseImageView) findViewById(R.id.avatar);
            name = (TextView) findViewById(R.id.name);
            time = (TextView) findViewById(R.id.time);
            msg_state = (ImageView) findViewById(R.id.msg_state);
            mentioned = (TextView) findViewById(R.id.mentioned);
            message = (TextView) findViewById(R.id.message);
        }

        @Override
        public void setData(EMMessage item, int position) {
            // This local named message hides the TextView field of the same name, which is why the
            // lambda below reaches the view through MessageViewHolder.this.message.
            EMMessage message = item;
            //获取会话类型
            EMMessage.ChatType chatType = message.getChatType();
            time.setText(EaseDateUtils.getTimestampString(mContext, new Date(message.getMsgTime())));
            // Group and chat room rows name the sender, since there is no single other party.
            if (chatType == EMMessage.ChatType.GroupChat || chatType == EMMessage.ChatType.ChatRoom) {
                name.setText(message.getFrom());
            } else {
                // A one-to-one row names the other party.
                if (message.direct() == EMMessage.Direct.SEND) {
                    name.setText(message.getTo());
                } else {
                    name.setText(message.getFrom());
                }
            }
            // The marker shows only for outgoing messages whose send failed. Setting GONE in every
            // other case matters because holders are reused, and a row last used for a failed
            // message would otherwise keep its icon.
            if (message.direct() == EMMessage.Direct.SEND && message.status() == EMMessage.Status.FAIL) {
                msg_state.setVisibility(View.VISIBLE);
            } else {
                msg_state.setVisibility(View.GONE);
            }
            // The emoji spans from getSmiledText are dropped by toString, so content is plain text
            // and is used both for trimming and as the fallback.
            final String content = EaseSmileUtils.getSmiledText(mContext, EaseCommonUtils.getMessageDigest(message, mContext)).toString();
            // Posting defers the work until the view is laid out, so getWidth gives the measured
            // width rather than 0 on a freshly inflated row.
            SearchMessageAdapter.MessageViewHolder.this.message.post(() -> {
                String result = EaseEditTextUtils.ellipsizeString(SearchMessageAdapter.MessageViewHolder.this.message, content, keyword, SearchMessageAdapter.MessageViewHolder.this.message.getWidth());
                SpannableStringBuilder span = EaseEditTextUtils.highLightKeyword(mContext, result, keyword);
                // When no highlighted span is returned, the full untrimmed digest is shown instead
                // of the trimmed result.
                if(span != null) {
                    SearchMessageAdapter.MessageViewHolder.this.message.setText(span);
                } else {
                    SearchMessageAdapter.MessageViewHolder.this.message.setText(content);
                }
            });
        }
    }

}
