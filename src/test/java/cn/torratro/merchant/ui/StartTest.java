/*
 * Checks the first launch. The splash asks for agreement in a dialog whose tip text holds document
 * links, and confirming stores a first_service flag in Hawk and starts the guide for a result.
 * When the guide's result is handed back, the splash goes on to login, and a later launch reaches
 * login after the splash's delay. Cancelling leaves the flag unset and finishes the splash, and
 * the agreement screen loads its text from the backend by the sysDocType extra.
 */
package cn.torratro.merchant.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.torratro.merchant.AppTest;
import cn.torratro.merchant.MainActivity;
import cn.torratro.merchant.R;
import cn.torratro.merchant.ui.auths.AgreementActivity;
import cn.torratro.merchant.ui.auths.LoginActivity;
import cn.torratro.merchant.ui.spash.GuideActivity;
import cn.torratro.merchant.ui.spash.SplashActivity;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class StartTest extends AppTest {

    @Test
    public void firstLaunchAsksForTheAgreementShowsTheGuideOnceThenLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView tip = dialog.findViewById(R.id.tv_tip);
        // The spans are taken in text order, and the second one is the link that opens the privacy
        // document.
        ClickableSpan[] links = ((Spanned) tip.getText()).getSpans(0, tip.length(), ClickableSpan.class);
        links[1].onClick(tip);
        Intent privacy = shadowOf(splash).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("privacy", privacy.getStringExtra("sysDocType"));

        dialog.findViewById(R.id.btn_confirm).performClick();
        assertTrue(Hawk.get("first_service", false));
        // The guide is started for a result, so its answer is handed back by hand below through
        // receiveResult.
        Intent guide = shadowOf(splash).getNextStartedActivityForResult().intent;
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        GuideActivity guideScreen = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        ((ViewPager) guideScreen.findViewById(R.id.vp_main)).setCurrentItem(2);
        guideScreen.findViewById(R.id.start_btn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(guideScreen).getResultCode());
        shadowOf(splash).receiveResult(guide, Activity.RESULT_OK, null);
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // With first_service now stored, a second splash goes to login after three seconds of
        // looper time.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancellingTheAgreementClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertTrue(splash.isFinishing());
        // The flag stays false when the agreement is refused.
        assertTrue(!Hawk.get("first_service", false));
    }

    @Test
    public void agreementScreenShowsTheDocumentFromTheBackend() {
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class,
                new Intent().putExtra("title", "隐私协议").putExtra("sysDocType", "privacy")).setup().get();
        TextView content = agreement.findViewById(R.id.tv_content);
        // Only the start of the text is checked: the privacy document from the backend begins with
        // 隐私协议：.
        await(() -> content.getText().toString().startsWith("隐私协议："));
    }
}
