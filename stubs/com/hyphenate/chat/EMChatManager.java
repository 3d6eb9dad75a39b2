// Stand-in for the IM SDK's chat manager: the conversations of one user. A sent message is added
// to the sender's conversation with the receiver and to the receiver's with the sender.
package com.hyphenate.chat;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {

    private final String owner;
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();

    EMChatManager(String owner) {
        this.owner = owner;
    }

    public Map<String, EMConversation> getAllConversations() {
        return conversations;
    }

    public EMConversation getConversation(String id, boolean createIfNotExists) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(id);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public void sendMessage(EMMessage message) {
        message.from = owner;
        message.status = EMMessage.Status.INPROGRESS;
        getConversation(message.getTo(), true).messages.add(message);
        message.unread = true;
        EMClient.getInstance().chatManager(message.getTo()).getConversation(owner, true).messages.add(message);
        message.status = EMMessage.Status.SUCCESS;
    }
}
