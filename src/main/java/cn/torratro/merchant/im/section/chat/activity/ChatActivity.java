/*
 * init attaches the IM chat fragment with its row provider and menu, then asks the server for the
 * buyer and, when a goods id came, for the goods, filling the strip as each reply arrives. The
 * fields goods, leastNumber and number are shared: loadGoods sets all three, and onClick steps
 * number within leastNumber and reads goods to send a goods card or a quantity message. Every
 * outgoing message goes through chatFragment, including pictures and goods picked in other
 * screens, which onActivityResult turns into messages. onPause posts a message_change event on the
 * bus.
 */
package cn.torratro.merchant.im.section.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;

import com.android.library.YLCircleImageView;
import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.model.EaseEvent;
import com.hyphenate.easeui.modules.chat.EaseChatFragment;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.utils.glide.GlideUtil;
import com.library.utils.glide.PictureSelectorUtil;

import java.util.List;

import butterknife.BindView;
import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.base.AppApplaction;
import cn.torratro.merchant.dot.ImDto;
import cn.torratro.merchant.dot.MessageDto;
import cn.torratro.merchant.dot.ShopGoods4IdDto;
import cn.torratro.merchant.im.changUi.EaseChatRowImage;
import cn.torratro.merchant.im.changUi.EaseChatRowText;
import cn.torratro.merchant.im.common.livedatas.LiveDataBus;
import cn.torratro.merchant.ui.auths.LoginActivity;
import cn.torratro.merchant.ui.shop.SendShopActivity;

/**
 * Chat with a buyer: the goods strip of the goods the chat is about, with a quantity stepper
 * that starts at the least number, and the messages below.
 */
public class ChatActivity extends BaseActivity {

    /**
     * Request codes that onActivityResult uses to tell a picture pick from a goods pick; they must
     * stay distinct.
     */
    private static final int REQUEST_PICTURE = 2001;
    private static final int REQUEST_GOODS = 2002;

