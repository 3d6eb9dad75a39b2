package com.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import cn.torratro.merchant.R;
import cn.torratro.merchant.dialog.SelectDialog;

import com.library.dialog.HintDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void selectDialogReportsTheTappedChoiceAndCloses() {
        final List<String> taps = new ArrayList<>();
        SelectDialog dialog = new SelectDialog(activity, "请选择图片", "拍照", "从相册选择");
        dialog.setCallBack(new SelectDialog.CallBack() {
            @Override public void onClickTop() {
                taps.add("top");
            }

            @Override public void onClickBottom() {
                taps.add("bottom");
            }

            @Override public void onCancel() {
                taps.add("cancel");
            }
        });
        dialog.show();
        assertEquals("拍照", ((TextView) dialog.findViewById(R.id.btn_top)).getText().toString());
        dialog.findViewById(R.id.btn_bottom).performClick();
        assertEquals("[bottom]", taps.toString());
        assertFalse(dialog.isShowing());
    }
}
