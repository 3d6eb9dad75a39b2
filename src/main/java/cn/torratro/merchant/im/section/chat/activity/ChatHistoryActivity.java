/*
 * Chat history screen that reuses ChatActivity unchanged and adds only a static launcher.
 */
package cn.torratro.merchant.im.section.chat.activity;

import android.content.Context;
import android.content.Intent;

/**
 * 聊天历史记录界面
 */
public class ChatHistoryActivity extends ChatActivity{

    /**
     * Puts the conversation id, chat type and message id in the intent under fixed string keys;
     * the code that reads them must use the same keys.
     */
    public static void actionStart(Context ctx, String conversationId, int chatType, String msgId) {
        Intent intent = new Intent(ctx, ChatHistoryActivity.class);
        intent.putExtra("conversationId", conversationId);
        intent.putExtra("chatType", chatType);
        intent.putExtra("history_msg_id", msgId);
        ctx.startActivity(intent);
    }
}
