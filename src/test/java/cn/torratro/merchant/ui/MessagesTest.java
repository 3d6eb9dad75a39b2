/*
 * Drives the messaging screens under Robolectric and checks them against what the views and the
 * API report. Tests that need incoming chats call buyerWrites first, which signs in as a buyer and
 * sends a text to the store's IM account. Only then do they call openMain with the store's phone,
 * so the store sees those messages as unread once it is signed in. Each test then walks one flow:
 * the message tab and its unread badges, the system message list, the video grid picker, and chat
 * history with keyword highlighting in search results.
 */
package cn.torratro.merchant.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.torratro.merchant.AppTest;
import cn.torratro.merchant.MainActivity;
import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.im.section.chat.activity.ChatActivity;
import cn.torratro.merchant.im.section.chat.activity.ChatHistoryActivity;
import cn.torratro.merchant.im.section.chat.activity.ImageGridActivity;
import cn.torratro.merchant.im.section.search.adapter.SearchMessageAdapter;
import cn.torratro.merchant.ui.message.SystemMessageActivity;
import cn.torratro.merchant.ui.message.SystemMessageDetailActivity;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

public class MessagesTest extends AppTest {

    /** A buyer signs in on this device and writes to the store. */
    private static EMMessage buyerWrites(String buyer, String text) {
        // The login result is dropped by empty callbacks. The main looper is idled afterwards so
        // any work the login posted there has run before the message is created and sent.
        EMClient.getInstance().login(buyer, "", new EMCallBack() {
            @Override public void onSuccess() {
            }

            @Override public void onError(int code, String error) {
            }

            @Override public void onProgress(int progress, String status) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Addressed to the store's IM id, so on the store side the conversation is keyed by the
        // buyer's id; buyer1 comes back as conversationId below.
        EMMessage message = EMMessage.createTxtSendMessage(text, "store10001");
        EMClient.getInstance().chatManager().sendMessage(message);
        // Returned so a test can reuse its message id, as the chat history test does to open at
        // this message.
        return message;
    }

    @Test
    public void messageTabListsConversationsWithTheBackendsBuyerAndTheUnreadTotal() throws Exception {
        buyerWrites("buyer1", "请问有现货吗");
        // The short pause gives the two messages distinct send times, so buyer2's message is the
        // newer one and lands in row 0 of the conversation list.
        Thread.sleep(5);
        buyerWrites("buyer2", "能便宜点吗");
        MainActivity main = openMain("13800000001");
        TextView badge = main.findViewById(R.id.tv_msg_number);
        // One unread message from each buyer makes the tab badge read 2 before the message tab is
        // even opened.
        await(() -> "2".equals(badge.getText().toString()));
        click(main, R.id.tv_tab_message);
        RecyclerView list = main.findViewById(R.id.rv_main);
        await(() -> list.getAdapter().getItemCount() == 2);
        // Row 0 shows a display name rather than the id buyer2, so the list has resolved the buyer
        // through the backend.
        assertEquals("买家小李", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("能便宜点吗", ((TextView) row(list, 0).findViewById(R.id.tv_message)).getText().toString());
        // The system message badge is a separate count from the chat badge and is expected at 2
        // here.
        await(() -> "2".equals(((TextView) main.findViewById(R.id.tv_system_msg_number)).getText().toString()));

        row(list, 1).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals("buyer1", chat.getStringExtra("conversationId"));
        // Setting up and pausing the chat for buyer1 marks that conversation read. The badge drops
        // from 2 to 1 because buyer2's message is still unread.
        Robolectric.buildActivity(ChatActivity.class, chat).setup().pause();
        await(() -> "1".equals(badge.getText().toString()));
    }

    @Test
    public void systemMessagesAreListedReadAndDeleted() throws Exception {
        openMain("13800000001");
        SystemMessageActivity messages = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        RecyclerView list = messages.findViewById(R.id.rv_main);
        await(() -> list.getAdapter().getItemCount() == 2);
        // The tap goes to the row's ll_collectionItem view, not the row itself, to open the detail
        // screen.
        row(list, 0).findViewById(R.id.ll_collectionItem).performClick();
        SystemMessageDetailActivity detail = next(messages, SystemMessageDetailActivity.class);
        TextView content = detail.findViewById(R.id.tv_content);
        await(() -> content.getText().toString().contains("春节期间物流暂停三天"));

        // The second row's rl_cancelCollection view starts a delete that only goes through once
        // the dialog's right button confirms it.
        row(list, 1).findViewById(R.id.rl_cancelCollection).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        await(() -> list.getAdapter().getItemCount() == 1);
        // Reads the first page of ten system messages straight from the API, so the deletion is
        // proven on the server and not just in the adapter.
        assertEquals(1, Api.AUTH_API.userSysMessageCentre("1", "10").execute().body().data.size());
    }

    @Test
    public void aVideoPickedInTheGridComesBackWithItsPath() throws Exception {
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        movies.mkdirs();
        File video = new File(movies, "goods.mp4");
        // A few bytes are enough for the file to exist in the public Movies folder, where the grid
        // finds it as its first row.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class).setup().get();
        RecyclerView videos = grid.findViewById(R.id.rv_video);
        // Picking the only video finishes the grid with RESULT_OK and puts the file's absolute
        // path in the "path" extra.
        row(videos, 0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(grid).getResultCode());
        assertEquals(video.getAbsolutePath(), shadowOf(grid).getResultIntent().getStringExtra("path"));
    }

    @Test
    public void chatHistoryOpensAtTheMessageAndSearchHighlightsTheKeyword() throws Exception {
        EMMessage first = buyerWrites("buyer1", "请问有现货吗");
        buyerWrites("buyer1", "好的");
        openMain("13800000001");
        // history_msg_id tells the history screen which message to open at. Both of buyer1's
        // messages still load, so the adapter holds 2 rows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatHistoryActivity.class)
                .putExtra("conversationId", "buyer1").putExtra("chatType", 1).putExtra("history_msg_id", first.getMsgId());
        ChatHistoryActivity history = Robolectric.buildActivity(ChatHistoryActivity.class, intent).setup().get();
        RecyclerView rows = history.findViewById(R.id.rv_message);
        assertEquals(2, rows.getAdapter().getItemCount());

        // The search adapter is built by hand and added to the activity's content view, so a real
        // row is laid out and bound.
        SearchMessageAdapter search = new SearchMessageAdapter();
        search.setKeyword("现货");
        search.setData(Arrays.asList(first));
        RecyclerView results = new RecyclerView(history);
        results.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(history));
        results.setAdapter(search);
        ((FrameLayout) history.findViewById(android.R.id.content)).addView(results);
        TextView message = row(results, 0).findViewById(R.id.message);
        shadowOf(Looper.getMainLooper()).idle();
        Spanned text = (Spanned) message.getText();
        // The keyword appears once in the message text, so exactly one ForegroundColorSpan marks
        // it.
        assertEquals(1, text.getSpans(0, text.length(), ForegroundColorSpan.class).length);
    }
}
