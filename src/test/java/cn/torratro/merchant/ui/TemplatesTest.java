/*
 * Tests freight templates: creating one with a warehouse chosen on a second screen, editing it
 * from the list, picking one for a product and setting a sample price. Results are checked on
 * screen and by reading the template list back through the goods API. Screens that return a result
 * are linked by hand. The test takes the intent the caller started, builds the callee from it, and
 * feeds the callee's result code and intent back to the caller.
 */
package cn.torratro.merchant.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.torratro.merchant.AppTest;
import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.dot.TemplateDetailDto;
import cn.torratro.merchant.ui.commodity.EditTempalteActivity;
import cn.torratro.merchant.ui.commodity.SelectTemplateActivity;
import cn.torratro.merchant.ui.commodity.SendSampleActivity;
import cn.torratro.merchant.ui.commodity.TemplateManageMentActivity;
import cn.torratro.merchant.ui.commodity.WarehouseSelectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.List;

public class TemplatesTest extends AppTest {

    /**
     * Reads the template list straight from the API with the arguments 1 and 20, so the checks
     * don't depend on any screen.
     */
    private static List<TemplateDetailDto> templates() {
        return fetch(Api.GOODS_API.templateList("1", "20"));
    }

    @Test
    public void addATemplateWithAWarehouseThenEditIt() throws Exception {
        openMain("13800000001");
        TemplateManageMentActivity manage = Robolectric.buildActivity(TemplateManageMentActivity.class).setup().get();
        click(manage, R.id.tv_right);
        EditTempalteActivity add = next(manage, EditTempalteActivity.class);
        type(add, R.id.et_template_name, "非洲海运");
        type(add, R.id.et_first_weight, "1");
        type(add, R.id.et_down_payment, "20");
        type(add, R.id.et_continued_weight, "1");
        click(add, R.id.tv_right);
        // With the renewal field empty, saving is refused with 请输入续费 and the form stays open for
        // the field to be filled.
        assertEquals("请输入续费", toast());
        type(add, R.id.et_renew, "8");
        click(add, R.id.tv_warehouse_selection);
        ShadowActivity.IntentForResult choose = shadowOf(add).getNextStartedActivityForResult();
        WarehouseSelectActivity warehouses = Robolectric.buildActivity(WarehouseSelectActivity.class, choose.intent).setup().get();
        RecyclerView list = warehouses.findViewById(R.id.rv_main);
        // The warehouse list loads asynchronously and holds two rows; the second one, tapped
        // below, is 义乌仓.
        await(() -> list.getAdapter().getItemCount() == 2);
        row(list, 1).performClick();
        // The add screen receives the warehouse screen's own result code and intent, as if that
        // screen had returned normally.
        shadowOf(add).receiveResult(choose.intent, shadowOf(warehouses).getResultCode(), shadowOf(warehouses).getResultIntent());
        assertEquals("义乌仓", ((TextView) add.findViewById(R.id.tv_warehouse_selection)).getText().toString());
        click(add, R.id.tv_right);
        await(add::isFinishing);
        // The new template comes back first in the list.
        assertEquals("义乌仓", templates().get(0).warehouseName);

        TemplateManageMentActivity again = Robolectric.buildActivity(TemplateManageMentActivity.class).setup().get();
        RecyclerView rows = again.findViewById(R.id.rv_main);
        // Exactly one template exists before the edit, and the size check at the end shows that
        // editing replaced it instead of adding a second.
        await(() -> rows.getAdapter().getItemCount() == 1);
        row(rows, 0).performClick();
        EditTempalteActivity edit = next(again, EditTempalteActivity.class);
        // The edit screen fills its fields from the backend, so the old name is awaited before it
        // is overwritten.
        await(() -> "非洲海运".equals(((TextView) edit.findViewById(R.id.et_template_name)).getText().toString()));
        type(edit, R.id.et_template_name, "非洲空运");
        click(edit, R.id.tv_right);
        await(edit::isFinishing);
        assertEquals("非洲空运", templates().get(0).name);
        assertEquals(1, templates().size());
    }

    @Test
    public void chooseATemplateAndOfferSamplesWithAPrice() throws Exception {
        openMain("13800000001");
        // A template is saved directly through the API, so the picker has one row to show.
        Api.GOODS_API.saveOrUpdate("1", "20", "", "非洲海运", "1", "8", "1", "广州仓").execute();
        // Empty freightId and freightName open the picker with nothing chosen.
        SelectTemplateActivity select = Robolectric.buildActivity(SelectTemplateActivity.class,
                new Intent().putExtra("freightId", "").putExtra("freightName", "")).setup().get();
        RecyclerView list = select.findViewById(R.id.rv_main);
        await(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        // Tapping a row finishes with RESULT_OK and returns the chosen name as freightName.
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals("非洲海运", shadowOf(select).getResultIntent().getStringExtra("freightName"));

        // hairSamplesFlag 0 and an empty price open the screen with samples off.
        SendSampleActivity samples = Robolectric.buildActivity(SendSampleActivity.class,
                new Intent().putExtra("hairSamplesFlag", 0).putExtra("sampleGoodsPrice", "")).setup().get();
        click(samples, R.id.rb_yes);
        type(samples, R.id.et_input, "12.5");
        // The typed 12.5 later reads 12.50, reformatted to two decimals; one second of looper time
        // is run before waiting for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> "12.50".equals(((TextView) samples.findViewById(R.id.et_input)).getText().toString()));
        click(samples, R.id.btn_confirm);
        // Choosing yes returns flag 1 together with the formatted price.
        assertEquals(1, shadowOf(samples).getResultIntent().getIntExtra("hairSamplesFlag", 0));
        assertEquals("12.50", shadowOf(samples).getResultIntent().getStringExtra("sampleGoodsPrice"));
    }
}
