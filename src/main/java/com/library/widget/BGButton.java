/*
 * A text view set up as a button: both constructors centre the text and make it clickable.
 * setUnClickStyle only sets opacity, full or 0.4, and leaves clickability and listeners as they
 * are.
 */
package com.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text button; greyed out while its form is not complete.
 */
public class BGButton extends AppCompatTextView {

    public BGButton(Context context) {
        this(context, null);
    }

    public BGButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }

    public void setUnClickStyle(boolean clickable) {
        setAlpha(clickable ? 1f : 0.4f);
    }
}
