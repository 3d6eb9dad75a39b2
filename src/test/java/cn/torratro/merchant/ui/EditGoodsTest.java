/*
 * Exercises the goods editor NewCommodityActivity in two passes: first editing goods 101 with
 * video and image uploads and every required setting, then creating a goods from the product list
 * and finding it on the review tab. Screens the editor opens for a result are run by answer, which
 * builds each one from the recorded intent, lets a lambda act on it and feeds its result code and
 * intent back to the editor. Videos are placeholder files in the public Movies folder whose
 * dimensions and bitrate are registered with ShadowMediaMetadataRetriever, so the editor's length
 * check depends only on file size. The saved goods is then read back through the goods API.
 */
package cn.torratro.merchant.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.torratro.merchant.AppTest;
import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.dot.StoreGoodsDetailDto;
import cn.torratro.merchant.im.section.chat.activity.ImageGridActivity;
import cn.torratro.merchant.ui.commodity.NewCommodityActivity;
import cn.torratro.merchant.ui.commodity.SelectTemplateActivity;
import cn.torratro.merchant.ui.commodity.SendSampleActivity;
import cn.torratro.merchant.ui.home.CheckFragment;
import cn.torratro.merchant.ui.home.ProductListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;

public class EditGoodsTest extends AppTest {

    /** A video in the Movies folder, of the given size, which the device reads at 1 Mbit/s. */
    private static File video(String name, int bytes) throws Exception {
        File movies = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_MOVIES), name);
        // The Movies folder may not exist yet in test storage; the boolean that mkdirs returns is
        // ignored, so a folder that already exists is fine.
        movies.getParentFile().mkdirs();
        // Only the length of the file matters here, since width, height and bitrate come from the
        // shadow and not from the bytes.
        Files.write(movies.toPath(), new byte[bytes]);
        ShadowMediaMetadataRetriever.addMetadata(movies.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        ShadowMediaMetadataRetriever.addMetadata(movies.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
        // No duration key is registered, so the test relies on the length following from size and
        // bitrate. 8_000_000 bytes is 64,000,000 bits, which at 1,000,000 bits per second is 64 s
        // and over the 60 s limit; 100_000 bytes gives 0.8 s.
        ShadowMediaMetadataRetriever.addMetadata(movies.getPath(), MediaMetadataRetriever.METADATA_KEY_BITRATE, "1000000");
        return movies;
    }

    /** Runs a screen the editor opened for a result, lets the test act on it, and hands the result back. */
    private static <T extends Activity> void answer(NewCommodityActivity editor, Class<T> screen, java.util.function.Consumer<T> act) {
        // Consumes the next start-for-result that the editor recorded, so answer must run straight
        // after the click that opened screen. If that click started nothing, request is null and
        // request.intent throws.
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        T opened = Robolectric.buildActivity(screen, request.intent).setup().get();
        act.accept(opened);
        // Whatever code and intent the opened screen set, or left unset, are what the editor
        // receives.
        shadowOf(editor).receiveResult(request.intent, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
    }

    /**
     * Opens the video picker and taps row 0 of ImageGridActivity's grid; the test changes the
     * Movies folder between calls so that the file it means to try is the one offered.
     */
    private static void pickVideo(NewCommodityActivity editor) {
        click(editor, R.id.tv_add_video);
        answer(editor, ImageGridActivity.class, grid -> row(grid.findViewById(R.id.rv_video), 0).performClick());
    }

    /**
     * Fills the settings both passes need: the two classification spinners, weight 0.3 and volume
     * 0.002 in a dialog, the only freight template, and sample support at 45.00. It ends by
     * checking that the sample field reads 是.
     */
    private void fillTheRest(NewCommodityActivity editor) {
        click(editor, R.id.tv_first_classification);
        Spinner first = editor.findViewById(R.id.sp_first_classification);
        // Waits for two entries so that index 1 exists before it is selected.
        await(() -> first.getAdapter() != null && first.getAdapter().getCount() == 2);
        first.setSelection(1);
        // Idling the main looper lets the spinner's selection be handled before the secondary
        // classification is opened.
        shadowOf(Looper.getMainLooper()).idle();
        click(editor, R.id.tv_secondary_classification);
        Spinner second = editor.findViewById(R.id.sp_secondary_classification);
        await(() -> second.getAdapter() != null && second.getAdapter().getCount() == 2);
        second.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        click(editor, R.id.et_weight);
        // The latest dialog is the one the et_weight click just opened, so it is read before
        // anything else can show a dialog.
        android.app.Dialog weight = ShadowDialog.getLatestDialog();
        ((TextView) weight.findViewById(R.id.et_weight)).setText("0.3");
        ((TextView) weight.findViewById(R.id.et_volume)).setText("0.002");
        weight.findViewById(R.id.tv_confirm).performClick();
        click(editor, R.id.et_freight_template);
        answer(editor, SelectTemplateActivity.class, select -> {
            RecyclerView templates = select.findViewById(R.id.rv_main);
            await(() -> templates.getAdapter().getItemCount() == 1);
            row(templates, 0).performClick();
        });
        click(editor, R.id.et_whether_to_support_sample);
        answer(editor, SendSampleActivity.class, samples -> {
            click(samples, R.id.rb_yes);
            type(samples, R.id.et_input, "45.00");
            click(samples, R.id.btn_confirm);
        });
        assertEquals("是", ((TextView) editor.findViewById(R.id.et_whether_to_support_sample)).getText().toString());
    }

    @Test
    public void editAGoodsWithPicturesVideoAndEverySettingThenCreateOne() throws Exception {
        openMain("13800000001");
        // Saves through the goods API the record with freight name 非洲海运, which the saved goods is
        // later expected to report as its freightName.
        Api.GOODS_API.saveOrUpdate("1", "20", "", "非洲海运", "1", "8", "1", "广州仓").execute();
        pictures(2);
        // plain.mp4 has bytes but no registered metadata, so the first pick takes the
        // unreadable-video path.
        File unreadable = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_MOVIES), "plain.mp4");
        unreadable.getParentFile().mkdirs();
        Files.write(unreadable.toPath(), new byte[1000]);
        NewCommodityActivity editor = Robolectric.buildActivity(NewCommodityActivity.class, new Intent().putExtra("goodsId", "101")).setup().get();
        // Waits for the stored name of goods 101 to appear, so the edits below are made over the
        // loaded values.
        await(() -> "纯棉T恤".equals(((TextView) editor.findViewById(R.id.et_product_name)).getText().toString()));

        // A video the device can't read is refused like a long one.
        pickVideo(editor);
        assertEquals("无法读取视频信息", toast());
        assertEquals(View.GONE, editor.findViewById(R.id.ll_video).getVisibility());
        // Removed so it is no longer among the videos offered for the next pick.
        unreadable.delete();
        video("long.mp4", 8_000_000);
        pickVideo(editor);
        assertEquals("上传视频时长不能超过60秒", toast());
        assertEquals(View.GONE, editor.findViewById(R.id.ll_video).getVisibility());
        video("short.mp4", 100_000);
        pickVideo(editor);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.ll_video).getVisibility());

        click(editor, R.id.tv_add_image);
        // The two image adds take different dialog buttons, btn_bottom and then btn_top, so both
        // choices are used; each one idles the looper before pick.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_bottom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pick(editor);
        click(editor, R.id.tv_add_image);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_top).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pick(editor);
        type(editor, R.id.et_product_name, "蓝牙耳机");
        type(editor, R.id.et_selling_price, "99.00");
        fillTheRest(editor);
        click(editor, R.id.tv_right);
        // The editor finishing is taken as the sign that the save has completed before the goods
        // is fetched.
        await(editor::isFinishing);
        StoreGoodsDetailDto saved = fetch(Api.GOODS_API.storeGoodsDetail("101"));
        assertEquals("蓝牙耳机", saved.goodsName);
        assertEquals("耳机", saved.gcName);
        // Two added images are expected to give three banner entries in total.
        assertEquals(3, saved.goodsBanner.split(",").length);
        // The stored video path is the failure message, so a failed check shows what was saved.
        assertTrue(saved.goodsBannerVedio, saved.goodsBannerVedio.contains("/files/"));
        assertEquals("非洲海运", saved.freightName);
        assertEquals(1, saved.hairSamplesFlag);

        // Second pass: from the product list the editor opens with the new_product title instead
        // of as an edit of existing goods.
        ProductListActivity products = Robolectric.buildActivity(ProductListActivity.class).setup().get();
        click(products, R.id.tv_new_product);
        NewCommodityActivity creator = next(products, NewCommodityActivity.class);
        assertEquals(creator.getString(R.string.new_product), ((TextView) creator.findViewById(R.id.tv_title)).getText().toString());
        click(creator, R.id.tv_add_image);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_bottom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pick(creator);
        type(creator, R.id.et_description, "降噪耳机");
        type(creator, R.id.et_product_name, "降噪耳机");
        type(creator, R.id.et_number_of_cases, "5");
        type(creator, R.id.et_selling_price, "150");
        fillTheRest(creator);
        click(creator, R.id.tv_right);
        await(creator::isFinishing);
        ((ViewPager) products.findViewById(R.id.vp_news)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = page(products, CheckFragment.class).findViewById(R.id.rv_main);
        await(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("降噪耳机", ((TextView) row(rows, 2).findViewById(R.id.tv_title)).getText().toString());
    }
}
