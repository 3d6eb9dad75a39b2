// Stand-in for the chat UI kit's file row: shows the transfer progress while a file message is
// on its way, and the failure mark when it fails.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.View;

import com.hyphenate.chat.EMMessage;

public abstract class EaseChatRowFile extends EaseChatRow {

    public EaseChatRowFile(Context context, boolean isSender) {
        super(context, isSender);
    }

    public EaseChatRowFile(Context context, EMMessage message, int position, Object adapter) {
        super(context, message, position, adapter);
    }

    private void show(int progress, int status) {
        progressBar.setVisibility(progress);
        if (percentageView != null) {
            percentageView.setVisibility(progress);
        }
        if (statusView != null) {
            statusView.setVisibility(status);
        }
    }

    @Override protected void onMessageCreate() {
        show(View.VISIBLE, View.GONE);
    }

    @Override protected void onMessageSuccess() {
        show(View.GONE, View.GONE);
    }

    @Override protected void onMessageError() {
        show(View.GONE, View.VISIBLE);
    }

    @Override protected void onMessageInProgress() {
        show(View.VISIBLE, View.GONE);
    }
}
