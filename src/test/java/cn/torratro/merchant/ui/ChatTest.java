/*
 * Drives the merchant chat screen under Robolectric after signing in as 13800000001. A shared
 * helper opens the order manager on the orderType 10 tab, waits for its single order and taps that
 * row's gray button to reach the ChatActivity it launches. One test checks the goods quantity
 * stepper, sends two texts and a picture, and compares the message list with the chat SDK's stored
 * conversation with buyer1. The other chooses a goods card on SendShopActivity, returns it to the
 * chat by hand and follows the card to the goods details screen.
 */
package cn.torratro.merchant.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.torratro.merchant.AppTest;
import cn.torratro.merchant.R;
import cn.torratro.merchant.im.section.chat.activity.ChatActivity;
import cn.torratro.merchant.ui.commodity.CommodityDetailsActivity;
import cn.torratro.merchant.ui.home.SendGoodsFragment;
import cn.torratro.merchant.ui.order.OrderManagerActivity;
import cn.torratro.merchant.ui.order.OrderManagerFragment;
import cn.torratro.merchant.ui.shop.SendShopActivity;

import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ChatTest extends AppTest {

    /**
     * The manager can hold more than one OrderManagerFragment, so the loop keeps the one whose
     * orderType argument matches the 10 sent in the intent; with several matches the last one
     * wins. If none matches, orders stays null and list.getAdapter() fails inside the await.
     */
    private ChatActivity contactBuyerOfTheUnpaidOrder() throws Exception {
        openMain("13800000001");
        OrderManagerActivity manager = Robolectric.buildActivity(OrderManagerActivity.class, new Intent().putExtra("orderType", 10)).setup().get();
        RecyclerView orders = null;
        for (Fragment fragment : manager.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OrderManagerFragment && fragment.getArguments().getInt("orderType") == 10) {
                orders = fragment.getView().findViewById(R.id.rv_main);
            }
        }
        // Copied into an effectively final local so the await lambda can capture it; orders itself
        // is reassigned in the loop and cannot be captured.
        RecyclerView list = orders;
        await(() -> list.getAdapter().getItemCount() == 1);
        // Row 0 is read only after the count reaches 1, so a row view exists to be clicked.
        row(list, 0).findViewById(R.id.btn_gray_one).performClick();
        return next(manager, ChatActivity.class);
    }

    /**
     * Text of the view with the given id inside the row at position; the cast fails with
     * ClassCastException if that id is not a TextView.
     */
    private static String rowText(RecyclerView messages, int position, int id) {
        return ((TextView) row(messages, position).findViewById(id)).getText().toString();
    }

    @Test
    public void contactABuyerFromAnOrderAndSendTextsAndAPicture() throws Exception {
        ChatActivity chat = contactBuyerOfTheUnpaidOrder();
        // Waits for the goods header to show the order's product before the stepper is read, so
        // the count of 10 is the loaded one.
        await(() -> "纯棉T恤".equals(((TextView) chat.findViewById(R.id.tv_goods_title)).getText().toString()));
        assertEquals("10", ((TextView) chat.findViewById(R.id.tv_shop_number)).getText().toString());
        // At 10 the minus button is expected to leave the count unchanged, while plus raises it to
        // 11.
        click(chat, R.id.tv_number_cut);
        assertEquals("10", ((TextView) chat.findViewById(R.id.tv_shop_number)).getText().toString());
        click(chat, R.id.tv_number_add);
        assertEquals("11", ((TextView) chat.findViewById(R.id.tv_shop_number)).getText().toString());

        // Two texts and then one picture give three messages in send order: rows 0 and 1 are the
        // texts and row 2 is the image.
        type(chat, R.id.et_sendmessage, "您好，已收到订单");
        chat.findViewById(R.id.btn_send).performClick();
        type(chat, R.id.et_sendmessage, "今天发货");
        chat.findViewById(R.id.btn_send).performClick();
        pictures(1);
        chat.findViewById(R.id.btn_picture).performClick();
        pick(chat);
        RecyclerView messages = chat.findViewById(R.id.rv_message);
        assertEquals(3, messages.getAdapter().getItemCount());
        assertEquals("今天发货", rowText(messages, 1, R.id.tv_chatcontent));
        // The expected text begins with a space, so the assertion needs it exactly as shown.
        assertEquals(" 未读", rowText(messages, 1, R.id.tv_ack));
        assertEquals(View.VISIBLE, row(messages, 2).findViewById(R.id.image).getVisibility());
        // The SDK's own conversation is checked as well as the list, so all three sends must be
        // stored and not only displayed.
        assertEquals(3, EMClient.getInstance().chatManager().getConversation("buyer1", false).getAllMessages().size());
    }

    @Test
    public void sendAGoodsCardAndOpenItsDetails() throws Exception {
        ChatActivity chat = contactBuyerOfTheUnpaidOrder();
        // btn_goods starts SendShopActivity for a result; the test builds that screen from the
        // recorded intent and passes its result back with receiveResult, because Robolectric does
        // not run that round trip by itself.
        chat.findViewById(R.id.btn_goods).performClick();
        Intent choose = shadowOf(chat).getNextStartedActivityForResult().intent;
        SendShopActivity shop = Robolectric.buildActivity(SendShopActivity.class, choose).setup().get();
        RecyclerView list = page(shop, SendGoodsFragment.class).findViewById(R.id.rv_main);
        await(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.bt_send_goods).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(shop).getResultCode());
        shadowOf(chat).receiveResult(choose, Activity.RESULT_OK, shadowOf(shop).getResultIntent());

        RecyclerView messages = chat.findViewById(R.id.rv_message);
        // The card is expected in the first message row because no other message is sent in this
        // test.
        View card = row(messages, 0).findViewById(R.id.rela_goods);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("纯棉T恤", rowText(messages, 0, R.id.tv_goods_name));
        card.performClick();
        // Only the target class of the started intent is checked; the details screen itself is not
        // built.
        Intent details = shadowOf(chat).getNextStartedActivity();
        assertEquals(CommodityDetailsActivity.class.getName(), details.getComponent().getClassName());
    }
}
