/*
 * A RecyclerView decoration that reserves height pixels under every row, the last one included,
 * and paints that strip light grey across the list between its side paddings.
 */
package com.library.widget.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.utils.Dp2PxUtil;

/**
 * A one-dp grey line under each row.
 */
public class Divider extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int height;

    public Divider(Context context) {
        // Takes half of what dip2px gives for 1, rounded down and never under 1 px: a result of 3
        // gives 1, and 4 gives 2.
        height = Math.max(1, Dp2PxUtil.dip2px(context, 1) / 2);
        paint.setColor(0xFFEEEEEE);
    }

    @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = height;
    }

    @Override public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Only attached children get a strip, drawn from the row's bottom edge down by height,
            // matching the space reserved in getItemOffsets.
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + height, paint);
        }
    }
}
