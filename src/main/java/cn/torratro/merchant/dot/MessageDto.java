package cn.torratro.merchant.dot;

import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;

public class MessageDto {
    private String memberHxaccount;
    private transient EaseConversationInfo easeConversationInfo;

    public String getMemberHxaccount() {
        return memberHxaccount;
    }

    public EaseConversationInfo getEaseConversationInfo() {
        return easeConversationInfo;
    }

    public void setEaseConversationInfo(EaseConversationInfo easeConversationInfo) {
        this.easeConversationInfo = easeConversationInfo;
    }
}
