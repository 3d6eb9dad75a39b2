// Stand-in for an IM message (text or picture, one-to-one).
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {

    public enum Direct {SEND, RECEIVE}

    public enum ChatType {Chat, GroupChat, ChatRoom}

    public enum Status {SUCCESS, FAIL, INPROGRESS, CREATE}

    private final EMMessageBody body;
    private final String to;
    private final long time = System.currentTimeMillis();
    private final String msgId = UUID.randomUUID().toString();
    private final Map<String, String> attributes = new HashMap<>();
    String from;
    Status status = Status.CREATE;
    boolean unread;

    private EMMessage(EMMessageBody body, String to) {
        this.body = body;
        this.to = to;
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        return new EMMessage(new EMTextMessageBody(content), to);
    }

    /**
     * sendOriginal is ignored.
     */
    public static EMMessage createImageSendMessage(String path, boolean sendOriginal, String to) {
        return new EMMessage(new EMImageMessageBody(path), to);
    }

    public EMMessageBody getBody() {
        return body;
    }

    /**
     * Derived on each call from who is signed in, unlike the SDK, which stores the direction on
     * the message.
     */
    public Direct direct() {
        return to.equals(EMClient.getInstance().getCurrentUser()) ? Direct.RECEIVE : Direct.SEND;
    }

    /** Acknowledged once the receiver has read it. */
    public boolean isAcked() {
        // Also true before sending, as unread starts false.
        return !unread;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public String getStringAttribute(String name, String defaultValue) {
        return attributes.containsKey(name) ? attributes.get(name) : defaultValue;
    }

    public int groupAckCount() {
        return 0;
    }

    public ChatType getChatType() {
        return ChatType.Chat;
    }

    public long getMsgTime() {
        return time;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public Status status() {
        return status;
    }
}
