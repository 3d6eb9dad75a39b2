// Stand-in for the chat UI kit's conversation row model: holds the conversation it shows.
package com.hyphenate.easeui.modules.conversation.model;

public class EaseConversationInfo {

    private Object info;

    public Object getInfo() {
        return info;
    }

    public void setInfo(Object info) {
        this.info = info;
    }
}
