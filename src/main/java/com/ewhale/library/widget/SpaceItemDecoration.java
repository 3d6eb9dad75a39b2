/*
 * Gives every row the same left, right and bottom spacing, and a top spacing that adapter position
 * 0 skips unless firstTop is true.
 */
package com.ewhale.library.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Fixed gaps around each row; the first row gets no top gap unless firstTop is set.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int left, top, right, bottom;
    private final boolean firstTop;

    public SpaceItemDecoration(int left, int top, int right, int bottom, boolean firstTop) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.firstTop = firstTop;
    }

    @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view that is being removed reports NO_POSITION, so it is not treated as first.
        boolean first = parent.getChildAdapterPosition(view) == 0;
        outRect.set(left, first && !firstTop ? 0 : top, right, bottom);
    }
}
