// Stand-in for the IM SDK's chat manager: the conversations of the signed-in user. A sent message
// is added to its conversation and reported as delivered to the server.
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
        message.status = EMMessage.Status.SUCCESS;
    }
}
