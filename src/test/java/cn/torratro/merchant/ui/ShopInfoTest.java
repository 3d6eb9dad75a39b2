/*
 * Drives the store-information screen against the test backend. It picks a region in a dialog of
 * spinners, renames the store and rewrites its summary through two child screens, then uploads a
 * logo. After each change it reads the stored record back through the store API to see the change
 * arrive. The info screen stays open throughout, and each child screen is opened from it and
 * awaited until it finishes before the next row is tapped.
 */
package cn.torratro.merchant.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import cn.torratro.merchant.AppTest;
import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.dot.StoreBaseDetailDto;
import cn.torratro.merchant.ui.shop.ShopInfoActivity;
import cn.torratro.merchant.ui.shop.ShopNameActivity;
import cn.torratro.merchant.ui.shop.ShopSummaryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ShopInfoTest extends AppTest {

    @Test
    public void regionNameSummaryAndLogoOfTheStore() throws Exception {
        openMain("13800000001");
        pictures(1);
        ShopInfoActivity info = Robolectric.buildActivity(ShopInfoActivity.class).setup().get();
        // Waits until the screen shows the stored name, which tells that its first load has come
        // back.
        await(() -> "张记服装店".equals(((TextView) info.findViewById(R.id.tv_shop_name)).getText().toString()));

        // The tap is repeated inside the wait, so a tap that lands before the row responds is
        // tried again until a dialog is showing.
        await(() -> {
            click(info, R.id.linear_select_region);
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest.isShowing();
        });
        // The picker is the first child of the dialog's content, and its children are used by
        // position: a first spinner, a second spinner, then the view that confirms.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((Spinner) picker.getChildAt(0)).setSelection(2);
        // Spinner selection events are delivered through the main looper, so it is idled before
        // the next spinner is touched.
        shadowOf(Looper.getMainLooper()).idle();
        ((Spinner) picker.getChildAt(1)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        picker.getChildAt(2).performClick();
        // Item 2 in the first spinner and item 1 in the second give the stored address 广东省深圳市.
        await(() -> "广东省深圳市".equals(fetch(Api.SHOP_STORE_API.storeBaseDetail()).storeAddress));

        click(info, R.id.linear_shop_name);
        ShopNameActivity name = next(info, ShopNameActivity.class);
        type(name, R.id.et_name, "张记服饰");
        click(name, R.id.tv_right);
        await(name::isFinishing);
        click(info, R.id.linear_shop_synopsis);
        ShopSummaryActivity summary = next(info, ShopSummaryActivity.class);
        type(summary, R.id.et_name, "男女装批发");
        click(summary, R.id.tv_right);
        await(summary::isFinishing);

        // Tapping the logo row and then picking an image uploads it, and the stored logo contains
        // /files/ once the upload is saved.
        click(info, R.id.linear_head);
        pick(info);
        await(() -> fetch(Api.SHOP_STORE_API.storeBaseDetail()).logo.contains("/files/"));
        StoreBaseDetailDto store = fetch(Api.SHOP_STORE_API.storeBaseDetail());
        assertEquals("张记服饰", store.name);
        assertEquals("男女装批发", store.description);
    }
}
