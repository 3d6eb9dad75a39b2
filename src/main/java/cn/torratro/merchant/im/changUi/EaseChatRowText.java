/*
 * Renders a text chat message row in one of two forms, chosen by the message's "type" attribute. A
 * "link" value means the body is JSON for a product card with image, name and price, which opens
 * the product details screen on click. Any other value shows the text, split into an original and
 * a translated part when it contains a marker, plus a read/unread label and an avatar. Status
 * callbacks switch the progress bar and error icon through setStatus. On success the row registers
 * a listener that rewrites the label with a group acknowledgement count.
 */
package cn.torratro.merchant.im.changUi;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.torratro.merchant.R;
import cn.torratro.merchant.base.AppApplaction;
import cn.torratro.merchant.dot.ImDto;
import cn.torratro.merchant.ui.commodity.CommodityDetailsActivity;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.manager.EaseDingMessageHelper;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.library.http.JsonUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EaseChatRowText extends EaseChatRow {

    private TextView contentView;


    public EaseChatRowText(Context context, boolean showSenderType) {
        super(context, showSenderType);
    }

    public EaseChatRowText(Context context, EMMessage message, int position, Object adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // The sent layout is ease_row_sent_message2; the product card and translation views looked
        // up in onSetUpView are null-checked in the plain-text path.
        inflater.inflate(!showSenderType?R.layout.ease_row_received_message : R.layout.ease_row_sent_message2, this);

    }

    @Override
    protected void onFindViewById() {
        contentView = findViewById(R.id.tv_chatcontent);
    }

    @Override
    public void onSetUpView() {
      // A missing attribute defaults to an empty string, which falls into the plain-text branch.
      String  type =  message.getStringAttribute("type", "");
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
        if(!TextUtils.isEmpty(type) && type.equals("link")){
            // In link messages the text body holds JSON that is parsed into ImDto for the card
            // fields.
            final ImDto imDto = JsonUtil.fromJson(txtBody.getMessage(), ImDto.class);
            RelativeLayout realLayout = findViewById(R.id.real_old);
            RelativeLayout relaGoods = findViewById(R.id.rela_goods);
            // Only sender rows are switched to the card view; for other rows the method returns
            // without changing any view.
            if(isSender()) {
                realLayout.setVisibility(View.GONE);
                relaGoods.setVisibility(View.VISIBLE);

                CircleImageView iv_userhead_goods = findViewById(R.id.iv_userhead_goods);
                GlideUtil.loadPicture(AppApplaction.userHead,iv_userhead_goods);

                ImageView goods_pic = findViewById(R.id.goods_pic);
                GlideUtil.loadPicture(imDto.getGoodsImage(),goods_pic);

                TextView tv_goods_name = findViewById(R.id.tv_goods_name);
                tv_goods_name.setText(""+imDto.getGcName());
                TextView tv_goods_price = findViewById(R.id.tv_goods_price);
                // The price is prefixed with the yuan sign and concatenated as returned, with no
                // number formatting.
                tv_goods_price.setText("￥"+imDto.getGoodsStorePrice());
                relaGoods.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row's context is cast to Activity, so a context of any other type
                        // throws ClassCastException on click.
                        CommodityDetailsActivity.open((Activity) getContext(),""+imDto.getId());
                    }
                });
                TextView tv_ack2 = findViewById(R.id.tv_ack2);
                if(isSender()) {
                    boolean isDelivered = message.isAcked();
                    tv_ack2.setVisibility(View.VISIBLE);
                    tv_ack2.setText(!isDelivered?" 未读":" 已读");
                }else{
                    tv_ack2.setVisibility(View.GONE);
                }
            }
            // Returning here skips the avatar loading done at the end of the plain-text branch.
            return;
        }else {
            RelativeLayout realLayout = findViewById(R.id.real_old);
            RelativeLayout relaGoods = findViewById(R.id.rela_goods);
            View view_line = findViewById(R.id.view_line);
            TextView tv_chatcontent_translate = findViewById(R.id.tv_chatcontent_translate);
            // Hides the translation line, translation text and product card and shows the
            // plain-text block before the content decides what to fill.
            if (view_line != null)
                view_line.setVisibility(View.GONE);
            if (tv_chatcontent_translate != null)
                tv_chatcontent_translate.setVisibility(View.GONE);
            if (relaGoods != null)
                relaGoods.setVisibility(View.GONE);
            if (realLayout != null)
                realLayout.setVisibility(View.VISIBLE);
            // The emoji-converted span is used only when the text contains no translation marker.
            Spannable span = EaseSmileUtils.getSmiledText(context, txtBody.getMessage());
            boolean isDelivered = message.isAcked();
            // read state
            if (isSender()) {
                ackedView.setVisibility(View.VISIBLE);
                ackedView.setText(!isDelivered ? " 未读" : " 已读");
            } else {
                ackedView.setVisibility(View.GONE);
            }

            final String msgStr = txtBody.getMessage();
            if (!TextUtils.isEmpty(msgStr)) {
                // original text and its translation are joined by a marker
                if (msgStr.indexOf("@IoscAndroidl@") != -1) {
                    // With limit -1 trailing empty strings are kept, and since the marker was
                    // found, index 1 always exists: "hi@IoscAndroidl@" gives ["hi", ""], an empty
                    // translation. Text after a second marker is ignored.
                    String[] strChine = msgStr.split("@IoscAndroidl@", -1);
                    // The original part is set as plain text, without the emoji conversion applied
                    // in the other branch.
                    contentView.setText(strChine[0]);
                    if (view_line != null)
                        view_line.setVisibility(View.VISIBLE);
                    if (tv_chatcontent_translate != null) {
                        tv_chatcontent_translate.setVisibility(View.VISIBLE);
                        tv_chatcontent_translate.setText(strChine[1]);
                    }
                } else {
                    contentView.setText(span, TextView.BufferType.SPANNABLE);
                }
            }
            if (isSender()) {
                GlideUtil.loadPicture(AppApplaction.userHead, userAvatarView);
            } else {
                GlideUtil.loadPicture(AppApplaction.chatHead, userAvatarView);
            }
        }
    }
    public boolean checkTextChine(String str) {
        //验证是否全是英文
        final Pattern pattern = Pattern.compile("[a-zA-Z]+");
        Matcher matcher = pattern.matcher(str);
        if (matcher.matches()) {
            return false;//全是英文
        }else{
            final Pattern pattern2 = Pattern.compile("[\\u4e00-\\u9fa5]+");
            Matcher matcher2 = pattern2.matcher(str);
            if (matcher2.matches()) {
                return  true;//全是中文
            }
        }
        return true;
    }

    @Override
    protected void onMessageCreate() {
        setStatus(View.VISIBLE, View.GONE);
    }

    @Override
    protected void onMessageSuccess() {

        setStatus(View.GONE, View.GONE);
        // For ding messages the read label is replaced by the group acknowledgement count,
        // formatted into the group_ack_read_count string.
        if(EaseDingMessageHelper.get().isDingMessage(message)) {
            if(ackedView!=null) {
                int ackCount = message.groupAckCount();
                ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), ackCount));
            }
        }
        // Registered on each success, so later acknowledgement updates for this message reach this
        // row through userUpdateListener.
        EaseDingMessageHelper.get().setUserUpdateListener(message, userUpdateListener);
    }

    @Override
    protected void onMessageError() {
        setStatus(View.GONE, View.VISIBLE);
    }

    @Override
    protected void onMessageInProgress() {

        setStatus(View.VISIBLE, View.GONE);
    }

    /**
     * The null checks let layouts without a progress bar or status icon go through the same state
     * changes.
     */
    private void setStatus(int progressVisibility, int statusVisibility) {
        if (progressBar != null)
            progressBar.setVisibility(progressVisibility);

        if (statusView != null)
            statusView.setVisibility(statusVisibility);

    }

    /**
     * The field initializer runs at construction, so the listener exists before onMessageSuccess
     * registers it; it forwards only the size of the acknowledging user list.
     */
    private EaseDingMessageHelper.IAckUserUpdateListener userUpdateListener = new EaseDingMessageHelper.IAckUserUpdateListener() {
        @Override
        public void onUpdate(final List<String> userList) {
            onAckUserUpdate(userList.size());
        }
    };

    public void onAckUserUpdate(final int ackCount) {
        if(ackedView == null) {
            return;
        }
        // Posting to ackedView moves the text change onto the view's UI thread, whichever thread
        // delivers the update; the sender check is made only when the runnable runs.
        ackedView.post(new Runnable() {
            @Override
            public void run() {
                if(isSender()) {
                    ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), ackCount));
                }
            }
        });

    }
}
