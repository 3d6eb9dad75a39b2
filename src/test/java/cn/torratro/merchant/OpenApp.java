package cn.torratro.merchant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.torratro.merchant.ui.order.OrderManagerFragment;
import cn.torratro.merchant.ui.spash.GuideActivity;
import cn.torratro.merchant.ui.spash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Opens the app from its launcher as a person would, against the backend stand-in: the agreement
 * (accepted), the guide, the login screen (phone and password from -Dmobile and -Dpassword), the
 * main screen with each of its tabs, then the unpaid orders, a chat with the first one's buyer and
 * the message tab that lists it.
 * Each screen reached is printed and saved as target/screen-N.png.
 * Run with the README's start command; not part of the test suite.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OpenApp extends AppTest {

    private int shots;
    /** The screen opened last, to take it through its life cycle. */
    private ActivityController<? extends Activity> opened;

    @Test
    public void open() throws IOException {
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(screen);
        Dialog agreement = ShadowDialog.getLatestDialog();
        if (agreement != null && agreement.isShowing()) {
            agreement.findViewById(R.id.btn_confirm).performClick();
            idle();
            Intent guideIntent = shadowOf(screen).getNextStartedActivity();
            Activity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
            show(guide);
            ((androidx.viewpager.widget.ViewPager) guide.findViewById(R.id.vp_main)).setCurrentItem(2);
            click(guide, R.id.start_btn);
            shadowOf(screen).receiveResult(guideIntent, Activity.RESULT_OK, null);
        }
        screen = follow(screen);
        if (screen.findViewById(R.id.btn_password_login) != null) {
            click(screen, R.id.btn_password_login);
            type(screen, R.id.et_account, System.getProperty("mobile", "13800000001"));
            type(screen, R.id.et_password, System.getProperty("password", "123456"));
            show(screen);
            while (shadowOf(screen).getNextStartedActivity() != null) {
                // Screens opened before this tap are behind us.
            }
            click(screen, R.id.btn_login);
            screen = follow(screen);
        }
        if (screen instanceof MainActivity) {
            for (int tab : new int[]{R.id.tv_tab_news, R.id.tv_tab_message, R.id.tv_tab_mine, R.id.tv_tab_home}) {
                click(screen, tab);
                show(screen);
            }
            // The unpaid orders, and a chat with the buyer of the first.
            click(screen, R.id.ll_pending_payment);
            Activity orders = follow(screen);
            RecyclerView list = null;
            for (Fragment page : ((FragmentActivity) orders).getSupportFragmentManager().getFragments()) {
                if (page instanceof OrderManagerFragment && page.getArguments().getInt("orderType") == 10) {
                    list = page.getView().findViewById(R.id.rv_main);
                }
            }
            RecyclerView rows = list;
            await(() -> rows.getAdapter().getItemCount() > 0);
            row(rows, 0).findViewById(R.id.btn_gray_one).performClick();
            Activity chat = follow(orders);
            // A word to the buyer; back on the message tab, the conversation is listed.
            type(chat, R.id.et_sendmessage, "您好，订单已收到，今天发货");
            click(chat, R.id.btn_send);
            show(chat);
            opened.pause();
            click(screen, R.id.tv_tab_message);
            show(screen);
        }
    }

    /** Opens the screen this one starts next, and shows it. */
    private Activity follow(Activity from) throws IOException {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        Activity next;
        try {
            opened = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            next = opened.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        idle();
        show(next);
        return next;
    }

    /** A second on the screen's clock, while the backend's answers arrive. */
    private static void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private void show(Activity screen) throws IOException {
        idle();
        View root = screen.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        texts(root, text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            text.append("\n  [dialog]");
            texts(dialog.getWindow().getDecorView(), text);
        }
        String file = "target/screen-" + (++shots) + ".png";
        System.out.println("Screen " + shots + ": " + screen.getClass().getSimpleName() + " (" + file + ")" + text);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence shown = ((TextView) view).getText();
            if (shown.length() == 0 && view instanceof EditText) {
                shown = ((EditText) view).getHint();
            }
            if (shown != null && shown.length() > 0) {
                out.append("\n  ").append(shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
