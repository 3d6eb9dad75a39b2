/*
 * Robolectric tests of the buying-request screens, signed in as a seeded merchant against the
 * in-JVM backend that AppTest starts. One test walks the two-level category filter and checks that
 * the pager lands on a page listing one request. The other posts a comment with a picture from the
 * device album, checks through the API that the backend stored it, then waits for the detail
 * screen to list it.
 */
package cn.torratro.merchant.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.torratro.merchant.AppTest;
import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.dot.NeedGoodsdDtailDto;
import cn.torratro.merchant.ui.buying.BuyingDetailsActivity;
import cn.torratro.merchant.ui.buying.BuyingPostActivity;
import cn.torratro.merchant.ui.buying.BuyingPostFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class BuyingTest extends AppTest {

    /**
     * ViewPager creates pages lazily; instantiateItem plus finishUpdate makes the adapter create
     * and attach the tab's fragment now, so its view and list exist even for a tab not yet shown.
     */
    private static RecyclerView tabList(BuyingPostActivity screen, int tab) {
        ViewPager pager = screen.findViewById(R.id.vp_buying_post);
        Object page = pager.getAdapter().instantiateItem(pager, tab);
        pager.getAdapter().finishUpdate(pager);
        return ((Fragment) page).getView().findViewById(R.id.rv_main);
    }

    @Test
    public void browseByCategoryWithTheTwoLevelFilter() throws Exception {
        openMain("13800000001");
        BuyingPostActivity screen = Robolectric.buildActivity(BuyingPostActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.vp_buying_post);
        // The adapter and its three pages appear asynchronously after setup, so the test waits for
        // them before reading any page.
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        RecyclerView all = tabList(screen, 0);
        await(() -> all.getAdapter().getItemCount() == 2);
        // Closed by a tap beside it, the filter applies nothing and says so.
        click(screen, R.id.rb_choose);
        click(screen, R.id.view_close);
        assertFalse(((CompoundButton) screen.findViewById(R.id.rb_choose)).isChecked());

        click(screen, R.id.rb_choose);
        RecyclerView first = screen.findViewById(R.id.rv_first_level);
        await(() -> first.getAdapter().getItemCount() == 2);
        // Row 1 of the first level is chosen, and its second level has to load before row 1 there
        // can be tapped.
        row(first, 1).performClick();
        RecyclerView second = screen.findViewById(R.id.rv_two_level);
        await(() -> second.getAdapter().getItemCount() == 2);
        row(second, 1).performClick();
        click(screen, R.id.btn_confirm);
        // Confirming moves the pager to page 2, whose list then holds only the one request
        // matching the chosen pair.
        assertEquals(2, pager.getCurrentItem());
        RecyclerView digital = tabList(screen, 2);
        await(() -> digital.getAdapter().getItemCount() == 1);
        assertEquals("求购蓝牙耳机", ((TextView) row(digital, 0).findViewById(R.id.tv_needs_title)).getText().toString());
    }

    @Test
    public void openARequestCommentWithAPictureAndReadAllComments() throws Exception {
        openMain("13800000001");
        // One picture in the Pictures folder, with camera and storage permission granted, gives
        // the picker something to return.
        pictures(1);
        BuyingPostActivity list = Robolectric.buildActivity(BuyingPostActivity.class).setup().get();
        ViewPager pager = list.findViewById(R.id.vp_buying_post);
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        RecyclerView all = tabList(list, 0);
        await(() -> all.getAdapter().getItemCount() == 2);
        row(all, 0).findViewById(R.id.ll_content).performClick();
        // next() waits until the list screen starts an activity, checks that it is the details
        // screen and builds it from that intent.
        BuyingDetailsActivity details = next(list, BuyingDetailsActivity.class);
        RecyclerView sections = details.findViewById(R.id.rv_needs_detaills);
        // Two sections are expected; row 1 later holds the comment title and the nested comments
        // list.
        await(() -> sections.getAdapter().getItemCount() == 2);

        click(details, R.id.iv_add);
        // The btn_bottom choice starts a picker activity for result; idling runs what the tap
        // posted, so the request exists when pick reads it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_bottom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pick(details);
        type(details, R.id.et_comment, "我们有现货，欢迎询价");
        click(details, R.id.btn_send);
        // Sending is asynchronous, so the test polls the backend's own detail for request 801, the
        // first row opened above, until it holds one evaluation.
        await(() -> fetch(Api.NEED_GOODS_API.detail("801")).evaluates.size() == 1);
        NeedGoodsdDtailDto saved = fetch(Api.NEED_GOODS_API.detail("801"));
        assertEquals("我们有现货，欢迎询价", saved.evaluates.get(0).content);
        // The picture must have been uploaded, with a stored path containing /files/.
        assertEquals(true, saved.evaluates.get(0).gevalImage.contains("/files/"));
        // The bar is left empty for the next comment.
        await(() -> "".equals(((TextView) details.findViewById(R.id.et_comment)).getText().toString()));
        // Besides the cleared text, the picture preview row is hidden after sending.
        assertEquals(View.GONE, details.findViewById(R.id.rl_picture).getVisibility());

        // row() lays the list out again on every poll, so the comments section picks up the
        // reloaded detail; its title becomes visible once a comment exists.
        await(() -> {
            View title = row(sections, 1).findViewById(R.id.tv_comment_title);
            return title.getVisibility() == View.VISIBLE;
        });
        // The nested comments list in section 1 holds exactly the one comment posted.
        RecyclerView comments = row(sections, 1).findViewById(R.id.rv_needs_detaills);
        assertEquals(1, comments.getAdapter().getItemCount());
    }
}
