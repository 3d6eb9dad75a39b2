// Stand-in for Android-PickerView's two-column options picker: a dialog with two drop-down lists
// (the second follows the first) and a confirm button that reports the chosen positions.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView {

    private final Dialog dialog;
    private final Spinner first;
    private final Spinner second;
    private List<? extends List<String>> secondItems;

    /**
     * Spinners in a plain dialog take the place of the library's scrolling wheels; there is no
     * title or cancel button.
     */
    public OptionsPickerView(Context context, final OnOptionsSelectListener listener) {
        dialog = new Dialog(context);
        first = new Spinner(context);
        second = new Spinner(context);
        first.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                fill(second, secondItems.get(position));
            }

            @Override public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialog.dismiss();
                // The third position is always 0, as this dialog has only two lists.
                listener.onOptionsSelect(first.getSelectedItemPosition(), second.getSelectedItemPosition(), 0, v);
            }
        });
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(first);
        root.addView(second);
        root.addView(confirm);
        dialog.setContentView(root);
    }

    private static void fill(Spinner list, List<String> items) {
        list.setAdapter(new ArrayAdapter<>(list.getContext(), android.R.layout.simple_spinner_item, items));
    }

    public void setPicker(List<String> options1, List<? extends List<String>> options2) {
        secondItems = options2;
        fill(first, options1);
        fill(second, secondItems.get(0));
    }

    public void show() {
        dialog.show();
    }
}
