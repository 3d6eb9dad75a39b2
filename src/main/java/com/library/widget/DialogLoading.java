/*
 * A dialog whose only content is an indeterminate ProgressBar; show(boolean) sets whether the user
 * can cancel it and then shows it.
 */
package com.library.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class DialogLoading extends Dialog {

    public DialogLoading(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
    }

    public void show(boolean cancelable) {
        setCancelable(cancelable);
        show();
    }
}
