/*
 * Exercises the store settlement screen, whose panel follows the storeStatus extra it is opened
 * with. Status 2 shows a failure panel whose button leads back to the form, 0 shows an
 * under-review panel, and 1 shows an approved panel that opens the main screen. The application
 * case fills the form, adds ID photos and licence images through the picture dialog, and checks
 * the licence count rule on submit. It then reads the saved application back from the API.
 */
package cn.torratro.merchant.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.torratro.merchant.AppTest;
import cn.torratro.merchant.MainActivity;
import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.base.AppApplaction;
import cn.torratro.merchant.ui.auths.MerchantSettledActivity;
import cn.torratro.merchant.ui.auths.NewPasswordActivity;
import cn.torratro.merchant.dot.ApplyStoreDetailDto;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import android.content.Intent;

public class StoreApplicationTest extends AppTest {

    /**
     * Opens the settlement screen with the given status as its only extra.
     */
    private MerchantSettledActivity open(int storeStatus) {
        return Robolectric.buildActivity(MerchantSettledActivity.class, new Intent().putExtra("storeStatus", storeStatus)).setup().get();
    }

    /**
     * Adds pictures through the selection dialog: the tap opens it, its bottom button is pressed,
     * and pick supplies the image. The main looper is idled between steps so the dialog can show
     * and then hand on.
     */
    private void choose(MerchantSettledActivity screen, View tap) {
        tap.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_bottom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pick(screen);
    }

    @Test
    public void applyWithBothIdSidesAndAtLeastSixLicenceImages() throws Exception {
        signIn("13800000002", "123456");
        // pictures sets up what the following picks receive; with this setting the licence list
        // falls short, and submit shows the no-less-than-6 message.
        pictures(5);
        MerchantSettledActivity screen = open(2);
        await(() -> screen.findViewById(R.id.ll_fail).getVisibility() == View.VISIBLE);
        click(screen, R.id.btn_fail);
        await(() -> screen.findViewById(R.id.ll_write).getVisibility() == View.VISIBLE);
        type(screen, R.id.tv_shop_name, "李记数码城");
        type(screen, R.id.tv_main_business_category, "数码");
        type(screen, R.id.tv_summary, "手机与耳机");
        type(screen, R.id.tvshop_adress, "深圳市福田区");
        choose(screen, screen.findViewById(R.id.iv_id_photo_positive));
        choose(screen, screen.findViewById(R.id.iv_id_photo_obverse));
        RecyclerView licences = screen.findViewById(R.id.rv_business_license);
        choose(screen, row(licences, 0).findViewById(R.id.rl_add));
        click(screen, R.id.btn_complete);
        assertEquals(screen.getString(R.string.no_less_than_6), toast());

        // After a second licence pick with the new setting, the same submit is accepted.
        pictures(6);
        choose(screen, row(licences, 0).findViewById(R.id.rl_add));
        click(screen, R.id.btn_complete);
        // An accepted submission switches the screen to the submitted panel.
        await(() -> screen.findViewById(R.id.ll_submit).getVisibility() == View.VISIBLE);
        ApplyStoreDetailDto applied = Api.SHOP_STORE_API.applyStoreDetail().execute().body().data;
        // The saved application has state 0, the status that opens the under-review panel in the
        // next test.
        assertEquals(0, applied.state);
        assertEquals("李记数码城", applied.name);
        // The licence images are stored as one comma-separated string, and after both picks it
        // holds 9 entries.
        assertEquals(9, applied.licenceImages.split(",").length);
    }

    @Test
    public void underReviewAndApprovedPanels() throws Exception {
        signIn("13800000001", "123456");
        MerchantSettledActivity review = open(0);
        assertEquals(View.VISIBLE, review.findViewById(R.id.ll_under_review).getVisibility());
        // Under review there is no way in to the store, nor anything else to tap.
        for (int button : new int[]{R.id.btn_by, R.id.btn_complete, R.id.btn_submit, R.id.btn_fail}) {
            // isShown is false when the view or any ancestor is hidden, so a button inside a
            // hidden panel fails as well.
            assertFalse(review.findViewById(button).isShown());
        }
        MerchantSettledActivity approved = open(1);
        assertEquals(View.VISIBLE, approved.findViewById(R.id.ll_by).getVisibility());
        click(approved, R.id.btn_by);
        next(approved, MainActivity.class);
        // Entering through the approved panel records status 1 in the application.
        assertEquals(1, AppApplaction.getStoreStatus());
    }

    @Test
    public void newPasswordScreenGoesToTheMainScreen() {
        NewPasswordActivity screen = Robolectric.buildActivity(NewPasswordActivity.class).setup().get();
        // This screen needs no input: completing it goes straight to the main screen.
        click(screen, R.id.btn_complete);
        next(screen, MainActivity.class);
    }
}
