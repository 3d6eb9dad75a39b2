/*
 * Drives the order manager through one order-status tab per test: cancelling, repricing, shipping
 * with a photo, reading a review and closing an after-sales case. tab opens OrderManagerActivity
 * on a status, stores it in the manager field and returns that status page's list once it has
 * rows. tapButton and the tests' next calls both act on whichever manager tab opened last, so tab
 * must run first. Each flow ends by re-reading the order from the API through order, so the check
 * covers the server state and not only the screen.
 */
package cn.torratro.merchant.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.torratro.merchant.AppTest;
import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.dot.MyOrder;
import cn.torratro.merchant.ui.order.CancelOrderActivity;
import cn.torratro.merchant.ui.order.ChangeOrderPriceActivity;
import cn.torratro.merchant.ui.order.ConfirmDeliveryActivity;
import cn.torratro.merchant.ui.order.LogisticsDetailActivity;
import cn.torratro.merchant.ui.order.OrderManagerActivity;
import cn.torratro.merchant.ui.order.OrderManagerFragment;
import cn.torratro.merchant.ui.order.ViewReviewsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class OrdersTest extends AppTest {

    /** The order manager opened on the tab of this status, and its list. */
    private OrderManagerActivity manager;

    private RecyclerView tab(int orderType) {
        // A fresh manager screen replaces the field on each call. The orderType extra picks the
        // starting tab, and the same number is matched against each page's orderType argument
        // below.
        manager = Robolectric.buildActivity(OrderManagerActivity.class, new Intent().putExtra("orderType", orderType)).setup().get();
        Fragment page = null;
        for (Fragment fragment : manager.getSupportFragmentManager().getFragments()) {
            // Every fragment is checked and the last match is kept.
            if (fragment instanceof OrderManagerFragment && fragment.getArguments().getInt("orderType") == orderType) {
                page = fragment;
            }
        }
        RecyclerView list = page.getView().findViewById(R.id.rv_main);
        // Returns only once the page has loaded at least one order.
        await(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Taps the row's button that shows this text. */
    private void tapButton(RecyclerView list, int row, int text) {
        View item = row(list, row);
        // The four row buttons are checked in this order, and the first visible one whose text
        // equals the string resource is clicked. Matching on text finds an action whichever of the
        // four slots shows it.
        for (int id : new int[]{R.id.btn_gray_one, R.id.btn_gray_two, R.id.btn_yello_one, R.id.btn_yello_two}) {
            TextView button = item.findViewById(id);
            if (button.getVisibility() == View.VISIBLE && button.getText().toString().equals(manager.getString(text))) {
                button.performClick();
                // Idling lets the dialog or screen started by the click be posted before the
                // caller looks for it.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no button " + manager.getString(text));
    }

    /**
     * Looks only at the first 20 orders of the all-orders list; an order further down fails as
     * missing.
     */
    private static MyOrder order(String id) {
        try {
            for (MyOrder order : Api.ORDER_API.getOrderListAll("1", "20").execute().body().data) {
                if (order.getOrderId().equals(id)) {
                    return order;
                }
            }
        } catch (java.io.IOException e) {
            // A network I/O failure is reported as a test failure.
            throw new AssertionError(e);
        }
        throw new AssertionError("no order " + id);
    }

    /** The list that a drop-down window shows. */
    private static ListView listIn(View view) {
        // Depth-first search: returns the view itself if it is a ListView, otherwise the first
        // ListView found among its children in order, or null.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // The instanceof check in the loop condition ends the loop at once for plain views, which
        // have no children.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void confirm() {
        // Accepts the latest dialog through its right button, then idles so the confirmed action
        // is posted.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cancelAnUnpaidOrderWithAReason() throws Exception {
        openMain("13800000001");
        // Status 10 is the unpaid tab, where the order to cancel is listed first.
        RecyclerView list = tab(10);
        tapButton(list, 0, R.string.cancel_order);
        CancelOrderActivity cancel = next(manager, CancelOrderActivity.class);
        click(cancel, R.id.tv_commit);
        // Submitting with no reason picked is refused with a toast.
        assertEquals("请选择取消原因", toast());
        click(cancel, R.id.linear_select_reason);
        ListView reasons = null;
        // The reason list is shown in a popup window. The window manager's views are searched, and
        // the first ListView found is kept.
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(cancel.getWindowManager())).getViews()) {
            reasons = reasons != null ? reasons : listIn(window);
        }
        // Picks the second reason, at position 1.
        reasons.performItemClick(reasons, 1, 1);
        type(cancel, R.id.et_input_reason, "缺货");
        click(cancel, R.id.tv_commit);
        await(cancel::isFinishing);
        // Cancelling sets order 9001's status to 0.
        assertEquals(0, order("9001").getOrderStatus());
    }

    @Test
    public void changeAnUnpaidOrdersPriceAndTheTotalsFollow() throws Exception {
        openMain("13800000001");
        RecyclerView list = tab(10);
        tapButton(list, 0, R.string.modify_the_price);
        ChangeOrderPriceActivity change = next(manager, ChangeOrderPriceActivity.class);
        LinearLayout goods = change.findViewById(R.id.ll_goods);
        await(() -> goods.getChildCount() == 1);
        View item = goods.getChildAt(0);
        // tv_edit puts the row into editing. Pressing it again with an empty price is refused with
        // a toast; with 30 entered, it applies the price.
        item.findViewById(R.id.tv_edit).performClick();
        ((TextView) item.findViewById(R.id.et_total_price)).setText("");
        item.findViewById(R.id.tv_edit).performClick();
        assertEquals("请输入商品单价", toast());
        ((TextView) item.findViewById(R.id.et_total_price)).setText("30");
        item.findViewById(R.id.tv_edit).performClick();
        // A unit price of 30 gives a goods total of 300, so the row holds 10 units. The buyer's
        // payment of 320.00 is the goods total plus the 20 more the order carries.
        assertEquals("300", ((TextView) change.findViewById(R.id.et_input_total_goods)).getText().toString());
        assertEquals("￥320.00", ((TextView) change.findViewById(R.id.tv_buyer_actually_paid)).getText().toString());
        click(change, R.id.tv_confirm);
        // The confirmation dialog must be accepted before the change is sent; order 9001 then has
        // an amount of 320.00.
        confirm();
        await(change::isFinishing);
        assertEquals("320.00", order("9001").getOrderAmount());
    }

    @Test
    public void shipWithAParcelPhotoThenViewLogistics() throws Exception {
        openMain("13800000001");
        pictures(1);
        // Status 20 holds the order to ship as its first row.
        RecyclerView list = tab(20);
        tapButton(list, 0, R.string.ship);
        ConfirmDeliveryActivity ship = next(manager, ConfirmDeliveryActivity.class);
        await(() -> "收货人: 买家小李".equals(((TextView) ship.findViewById(R.id.tv_consignee)).getText().toString()));
        click(ship, R.id.tv_confirm);
        // Confirming without a parcel photo is refused. The photo is then attached through the
        // dialog's btn_bottom and pick, and the second confirm ships the order.
        assertEquals("请上传货物图片", toast());
        click(ship, R.id.image_choose_image);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_bottom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pick(ship);
        click(ship, R.id.tv_confirm);
        confirm();
        await(ship::isFinishing);
        // Shipping moves order 9002 to status 30.
        assertEquals(30, order("9002").getOrderStatus());

        RecyclerView shipped = tab(30);
        // The shipped tab now holds 2 orders, the one just shipped among them.
        assertEquals(2, shipped.getAdapter().getItemCount());
        tapButton(shipped, 0, R.string.view_logistics);
        LogisticsDetailActivity logistics = next(manager, LogisticsDetailActivity.class);
        RecyclerView tracks = logistics.findViewById(R.id.rv_logistics);
        // The logistics screen shows one tracking entry and the consignee's name.
        await(() -> tracks.getAdapter().getItemCount() == 1);
        assertEquals("买家小李", ((TextView) logistics.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void viewTheBuyersReviewOfACompletedOrder() throws Exception {
        openMain("13800000001");
        RecyclerView list = tab(40);
        tapButton(list, 0, R.string.view_reviews);
        ViewReviewsActivity review = next(manager, ViewReviewsActivity.class);
        await(() -> "发货很快".equals(((TextView) review.findViewById(R.id.tv_reviews)).getText().toString()));
        // The review has no pictures, so none is shown.
        assertEquals(0, ((RecyclerView) review.findViewById(R.id.recyview)).getAdapter().getItemCount());
    }

    @Test
    public void finishAnAfterSalesCase() throws Exception {
        openMain("13800000001");
        // Status 110 is the after-sales tab.
        RecyclerView list = tab(110);
        tapButton(list, 0, R.string.complete_after_sales);
        confirm();
        // Completing after-sales sets order 9005's refundFlag to 2, and the row's status text
        // updates in place without the tab being reopened.
        await(() -> order("9005").getRefundFlag() == 2);
        await(() -> ((TextView) row(list, 0).findViewById(R.id.btn_order_status)).getText().toString().equals("售后完成"));
    }
}