    @BindView(R.id.iv_picture)
    YLCircleImageView mIvPicture;
    @BindView(R.id.tv_goods_title)
    TextView mtvGoodsTitle;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_number_cut)
    TextView mTvNumberCut;
    @BindView(R.id.tv_shop_number)
    TextView mTvShopNumber;
    @BindView(R.id.tv_number_add)
    TextView mTvNumberAdd;
    @BindView(R.id.tv_least_number)
    TextView mTvLeastNumber;
    @BindView(R.id.tv_send_sample)
    TextView mTvSendSample;
    @BindView(R.id.tv_add_to_shopping_cart)
    TextView mTvAddToShoppingCart;
    @BindView(R.id.real_shop)
    RelativeLayout mRealShop;
    @BindView(R.id.fl_fragment)
    FragmentContainerView mFlFragment;

    private String conversationId;
    private String goodsId;
    private String historyMsgId;
    private ShopGoods4IdDto.ShopGoodsBean goods;
    /**
     * Floor of the stepper, 1 until goods load; number starts at it and never goes below it.
     */
    private int leastNumber = 1;
    private int number = 1;
    private EaseChatFragment chatFragment;

    /**
     * The extra keys must match what onGetBundle reads; history_msg_id isn't put here, so it is
     * null when the screen is started this way.
     */
    public static void actionStart(Context context, String conversationId, int chatType, String goodsId) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("conversationId", conversationId);
        intent.putExtra("chatType", chatType);
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        conversationId = bundle.getString("conversationId");
        goodsId = bundle.getString("goodsId");
        historyMsgId = bundle.getString("history_msg_id");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(conversationId);
        // Hidden until loadGoods succeeds, so a chat with no goods id never shows the strip.
        mRealShop.setVisibility(View.GONE);
        chatFragment = EaseChatFragment.newInstance(conversationId, historyMsgId);
        chatFragment.setChatRowProvider(new EaseChatFragment.ChatRowProvider() {
            @Override
            public EaseChatRow getChatRow(Context context, EMMessage message, int position) {
                // Text bodies get the text row; every other body, not only images, gets the image
                // row.
                return message.getBody() instanceof EMTextMessageBody ? new EaseChatRowText(context, message, position, null)
                        : new EaseChatRowImage(context, message, position, null);
            }
        });
        chatFragment.setOnMenuClickListener(new EaseChatFragment.OnMenuClickListener() {
            @Override
            public void onPictureClick() {
                PictureSelectorUtil.openAluamOneNoCrop(mContext, REQUEST_PICTURE);
            }

            @Override
            public void onGoodsClick() {
                startActivityForResult(new Intent(mContext, SendShopActivity.class), REQUEST_GOODS);
            }
        });
        // commitNow attaches the fragment before init returns, so it is in place before any
        // network reply or click reaches it.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment, chatFragment).commitNow();
        loadBuyer();
        // Skipped for a null or empty id; goods then stays null.
        if (goodsId != null && !goodsId.isEmpty()) {
            loadGoods();
        }
    }

    /**
     * The buyer's name and avatar, which the message rows show.
     */
    private void loadBuyer() {
        Api.AUTH_API.storeMsg(conversationId).enqueue(new CallBack<List<MessageDto>>() {
            @Override
            public void success(List<MessageDto> data) {
                // An empty reply leaves the title as the conversation id set in init.
                if (!data.isEmpty()) {
                    setTitle(data.get(0).getMemberName());
                    // Static and shared across the app, so it holds the avatar of whichever buyer
                    // loaded last.
                    AppApplaction.chatHead = data.get(0).getMemberAvatar();
                }
            }

            @Override
            public void fail(int code, String msg) {
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    private void loadGoods() {
        // The goods id must be a decimal number; Long.parseLong throws on anything else.
        Api.GOODS_API.getShopGoods4Id(Long.parseLong(goodsId)).enqueue(new CallBack<ShopGoods4IdDto>() {
            @Override
            public void success(ShopGoods4IdDto data) {
                goods = data.getShopGoods();
                mRealShop.setVisibility(View.VISIBLE);
                GlideUtil.loadPicture(goods.getGoodsImage(), mIvPicture);
                mtvGoodsTitle.setText(goods.getGoodsName());
                mTvPrice.setText(goods.getCurrencySign() + goods.getGoodsStorePrice());
                // startSale is a number in text, raised to at least 1: "0" gives 1 and "5" gives
                // 5. The stepper then restarts at that value.
                leastNumber = Math.max(1, Integer.parseInt(goods.getStartSale()));
                number = leastNumber;
                mTvLeastNumber.setText(getString(R.string.least_number, leastNumber));
                mTvShopNumber.setText(String.valueOf(number));
            }

            @Override
            public void fail(int code, String msg) {
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_number_cut:
                // Never below the floor: with leastNumber 5 and number 5, a tap leaves 5; from 7
                // it goes to 6.
                number = Math.max(leastNumber, number - 1);
                mTvShopNumber.setText(String.valueOf(number));
                break;
            case R.id.tv_number_add:
                // No upper limit is applied.
                number++;
                mTvShopNumber.setText(String.valueOf(number));
                break;
            case R.id.tv_send_sample:
                // The card is built from the loaded goods, so this needs loadGoods to have
                // succeeded.
                sendGoods(new ImDto(goods.getGoodsName(), goods.getGoodsStorePrice(), goods.getGoodsImage(), goods.getId(), goods.getStartSale(),
                        goods.getCurrencySign(), goods.getStoreName(), goods.getStoreLogo(), "", 0, ""));
                break;
            case R.id.tv_add_to_shopping_cart:
                // Sends the goods name and current quantity as a plain text message, through the
                // fragment so that it appears in the list.
                chatFragment.sendMessage(EMMessage.createTxtSendMessage(
                        getString(R.string.goods_quantity_offer, goods.getGoodsName(), number), conversationId));
                break;
        }
    }

    /**
     * A goods card: a text message whose body is the goods as JSON, marked with type "link".
     */
    private void sendGoods(ImDto imDto) {
        // Used both by the send-sample button and for goods chosen in the goods picker.
        EMMessage message = EMMessage.createTxtSendMessage(new Gson().toJson(imDto), conversationId);
        message.setAttribute("type", "link");
        chatFragment.sendMessage(message);
    }

    /**
     * Leaving the chat: its conversation is read and may hold new messages, so the message list
     * and its badge reload.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Posted on every pause, not only on leaving, so opening the picture or goods picker also
        // triggers it.
        LiveDataBus.get().with("message_change").postValue(new EaseEvent("message_change", EaseEvent.TYPE.MESSAGE));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without an Intent send nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_PICTURE) {
            // Each returned path becomes its own image message.
            for (String path : PictureSelectorUtil.getPaths(data)) {
                chatFragment.sendMessage(EMMessage.createImageSendMessage(path, false, conversationId));
            }
        } else if (requestCode == REQUEST_GOODS) {
            // The goods picker returns its choice as a serializable ImDto under "json". It is sent
            // as the same card the sample button sends.
            sendGoods((ImDto) data.getSerializableExtra("json"));
        }
    }
}
