/*
 * Dialog showing an optional title, a message and two labelled buttons. Each button closes the
 * dialog and reports to the callback when one is set.
 */
package com.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.library.R;

/**
 * A question with two buttons; either button closes it, the right one confirms.
 */
public class HintDialog extends Dialog {

    public interface Callback {
        void onClickLeftBtn();

        void onClickRightBtn();

        void onClickConfirm();
    }

    /**
     * Captured at construction and applied in onCreate, so the views are filled when the dialog is
     * first created for showing.
     */
    private final String title, content, leftText, rightText;
    private Callback callback;

    public HintDialog(Context context, String title, String content, String leftText, String rightText) {
        super(context, R.style.HintDialog);
        this.title = title;
        this.content = content;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    /**
     * Can be called before or after show, since the click listeners read the field at click time.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hint);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
        // A null or empty title hides its view entirely.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        TextView left = findViewById(R.id.btn_left);
        TextView right = findViewById(R.id.btn_right);
        // Null labels show as empty buttons.
        left.setText(leftText);
        right.setText(rightText);
        left.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Dismissed first, so the callback runs with the dialog already closing.
                dismiss();
                // Without a callback, the button only closes the dialog.
                if (callback != null) {
                    callback.onClickLeftBtn();
                }
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    callback.onClickRightBtn();
                }
            }
        });
    }
}
