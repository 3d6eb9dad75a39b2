/*
 * Renders an image chat message as a row, picking the received or sent picture layout by
 * showSenderType. Setup branches on message direction: received rows only get their image view
 * resized through EaseImageUtils, while sent rows draw the picture, the read/unread label and an
 * avatar. The label and avatar refresh is repeated in onViewUpdate, onMessageSuccess and
 * onMessageInProgress, so each status callback leaves the row in the same state. showImageView
 * holds the shared step of drawing the picture and setting the label.
 */
package cn.torratro.merchant.im.changUi;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torratro.merchant.R;
import cn.torratro.merchant.base.AppApplaction;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseImageUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowFile;
import com.library.utils.glide.GlideUtil;

public class EaseChatRowImage extends EaseChatRowFile {


    protected ImageView imageView;

    private EMImageMessageBody imgBody;

    public EaseChatRowImage(Context context, boolean showSenderType) {
        super(context, showSenderType);
    }

    public EaseChatRowImage(Context context, EMMessage message, int position, Object adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // When showSenderType is false the received layout is used, otherwise the sent one;
        // onFindViewById then looks up the same ids in whichever was inflated.
        inflater.inflate(!showSenderType ? R.layout.ease_row_received_picture : R.layout.ease_row_sent_picture, this);
    }

    @Override
    protected void onFindViewById() {
        percentageView = findViewById(R.id.percentage);
        imageView = findViewById(R.id.image);
    }

    @Override
    protected void onSetUpView() {
        // Clears the bubble background so the picture shows without a chat bubble; the null check
        // covers layouts that have no bubble.
        if(bubbleLayout!=null)
            bubbleLayout.setBackground(null);
        imgBody = (EMImageMessageBody) message.getBody();
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            // received messages
            ViewGroup.LayoutParams  params = EaseImageUtils.getImageShowSize(context, message);
            // Only width and height are copied from the computed size into the image view's
            // existing params object.
            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            lp.width = params.width;
            lp.height = params.height;
        } else {
            // sent messages
            showImageView(message);
            if(ackedView!=null) {
                boolean isDelivered = message.isAcked();
                // The label is visible only when isSender() is true; its text is the read label
                // for an acked message and the unread label otherwise.
                ackedView.setVisibility(isSender()?VISIBLE:GONE);
                ackedView.setText(isDelivered?" 已读":" 未读");
            }
            // Sender rows use the current user's avatar URL and other rows the chat partner's;
            // both are static fields on AppApplaction.
            if(isSender()) {
                GlideUtil.loadPicture(AppApplaction.userHead,userAvatarView);
            }else{
                GlideUtil.loadPicture(AppApplaction.chatHead,userAvatarView);
            }
        }
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
        // Lets the base row refresh first, then reapplies the read label and avatar from the row's
        // message field rather than from msg.
        super.onViewUpdate(msg);
        if(ackedView!=null) {
            boolean isDelivered = message.isAcked();
            ackedView.setVisibility(isSender()?VISIBLE:GONE);
            ackedView.setText(isDelivered?" 已读":" 未读");
        }
        if(isSender()) {
            GlideUtil.loadPicture(AppApplaction.userHead,userAvatarView);
        }else{
            GlideUtil.loadPicture(AppApplaction.chatHead,userAvatarView);
        }
    }

    @Override
    protected void onMessageSuccess() {
        super.onMessageSuccess();
        showImageView(message);
        if(ackedView!=null) {
            boolean isDelivered = message.isAcked();
            ackedView.setVisibility(isSender()?VISIBLE:GONE);
            ackedView.setText(isDelivered?" 已读":" 未读");
        }
        if(isSender()) {
            GlideUtil.loadPicture(AppApplaction.userHead,userAvatarView);
        }else{
            GlideUtil.loadPicture(AppApplaction.chatHead,userAvatarView);
        }
    }

    @Override
    protected void onMessageInProgress() {
        // Sent messages keep the base progress display; for received ones the progress bar and
        // percentage are hidden only when thumbnails are not downloaded automatically, and
        // otherwise left unchanged.
        if (message.direct() == EMMessage.Direct.SEND) {
            super.onMessageInProgress();
        }else{
            if(!EMClient.getInstance().getOptions().getAutodownloadThumbnail()){
                progressBar.setVisibility(View.INVISIBLE);
                if (percentageView != null) {
                    percentageView.setVisibility(View.INVISIBLE);
                }
            }
        }
        if(ackedView!=null) {
            boolean isDelivered = message.isAcked();
            ackedView.setVisibility(isSender()?VISIBLE:GONE);
            ackedView.setText(isDelivered?" 已读":" 未读");
        }
        if(isSender()) {
            GlideUtil.loadPicture(AppApplaction.userHead,userAvatarView);
        }else{
            GlideUtil.loadPicture(AppApplaction.chatHead,userAvatarView);
        }
    }

    private void showImageView(final EMMessage msg){
        // Draws the picture through EaseImageUtils, then sets the read label from msg's acked
        // flag.
        EaseImageUtils.showImage(context,imageView,msg);
        if(ackedView!=null) {
            boolean isDelivered = msg.isAcked();
            ackedView.setVisibility(isSender()?VISIBLE:GONE);
            ackedView.setText(isDelivered?" 已读":" 未读");
        }
    }


}
