/*
 * Renders HTML into a TextView with clickable links.
 */
package cn.torratro.merchant.utils;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class RichTextUtils {

    /**
     * Shows HTML as styled text with working links.
     */
    public static void setText(TextView view, String html) {
        // Null becomes empty text; FROM_HTML_MODE_COMPACT needs API 24.
        view.setText(Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_COMPACT));
        // Without LinkMovementMethod, links are drawn but do not respond to taps.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
