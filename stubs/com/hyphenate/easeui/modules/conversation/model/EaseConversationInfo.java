// Stand-in for the chat UI kit's conversation row model: the conversation it shows, its time and
// whether it is pinned.
package com.hyphenate.easeui.modules.conversation.model;

public class EaseConversationInfo {

    private Object info;
    private long timestamp;
    private boolean top;

    public Object getInfo() {
        return info;
    }

    public void setInfo(Object info) {
        this.info = info;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTop(boolean top) {
        this.top = top;
    }
}
