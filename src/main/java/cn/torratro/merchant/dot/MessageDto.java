/*
 * Pairs a member's IM account, name and avatar with a conversation object that only the setter
 * fills.
 */
package cn.torratro.merchant.dot;

import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;

public class MessageDto {
    private String memberHxaccount;
    private String memberName;
    private String memberAvatar;
    /**
     * transient keeps the conversation out of Java serialization and out of mappers that skip
     * transient fields, so it stays null until setEaseConversationInfo runs.
     */
    private transient EaseConversationInfo easeConversationInfo;

    public String getMemberHxaccount() {
        return memberHxaccount;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberAvatar() {
        return memberAvatar;
    }

    public EaseConversationInfo getEaseConversationInfo() {
        return easeConversationInfo;
    }

    public void setEaseConversationInfo(EaseConversationInfo easeConversationInfo) {
        this.easeConversationInfo = easeConversationInfo;
    }
}
