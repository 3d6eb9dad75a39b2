// Stand-in for the chat UI kit's helpers: pinned-time check and one-line message digest.
package com.hyphenate.easeui.utils;

import android.content.Context;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

public class EaseCommonUtils {

    public static boolean isTimestamp(String ext) {
        return ext != null && ext.matches("\\d{10,13}");
    }

    public static String getMessageDigest(EMMessage message, Context context) {
        return message.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) message.getBody()).getMessage() : "[图片]";
    }
}
