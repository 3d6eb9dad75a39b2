/*
 * Checks the home dashboard and the income, views and today's orders screens against the signed-in
 * store's backend data. The first test reads the dashboard counters, then taps eight shortcuts and
 * matches each by index to the screen class it should start; the last two both lead to
 * OrderManagerActivity. The second test compares screens with values fetched directly for
 * DateFormatUtil.getCurrentDate, including an income load that fails while offline and succeeds
 * afterwards.
 */
package cn.torratro.merchant.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.torratro.merchant.AppTest;
import cn.torratro.merchant.MainActivity;
import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.dot.IncomeSotreOrdersData;
import cn.torratro.merchant.dot.StoreBrwoseDto;
import cn.torratro.merchant.ui.buying.BuyingPostActivity;
import cn.torratro.merchant.ui.home.MyIncomeActivity;
import cn.torratro.merchant.ui.home.NewOrderActivity;
import cn.torratro.merchant.ui.home.ProductListActivity;
import cn.torratro.merchant.ui.home.ViewsActivity;
import cn.torratro.merchant.ui.order.OrderManagerActivity;
import cn.torratro.merchant.ui.shop.ShopDetailsActivity;
import cn.torratro.merchant.utils.DateFormatUtil;

import org.junit.Test;

public class HomeTest extends AppTest {

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardShowsTheStoreFromTheBackendAndEachShortcutOpensItsScreen() throws Exception {
        MainActivity main = openMain("13800000001");
        await(() -> "张记服装店".equals(text(main, R.id.tv_user_name)));
        assertEquals("￥360.00", text(main, R.id.tv_income));
        assertEquals("3", text(main, R.id.tv_new_order));
        assertEquals("1", text(main, R.id.tv_pending_payment));
        assertEquals("1", text(main, R.id.tv_to_be_delivered));
        assertEquals("1", text(main, R.id.tv_to_be_received));
        assertEquals("1", text(main, R.id.tv_after_sale));
        // shortcuts and screens are parallel arrays; a shortcut added to one needs its screen at
        // the same index in the other.
        int[] shortcuts = {R.id.ll_income, R.id.ll_views, R.id.ll_new_order, R.id.ll_commodity_management, R.id.ll_store_management,
                R.id.ll_buying_post, R.id.ll_order_management, R.id.ll_to_be_delivered};
        Class<?>[] screens = {MyIncomeActivity.class, ViewsActivity.class, NewOrderActivity.class, ProductListActivity.class,
                ShopDetailsActivity.class, BuyingPostActivity.class, OrderManagerActivity.class, OrderManagerActivity.class};
        for (int i = 0; i < shortcuts.length; i++) {
            click(main, shortcuts[i]);
            // getNextStartedActivity consumes each start, so every click is matched with its own
            // intent.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void incomeViewsAndTodaysOrdersByMonth() throws Exception {
        openMain("13800000001");
        MyIncomeActivity income = org.robolectric.Robolectric.buildActivity(MyIncomeActivity.class).setup().get();
        // The month is fetched straight from the API and used as the expected total, while the
        // literal 360.00 check fixes its value as well.
        IncomeSotreOrdersData month = Api.SHOP_STORE_API.incomeSotreOrders(DateFormatUtil.getCurrentDate()).execute().body().data;
        await(() -> month.getWallet().equals(text(income, R.id.tv_total_revenue)));
        assertEquals("360.00", month.getWallet());
        RecyclerView incomeMonths = income.findViewById(R.id.rv_my_income);
        assertEquals(1, incomeMonths.getAdapter().getItemCount());
        // Each month row holds its own nested list with the same id, so it is looked up inside the
        // row rather than in the activity.
        RecyclerView incomeOrders = row(incomeMonths, 0).findViewById(R.id.rv_my_income);
        assertEquals("订单SN9004", ((TextView) row(incomeOrders, 0).findViewById(R.id.tv_order_name)).getText().toString());
        // The one month is shorter than the screen; a pull up loads the month before, which has no income.
        // One made while the network is down fails, and the next one, once it is back, loads.
        offline();
        pullUp(income.findViewById(R.id.refresh_layout));
        await(() -> "网络连接失败".equals(toast()));
        online("13800000001");
        pullUp(income.findViewById(R.id.refresh_layout));
        // After the successful pull the total shows the earlier month, 0.00.
        await(() -> "0.00".equals(text(income, R.id.tv_total_revenue)));

        ViewsActivity views = org.robolectric.Robolectric.buildActivity(ViewsActivity.class).setup().get();
        StoreBrwoseDto browse = Api.SHOP_STORE_API.storeBrwose(DateFormatUtil.getCurrentDate()).execute().body().data;
        await(() -> String.valueOf(browse.getBrowseCount()).equals(text(views, R.id.tv_historical_orders)));

        NewOrderActivity today = org.robolectric.Robolectric.buildActivity(NewOrderActivity.class).setup().get();
        // Three orders today, the same figure the dashboard shows for new orders.
        await(() -> "3".equals(text(today, R.id.tv_historical_orders)));
        RecyclerView todayList = today.findViewById(R.id.rv_new_order);
        RecyclerView todayOrders = row(todayList, 0).findViewById(R.id.rv_my_income);
        assertEquals(3, todayOrders.getAdapter().getItemCount());
    }
}
