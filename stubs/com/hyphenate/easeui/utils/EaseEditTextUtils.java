// Stand-in for the chat UI kit's search helpers: fit a text around a keyword, and colour the keyword.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class EaseEditTextUtils {

    /** The text, cut to start a little before the keyword when it does not fit the width. */
    public static String ellipsizeString(TextView view, String content, String keyword, int width) {
        int at = TextUtils.isEmpty(keyword) ? -1 : content.indexOf(keyword);
        if (width <= 0 || at <= 0 || view.getPaint().measureText(content) <= width) {
            return content;
        }
        return "..." + content.substring(Math.max(0, at - 5));
    }

    public static SpannableStringBuilder highLightKeyword(Context context, String content, String keyword) {
        if (content == null || TextUtils.isEmpty(keyword)) {
            return null;
        }
        SpannableStringBuilder span = new SpannableStringBuilder(content);
        for (int at = content.indexOf(keyword); at >= 0; at = content.indexOf(keyword, at + keyword.length())) {
            span.setSpan(new ForegroundColorSpan(Color.RED), at, at + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
