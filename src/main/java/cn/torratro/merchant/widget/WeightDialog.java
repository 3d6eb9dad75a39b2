/*
 * Dialog with two text fields prefilled from the given weight and volume. Confirm passes both
 * trimmed texts to the callback, and cancel closes the dialog without calling back.
 */
package cn.torratro.merchant.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import cn.torratro.merchant.R;

/**
 * Asks for a goods' weight (kg) and volume (m³); confirm hands both back.
 */
public class WeightDialog extends Dialog {

    public interface Callback {
        void onClickConfirm(String weightText, String volumeText);
    }

    private Callback callback;

    public WeightDialog(Context context, String weight, String volume) {
        super(context, R.style.Dialog);
        // The content is set in the constructor, so the views exist before any show and the fields
        // can be filled at once.
        setContentView(R.layout.dialog_weight);
        final EditText etWeight = findViewById(R.id.et_weight);
        final EditText etVolume = findViewById(R.id.et_volume);
        etWeight.setText(weight);
        etVolume.setText(volume);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String weightText = etWeight.getText().toString().trim();
                String volumeText = etVolume.getText().toString().trim();
                // When either field is blank, the dialog stays open and nothing is reported.
                if (weightText.isEmpty() || volumeText.isEmpty()) {
                    return;
                }
                // The dialog closes before the callback runs; the texts are passed on as typed,
                // not parsed.
                dismiss();
                // Without setCallback, a valid confirm still closes the dialog.
                if (callback != null) {
                    callback.onClickConfirm(weightText, volumeText);
                }
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
