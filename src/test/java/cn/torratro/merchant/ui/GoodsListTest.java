/*
 * Moves goods between the product list's tabs through confirm dialogs: on sale in SaleFragment,
 * off shelf in FrameFragment, and under review in CheckFragment on page 2. Each step is checked
 * both in the tab's adapter and against the backend through storeGoodsList, where the assertions
 * show query type 1 as on sale, 2 as off shelf and 3 as under review. products holds the activity
 * each test builds, so list can find a tab's RecyclerView. The off-shelf tab is refreshed by hand
 * with autoRefresh after changes made from another tab.
 */
package cn.torratro.merchant.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.torratro.merchant.AppTest;
import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.dot.StoreGoodsListDto;
import cn.torratro.merchant.ui.commodity.NewCommodityActivity;
import cn.torratro.merchant.ui.home.CheckFragment;
import cn.torratro.merchant.ui.home.FrameFragment;
import cn.torratro.merchant.ui.home.ProductListActivity;
import cn.torratro.merchant.ui.home.SaleFragment;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class GoodsListTest extends AppTest {

    private ProductListActivity products;

    /**
     * Needs products to be set first; page finds the fragment's view by its type.
     */
    private RecyclerView list(Class<? extends Fragment> type) {
        return page(products, type).findViewById(R.id.rv_main);
    }

    /**
     * The looper is idled so the dialog that the tap opened exists before getLatestDialog reads
     * it, and btn_right confirms it.
     */
    private static void tapAndConfirm(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
    }

    /**
     * First page of up to 10 goods for the query type, read synchronously through the API rather
     * than through the UI.
     */
    private static List<StoreGoodsListDto> backendList(String queryType) throws Exception {
        return Api.GOODS_API.storeGoodsList("1", "10", queryType).execute().body().data;
    }

    @Test
    public void takeDownPutBackResendAndDelete() throws Exception {
        openMain("13800000001");
        products = Robolectric.buildActivity(ProductListActivity.class).setup().get();
        RecyclerView onSale = list(SaleFragment.class);
        await(() -> onSale.getAdapter().getItemCount() == 1);
        assertEquals("纯棉T恤", ((TextView) row(onSale, 0).findViewById(R.id.tv_title)).getText().toString());
        // rl_more is tapped and the looper idled before the take-down action inside the same row
        // is used.
        row(onSale, 0).findViewById(R.id.rl_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tapAndConfirm(row(onSale, 0).findViewById(R.id.ll_off_shelf));
        await(() -> onSale.getAdapter().getItemCount() == 0);
        // One goods was already off shelf, so taking this one down gives 2.
        assertEquals(2, backendList("2").size());

        RecyclerView offShelf = list(FrameFragment.class);
        ((SmartRefreshLayout) page(products, FrameFragment.class).findViewById(R.id.refresh_layout)).autoRefresh();
        await(() -> offShelf.getAdapter().getItemCount() == 2);
        // On the off-shelf tab, ll_off_shelf puts the goods back on sale: the tab drops to 1 and
        // the on-sale query returns 1.
        tapAndConfirm(row(offShelf, 0).findViewById(R.id.ll_off_shelf));
        await(() -> offShelf.getAdapter().getItemCount() == 1);
        assertEquals(1, backendList("1").size());

        // ll_resend sends the remaining goods for review, so it leaves this tab and the review tab
        // then shows 2.
        tapAndConfirm(row(offShelf, 0).findViewById(R.id.ll_resend));
        await(() -> offShelf.getAdapter().getItemCount() == 0);
        ((ViewPager) products.findViewById(R.id.vp_news)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView review = list(CheckFragment.class);
        await(() -> review.getAdapter().getItemCount() == 2);
        // Delete on the review tab is tapped without tapAndConfirm, so no confirm dialog is passed
        // here.
        row(review, 0).findViewById(R.id.rl_delete).performClick();
        await(() -> review.getAdapter().getItemCount() == 1);
        assertEquals(1, backendList("3").size());
    }

    @Test
    public void aRefreshThatFailsLetsTheNextPullReload() throws Exception {
        openMain("13800000001");
        products = Robolectric.buildActivity(ProductListActivity.class).setup().get();
        RecyclerView offShelf = list(FrameFragment.class);
        await(() -> offShelf.getAdapter().getItemCount() == 1);
        SmartRefreshLayout pull = page(products, FrameFragment.class).findViewById(R.id.refresh_layout);
        // The pull made while offline fails with 网络连接失败, and a second pull once back online must
        // still load the one off-shelf goods.
        offline();
        pull.autoRefresh();
        await(() -> "网络连接失败".equals(toast()));
        online("13800000001");
        pull.autoRefresh();
        await(() -> offShelf.getAdapter().getItemCount() == 1);
    }

    @Test
    public void batchTakeDownAndEdit() throws Exception {
        openMain("13800000001");
        // Puts goods 102 on sale first, so the sale tab has two rows for the batch action.
        Api.GOODS_API.storeGoodsShowBatch("102", "1").execute();
        products = Robolectric.buildActivity(ProductListActivity.class).setup().get();
        RecyclerView onSale = list(SaleFragment.class);
        await(() -> onSale.getAdapter().getItemCount() == 2);
        row(onSale, 0).findViewById(R.id.ll_edit).performClick();
        // Only the class the edit button starts is checked; the editor is not built.
        assertEquals(NewCommodityActivity.class.getName(), shadowOf(products).getNextStartedActivity().getComponent().getClassName());

        // tv_right enters the list's multiple-choice mode; both rows are marked and the batch
        // take-down is found inside ll_multiple_choice.
        click(products, R.id.tv_right);
        row(onSale, 0).findViewById(R.id.rl_more).performClick();
        row(onSale, 1).findViewById(R.id.rl_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tapAndConfirm(page(products, SaleFragment.class).findViewById(R.id.ll_multiple_choice).findViewById(R.id.ll_off_shelf));
        await(() -> onSale.getAdapter().getItemCount() == 0);
        assertEquals(2, backendList("2").size());

        RecyclerView offShelf = list(FrameFragment.class);
        ((SmartRefreshLayout) page(products, FrameFragment.class).findViewById(R.id.refresh_layout)).autoRefresh();
        await(() -> offShelf.getAdapter().getItemCount() == 2);
        // Deleting from the off-shelf tab leaves one goods there, which query type 2 confirms.
        tapAndConfirm(row(offShelf, 0).findViewById(R.id.rl_delete));
        await(() -> offShelf.getAdapter().getItemCount() == 1);
        assertEquals(1, backendList("2").size());
    }
}
