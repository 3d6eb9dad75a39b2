// Stand-in for Android-PickerView's two-column options picker: a dialog with two wheels (the
// second follows the first) and a confirm button that reports the chosen positions.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView {

    private final Dialog dialog;
    private final NumberPicker first;
    private final NumberPicker second;
    private List<String> firstItems;
    private List<? extends List<String>> secondItems;

    public OptionsPickerView(Context context, final OnOptionsSelectListener listener) {
        dialog = new Dialog(context);
        first = new NumberPicker(context);
        second = new NumberPicker(context);
        first.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(second, secondItems.get(newVal));
            }
        });
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialog.dismiss();
                listener.onOptionsSelect(first.getValue(), second.getValue(), 0, v);
            }
        });
        LinearLayout wheels = new LinearLayout(context);
        wheels.addView(first, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(second, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(confirm);
        root.addView(wheels);
        dialog.setContentView(root);
    }

    private static void fill(NumberPicker picker, List<String> items) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, items.size() - 1));
        picker.setDisplayedValues(items.isEmpty() ? null : items.toArray(new String[0]));
        picker.setValue(0);
    }

    public void setPicker(List<String> options1, List<? extends List<String>> options2) {
        firstItems = options1;
        secondItems = options2;
        fill(first, firstItems);
        fill(second, secondItems.get(0));
    }

    public void show() {
        dialog.show();
    }
}
