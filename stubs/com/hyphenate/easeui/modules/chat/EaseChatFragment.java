// Stand-in for the chat UI kit's chat fragment: the messages of one conversation, each drawn by
// the row the host provides, and an input bar that sends text; the picture and goods buttons are
// handed to the host, which sends what they produce through sendMessage.
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

import java.util.List;

/**
 * Only text is sent from this stub's input bar, while the kit's input menu also offers voice and
 * emoji. sendMessage sets no status callback on the message, so rows are not redrawn when its
 * status changes, unlike the kit, which refreshes them.
 */
public class EaseChatFragment extends Fragment {

    public interface ChatRowProvider {
        EaseChatRow getChatRow(Context context, EMMessage message, int position);
    }

    public interface OnMenuClickListener {
        void onPictureClick();

        void onGoodsClick();
    }

    private EMConversation conversation;
    private ChatRowProvider rowProvider;
    private OnMenuClickListener menuListener;
    private RecyclerView list;

    /** historyMsgId: the message to show first, or null for the newest. */
    public static EaseChatFragment newInstance(String conversationId, String historyMsgId) {
        EaseChatFragment fragment = new EaseChatFragment();
        Bundle args = new Bundle();
        args.putString("conversationId", conversationId);
        args.putString("history_msg_id", historyMsgId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setChatRowProvider(ChatRowProvider provider) {
        rowProvider = provider;
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        menuListener = listener;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.ease_fragment_chat, container, false);
        conversation = EMClient.getInstance().chatManager().getConversation(getArguments().getString("conversationId"), true);
        conversation.markAllMessagesAsRead();
        list = root.findViewById(R.id.rv_message);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                FrameLayout frame = new FrameLayout(parent.getContext());
                frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(frame) {
                };
            }

            @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                FrameLayout frame = (FrameLayout) holder.itemView;
                frame.removeAllViews();
                frame.addView(rowProvider.getChatRow(frame.getContext(), conversation.getAllMessages().get(position), position));
            }

            @Override public int getItemCount() {
                return conversation.getAllMessages().size();
            }
        });
        List<EMMessage> messages = conversation.getAllMessages();
        int first = messages.size() - 1;
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(getArguments().getString("history_msg_id"))) {
                first = i;
            }
        }
        list.scrollToPosition(Math.max(0, first));
        final EditText input = root.findViewById(R.id.et_sendmessage);
        root.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (!text.isEmpty()) {
                    sendMessage(EMMessage.createTxtSendMessage(text, conversation.conversationId()));
                    input.setText("");
                }
            }
        });
        root.findViewById(R.id.btn_picture).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                menuListener.onPictureClick();
            }
        });
        root.findViewById(R.id.btn_goods).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                menuListener.onGoodsClick();
            }
        });
        return root;
    }

    public void sendMessage(EMMessage message) {
        EMClient.getInstance().chatManager().sendMessage(message);
        list.getAdapter().notifyDataSetChanged();
        list.scrollToPosition(conversation.getAllMessages().size() - 1);
    }
}
