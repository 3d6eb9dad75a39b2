// Stand-in for the chat UI kit's message row: inflates the subclass's layout, finds the common
// views (time, avatar, bubble, progress, status, read mark), and on setUpView binds the message
// and shows its sending state.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.EaseDateUtils;

import java.util.Date;

/**
 * Unlike the kit's row, this stub always shows the time, even when it is close to the previous
 * message's, and sets no avatar or nickname. The adapter argument of the four-argument constructor
 * is ignored.
 */
public abstract class EaseChatRow extends LinearLayout {

    protected LayoutInflater inflater;
    protected Context context;
    protected EMMessage message;
    protected int position;
    protected boolean showSenderType;
    protected TextView timeStampView;
    protected TextView ackedView;
    protected TextView percentageView;
    protected ImageView userAvatarView;
    protected ImageView statusView;
    protected View bubbleLayout;
    protected ProgressBar progressBar;

    public EaseChatRow(Context context, boolean isSender) {
        super(context);
        this.context = context;
        showSenderType = isSender;
        inflater = LayoutInflater.from(context);
        onInflateView();
        timeStampView = findViewById(R.id.timestamp);
        userAvatarView = findViewById(R.id.iv_userhead);
        bubbleLayout = findViewById(R.id.bubble);
        progressBar = findViewById(R.id.progress_bar);
        statusView = findViewById(R.id.msg_status);
        ackedView = findViewById(R.id.tv_ack);
        onFindViewById();
    }

    public EaseChatRow(Context context, EMMessage message, int position, Object adapter) {
        this(context, message.direct() == EMMessage.Direct.SEND);
        setUpView(message, position);
    }

    public void setUpView(EMMessage message, int position) {
        this.message = message;
        this.position = position;
        if (timeStampView != null) {
            timeStampView.setText(EaseDateUtils.getTimestampString(context, new Date(message.getMsgTime())));
        }
        onSetUpView();
        onViewUpdate(message);
    }

    public boolean isSender() {
        return message.direct() == EMMessage.Direct.SEND;
    }

    protected void onViewUpdate(EMMessage msg) {
        switch (msg.status()) {
            case CREATE:
                onMessageCreate();
                break;
            case SUCCESS:
                onMessageSuccess();
                break;
            case FAIL:
                onMessageError();
                break;
            case INPROGRESS:
                onMessageInProgress();
                break;
        }
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onSetUpView();

    protected abstract void onMessageCreate();

    protected abstract void onMessageSuccess();

    protected abstract void onMessageError();

    protected abstract void onMessageInProgress();
}
