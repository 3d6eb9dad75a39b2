package cn.torratro.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.base.AppApplaction;
import cn.torratro.merchant.dot.LoginDto;
import cn.torratro.merchant.ui.spash.SplashActivity;

import com.library.dto.JsonResult;
import com.orhanobut.hawk.Hawk;
import com.yuyh.library.imgsel.ISNav;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import retrofit2.Call;
import server.Backend;

/**
 * Runs the app under Robolectric against the backend stand-in, started in this JVM on the port
 * that the app's base_url names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static Backend backend;

    /** Each test starts from the seed. */
    @Before
    public void startBackend() throws IOException {
        backend = Backend.start(8080);
    }

    /**
     * Runs what the last taps posted (ButterKnife takes taps again only once its re-enable has run) and lets
     * the requests still on their way land while the backend runs, so none answers a later test.
     */
    @After
    public void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        backend.stop();
    }

    /** What the backend answers now, read directly (to check what it holds). */
    protected static <T> T fetch(Call<JsonResult<T>> call) {
        try {
            return call.execute().body().data;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The backend goes away, so requests fail as on a dropped network. */
    protected static void offline() {
        backend.stop();
    }

    /** The network is back: a backend from the seed, signed in again as this merchant. */
    protected static void online(String mobile) throws IOException {
        backend = Backend.start(8080);
        signIn(mobile, "123456");
    }

    /** A finger pulls the content up and lets go. */
    protected static void pullUp(View layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 250, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /** Signs in as the given merchant the way the login screen stores it, past the agreement. */
    protected static LoginDto signIn(String mobile, String password) throws IOException {
        LoginDto dto = Api.AUTH_API.login("", "1", mobile, password).execute().body().data;
        AppApplaction.login(dto);
        Hawk.put("first_service", true);
        return dto;
    }

    /** Signs in and starts the app from its launcher, as far as the main screen. */
    protected static MainActivity openMain(String mobile) throws IOException {
        signIn(mobile, "123456");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return next(splash, MainActivity.class);
    }

    /** The view of the screen's fragment of the given type. */
    protected static View page(FragmentActivity screen, Class<? extends Fragment> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** A tap, and the moment after it (ButterKnife ignores a second tap until the looper runs). */
    protected static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The row at this position, with the list laid out tall enough to hold it. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position + " of " + list.getAdapter().getItemCount() + ", children " + list.getChildCount()
                + ", attached " + list.isAttachedToWindow() + ", lm " + list.getLayoutManager(), holder != null);
        return holder.itemView;
    }

    /** Puts n pictures in the device's Pictures folder, where the album stand-in finds them. */
    protected static void pictures(int n) throws IOException {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        for (int i = 0; i < n; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, "picture" + i + ".png"))) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Runs the album or camera the screen has just opened and hands its answer back. */
    protected static void pick(Activity screen) {
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).getNextStartedActivity();
        ActivityController<ISNav.PickActivity> picker = Robolectric.buildActivity(ISNav.PickActivity.class, request.intent).setup();
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
    }

    /** Waits for the screen to start another, checks which, and opens it. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Runs the main looper until the condition holds: answers arrive from the network threads. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out; last toast: " + toast(), condition.getAsBoolean());
    }
}
