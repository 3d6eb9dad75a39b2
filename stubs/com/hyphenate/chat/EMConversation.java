// Stand-in for an IM conversation: its messages, in the order they were added.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    private final String id;
    final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String id) {
        this.id = id;
    }

    public String conversationId() {
        return id;
    }

    public List<EMMessage> getAllMessages() {
        return messages;
    }

    public String getExtField() {
        return "";
    }

    public EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public int getUnreadMsgCount() {
        int unread = 0;
        for (EMMessage message : messages) {
            if (message.unread && message.direct() == EMMessage.Direct.RECEIVE) {
                unread++;
            }
        }
        return unread;
    }

    /** Reading the received messages is what the sender sees as their read mark. */
    public void markAllMessagesAsRead() {
        for (EMMessage message : messages) {
            if (message.direct() == EMMessage.Direct.RECEIVE) {
                message.unread = false;
            }
        }
    }
}
